/*
 * The Save As panel's Cancel returns to where the panel came from: the canvas when it was the soft
 * key, the function menu when it was the menu.
 */
package unnamed;

import org.junit.Test;

public class CancelNamePanelTest extends PhoneTest {

    @Test
    public void cancelGoesBackWhereTheNamePanelWasOpened() throws Exception {
        startOn(320, 240);
        applyRotation();

        type("key SOFT2");
        awaitScreen("panel: Save As");
        type("key SOFT2");
        awaitScreen("canvas: MainScreen", "soft keys: Function | Save As");

        menu("Save As");
        awaitScreen("panel: Save As");
        type("key SOFT2");
        // The menu now offers Undo, since a rotation was applied.
        awaitScreen("button: Undo", "soft keys:  | Return");
    }
}
