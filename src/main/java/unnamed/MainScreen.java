/*
 * Draws the editor's main canvas from five static panels (a button bar, a slider bar, a title
 * label and two text labels) and keeps two static lists, image overlays and text entries, each
 * with a current index and mirrored into EditController.document. The static initializer loads the
 * wait clock and builds the two bars. The constructor must then run to create the three labels,
 * because the getters for slots 2 to 4 return null until it does. paint() draws whichever panels
 * are enabled or visible, puts the clock on top while MediaEditCommunicator reports busy, and then
 * notifies UiEngine; key events go to ScreenSwitcher.
 */
package unnamed;

import com.nttdocomo.io.ConnectionException;
import com.nttdocomo.ui.Canvas;
import com.nttdocomo.ui.Font;
import com.nttdocomo.ui.Graphics;
import com.nttdocomo.ui.Image;
import com.nttdocomo.ui.MediaImage;
import com.nttdocomo.ui.MediaManager;
import com.nttdocomo.ui.PhoneSystem;
import com.nttdocomo.ui.UIException;

import java.util.Enumeration;
import java.util.Vector;

public class MainScreen extends Canvas {

    private static byte panelCount = 5;
    /**
     * Slots are fixed: 0 button bar, 1 slider bar, 2 title label, 3 top label, 4 bottom label. The
     * typed getters below cast each slot, so storing any other type in a slot makes its getter
     * throw ClassCastException.
     */
    private static Object[] panels = new Object[panelCount];
    
    /**
     * Set once in the static block, and replaced by a 1x1 image when getImage throws UIException,
     * so later getWidth and getHeight calls have an object to work on.
     */
    private static Image waitClockImage;
    private static int waitClockX;
    private static int waitClockY;

    public static int displayState;
    /** The crop area's start size in preview pixels, set by ResizeMenu when crop mode opens. */
    public static int cropWidth;
    public static int cropHeight;
    public static int displayMode;

    static {

        // Runs before any MainScreen exists, so the clock and both bars are ready by the time the
        // constructor calls getButtonBar() and getSliderBar().
        MediaImage mi = MediaManager.getImage("resource:///clock.gif");
        
        try {
            // A failed use() is only logged, and execution still goes on to getImage() below.
            mi.use();
        } catch (ConnectionException ce) {
            Log.log((byte) 0, "clock.gif error!");
        }
        try {
            waitClockImage = mi.getImage();
        } catch (UIException e) {
            waitClockImage = Image.createImage(1, 1); // create a placeholder image to avoid null exception
            Log.log((byte) 0, "Cannot create wait clock image!");
        }
        
        // Top-left corner that centres the clock on point (119, 100); for a 32-pixel-wide image,
        // waitClockX = 119 - 16 = 103.
        waitClockX = 119 - (waitClockImage.getWidth()>>1);
        waitClockY = 100 - (waitClockImage.getHeight()>>1);

        try {
            
            // A failure anywhere in building or placing the button bar is logged and the rest of
            // the block still runs; paint() checks the slot for null before drawing.
            panels[0] = new ButtonBar("resource:///ui_image.gif", Layout.stateMasks, Layout.stepOffsets, 22);
            getButtonBar().setBgColor(Graphics.getColorOfName(Graphics.BLACK));
            getButtonBar().setX(0);
            getButtonBar().setY(208);
        } catch (Exception e) {
            Log.log((byte) 0, "Cannot create controller!");
        }
        // The slider sits on the button bar's row 208, starting 70 pixels in from the left.
        panels[1] = new SliderBar(6);
        getSliderBar().setBgColor(Graphics.getColorOfName(Graphics.BLACK));
        getSliderBar().setX(70);
        getSliderBar().setY(208);
        
        // -1 means no overlay or entry is current; the removal methods below set the index to -1
        // whenever a list becomes empty.
        currentOverlayIndex = -1;
        overlays = new Vector();
        
        currentEntryIndex = -1;
        entries = new Vector();
    }

    public static ButtonBar getButtonBar() {
        return (ButtonBar) panels[0];
    }

    public static SliderBar getSliderBar() {
        return (SliderBar) panels[1];
    }
    
    public static LabelImage getTitleLabel() {
        return (LabelImage) panels[2];
    }
    
    public static TextLabelImage getTopLabel() {
        return (TextLabelImage) panels[3];
    }

    public static TextLabelImage getBottomLabel() {
        return (TextLabelImage) panels[4];
    }
    
    public MainScreen() {
        super();
        PhoneSystem.setAttribute(8, 1);
//      create title label
        panels[2] = new LabelImage(getWidth()-70, 50);
        getTitleLabel().setBackgroundColor(Graphics.getColorOfName(Graphics.BLACK));
        // Placed at (70, 208), the same spot as the slider bar and the top label, so the active
        // and visible flags checked in paint() decide which of them shows.
        getTitleLabel().setOffsetX(70);
        getTitleLabel().setOffsetY(208);
//      set up button controller
        getButtonBar().render();
        getSliderBar().reset();
        
//      set background
        setBackground(Graphics.getColorOfName(Graphics.BLACK));
        
//      create the top text display label
        panels[3] = new TextLabelImage("");
        getTopLabel().setTextColor(Graphics.getColorOfName(Graphics.WHITE));
        getTopLabel().setBackgroundColor(Graphics.getColorOfName(Graphics.BLACK));
        getTopLabel().setOffsetX(70);
        getTopLabel().setOffsetY(208);
        getTopLabel().render();
        
//      create the bottom text display label
        panels[4] = new TextLabelImage("");
        getBottomLabel().setTextColor(Graphics.getColorOfName(Graphics.WHITE));
        getBottomLabel().setBackgroundColor(Graphics.getColorOfName(Graphics.BLACK));
        getBottomLabel().setOffsetX(70);
        // The bottom label sits 23 pixels below the top label (231 against 208).
        getBottomLabel().setOffsetY(231);
        getBottomLabel().render();
    }

    /* (non-Javadoc)
     * @see com.nttdocomo.ui.Canvas#processEvent(int, int)
     */
    public void processEvent(int type, int param) {
        // Every event is passed to ScreenSwitcher with param first and type second; this canvas
        // handles none itself.
        ScreenSwitcher.handleKey(param, type);
    }

    public void redrawBackground() {
        Graphics g = getGraphics();
        g.setColor(Graphics.getColorOfName(Graphics.BLACK));
        // Clears a fixed 240 x 269 area to black and then repaints all panels over it, wiping
        // pixels that no panel covers.
        g.fillRect(0, 0, 240, 269);
        paint(g);
        
    }

    public void drawWaitClock() {
        Graphics g = getGraphics();
        g.setFont(Font.getFont(1879049216));
        g.setColor(Graphics.getColorOfName(Graphics.WHITE));
        g.drawImage(waitClockImage, waitClockX, waitClockY);
    }

    /* (non-Javadoc)
     * @see com.nttdocomo.ui.Canvas#paint(com.nttdocomo.ui.Graphics)
     */
    public void paint(Graphics g) {
        // Draw order sets the stacking, since later images cover earlier ones and the clock, drawn
        // last, covers everything. Each slot is null-checked because slots 2 to 4 are empty until
        // the constructor has run, and slot 0 may stay empty if the static block failed.
        if ( (getButtonBar() != null) && getButtonBar().isEnabled() ) {
            g.drawImage(getButtonBar().getBuffer(), getButtonBar().getX(), getButtonBar().getY());
        }
        if ( (getSliderBar() != null) && getSliderBar().isActive() ) {
            g.drawImage(getSliderBar().getImage(), getSliderBar().getX(), getSliderBar().getY());
       }
        if ( (getTitleLabel() != null) && getTitleLabel().isVisible() ) {
            g.drawImage(getTitleLabel().getImage(), getTitleLabel().getOffsetX(), getTitleLabel().getOffsetY());
        }
        if ( (getTopLabel() != null) && getTopLabel().isVisible() ) {
            g.drawImage(getTopLabel().getImage(), getTopLabel().getOffsetX(), getTopLabel().getOffsetY());
        }
        if ( (getBottomLabel() != null) && getBottomLabel().isVisible() ) {
            g.drawImage(getBottomLabel().getImage(), getBottomLabel().getOffsetX(), getBottomLabel().getOffsetY());
        }
        //        draw wait clock if necessary
        if ( MediaEditCommunicator.isBusy() ) {
            drawWaitClock();
        }
        
        // Runs at the end of every paint so UiEngine learns that the screen was redrawn.
        UiEngine.getInstance().notifyRepaint();
    }
    
    /**
     * ImageOverlay objects in insertion order; currentOverlayIndex points into this list or is -1
     * when it is empty.
     */
    public static Vector overlays;
    public static int currentOverlayIndex;
    
    public static int getCurrentOverlayId() {
        // Needs a valid currentOverlayIndex; at -1, Vector.elementAt throws
        // ArrayIndexOutOfBoundsException.
        return ((ImageOverlay)overlays.elementAt(currentOverlayIndex)).getId();
    }
    
    /**
     * Builds an overlay for the image at path, appends it, makes it current and registers it with
     * EditController.document under its new id. Removal and focus calls later use the same ids, so
     * the list and the editor must stay in step.
     */
    public static void addImageOverlay(final String path) {
        ImageOverlay overlay = new ImageOverlay() {
            private String imagePath;
            private String shortName;
            private int id;

            {
                Log.log((byte) 0, "MainScreen$ImageOverlay: new ImageOverlay");
                this.imagePath = path;
                // Runs before the overlay is added to the Vector, so the scan sees only the
                // existing overlays and the new id cannot collide with itself.
                this.id = this.nextFreeId();
                this.shortName = shortNameOf(path);
                Log.log((byte) 0, "imagePath = " + path);
                Log.log((byte) 0, "shortName = " + this.shortName);
            }
            
            public int getId() {
                return id;
            }
            
            // Tests 0, 1, 2 ... against every stored overlay and returns the smallest id not in
            // use. With ids {0, 1, 3} it returns 2, so ids of removed overlays are reused.
            private int nextFreeId() {
                int i=-1;
                while (true) {
                    boolean isFree = true;
                    i++;
                    for (Enumeration e=overlays.elements(); e.hasMoreElements(); ) {
                        if ( ((ImageOverlay)e.nextElement()).getId() == i ) isFree = false;
                    }
                    if (isFree) break;
                }
                return i;
            }
            
            private String shortNameOf(String imagePath) {
                char[] pathChars = imagePath.toCharArray();
                int pointPos=-1;
                // The loop stops at index 1, so a '.' at index 0 is never found.
                for (int i=pathChars.length-1;i>0;i--) {
                    if ( pathChars[i]=='.' ) { pointPos = i; break; };
                }
                // A missing '.' or '/' yields the literal name "error" instead of throwing.
                if (pointPos==-1) {
                    Log.log((byte) 0, "No '.' in the path!");
                    return "error";
                }
                int slashPos=-1;
                for (int i=pointPos;i>=0;i--) {
                    if ( pathChars[i]=='/' ) { slashPos = i; break; };
                }
                if (slashPos==-1) {
                    Log.log((byte) 0, "No '/' in the path!");
                    return "error";
                }
                return imagePath.substring(slashPos+1, pointPos);
            }

            public String getShortName() {
                String displayName;
                // Caps the displayed name at 15 characters; the stored shortName keeps its full
                // length.
                if ( shortName.length() > 15 ) {
                    displayName = shortName.substring(0, 15);
                } else {
                    displayName = shortName;
                }
                return displayName;
            }
        };
        // add new overlay to the overlay storage
        overlays.addElement(overlay);
        // set the currently displayed overlay the newly added one
        currentOverlayIndex = overlays.size()-1;
        // register the new overlay with the editor
        EditController.document.addImage( overlay.getId(), path );
    }
    
    /**
     * Precondition: an overlay is current, otherwise removeElementAt(-1) throws after the editor
     * call has already run. The editor is called before the list changes. Afterwards the last
     * overlay, not a neighbour, becomes current, and its id goes to setFocusOverlay with code 0;
     * entries use code 2 in the same call.
     */
    public static void removeCurrentOverlay() {
        // remove the current overlay from the editor
        EditController.document.removeImage();
        // remove overlay from storage
        overlays.removeElementAt(currentOverlayIndex);
        // set the overlay currently displayed to the last one
        currentOverlayIndex = overlays.size()-1;
        // show the now current overlay in the editor, if one is left
        if (currentOverlayIndex >= 0) EditController.document.setFocusOverlay( (byte)0, getCurrentOverlayId() );
    }

    
    /**
     * Resets only the local list and index; EditController.document is not called.
     */
    public static void clearOverlays() {
        overlays.removeAllElements();
        currentOverlayIndex = -1;
    }
    /**
     * Sends an undo to the editor only while at least one overlay is listed; the local list itself
     * is not changed.
     */
    public static void undoOverlays() {
        if (overlays!=null && overlays.size()>0) EditController.document.undo( (byte)0 );
    }
    
    /**
     * ListEntry objects for text items, kept in the same way as overlays: insertion order, lowest
     * free id, and currentEntryIndex -1 when empty.
     */
    public static Vector entries;
    public static int currentEntryIndex;
    
    /**
     * Returns null for an empty list or an index outside 0..size-1, while getSelectedEntryId below
     * throws in those cases.
     */
    public static ListEntry getSelectedEntry() {
        if ( (entries!=null) && (entries.size()>0) && (currentEntryIndex>=0) && (currentEntryIndex<entries.size()) )
            return (ListEntry)entries.elementAt(currentEntryIndex);
        return null;
    }
    
    public static int getSelectedEntryId() {
        return ((ListEntry)entries.elementAt(currentEntryIndex)).getId();
    }
    
    /**
     * Creates a text entry with the lowest free id, appends and selects it, and registers it with
     * the editor. The colour index becomes an ARGB int through InputPanel.colorByIndex and is
     * passed as its bytes 0, 1 and 2; the mode goes through InputPanel.validIndex first.
     */
    public static ListEntry addEntry(final String entryText, final byte entryMode, final int entryColorIndex) {
        ListEntry entry = new ListEntry() {
            
            private byte mode;
            private String text;
            private int colorIndex;
            private int id;

            {
                // The id scan runs before the entry is added, as for overlays.
                this.id = this.nextFreeId();
                this.text = entryText;
                this.mode = entryMode;
                this.colorIndex = entryColorIndex;
            }
            
            public String getText() {
                return text;
            }

            public void setText(String text) {
                this.text = text;
            }

            public byte getMode() {
                return mode;
            }

            public void setMode(byte mode) {
                this.mode = mode;
            }
            
            public int getColorIndex() {
                return colorIndex;
            }

            public void setColorIndex(int colorIndex) {
                this.colorIndex = colorIndex;
            }
            
            public int getId() {
                return this.id;
            }
            
            private int nextFreeId() {
                int i=-1;
                while (true) {
                    boolean isFree = true;
                    i++;
                    for (Enumeration e=entries.elements(); e.hasMoreElements(); ) {
                        if ( ((ListEntry)e.nextElement()).getId() == i ) isFree = false;
                    }
                    if (isFree) break;
                }
                return i;
            }

            public String getDisplayText() {
                String displayText;
                // Only the displayed text is capped at 15 characters; getText returns the full
                // string.
                if ( text.length() > 15 ) {
                    displayText = text.substring(0, 15);
                } else {
                    displayText = text;
                }
                return displayText;
            }
        };

        // add the new entry to the entry storage
        entries.addElement(entry);
        // set the currently selected entry the last one
        currentEntryIndex = entries.size()-1;
        // register the new entry with the editor
        int argbColor = InputPanel.colorByIndex(entryColorIndex);
        EditController.document.addText(entry.getId(), entryText, IntBytes.getByte0(argbColor), IntBytes.getByte1(argbColor), IntBytes.getByte2(argbColor), InputPanel.validIndex(entryMode));
        return entry;
    }
    
    /**
     * Trims one character from the last entry in the list, not the selected one, and resends the
     * whole text through addText under the same id. The only check is that the index is not -1.
     * Empty text stays empty and is still resent. Returns null when there is no entry.
     */
    public static ListEntry deleteLastCharacter() {
        if (currentEntryIndex>-1) {
            ListEntry entry = (ListEntry) entries.lastElement();
            String text = entry.getText();
            if (text.length()>0) text = text.substring(0, text.length()-1);
            entry.setText(text);
            int argbColor = InputPanel.colorByIndex( entry.getColorIndex() );
            EditController.document.addText(entry.getId(), text, IntBytes.getByte0(argbColor), IntBytes.getByte1(argbColor), IntBytes.getByte2(argbColor), InputPanel.validIndex(entry.getMode()));
            return entry;
        }
        return null;
    }
    
    /**
     * Precondition: a valid selection, because getSelectedEntry() otherwise returns null and the
     * first setter throws. Unlike addText, the editText call carries no id.
     */
    public static ListEntry editEntry(final String text, final byte entryMode, final int colorIndex) {
        // modify current list entry (by set)
        ListEntry entry = getSelectedEntry();
        entry.setText(text);
        entry.setColorIndex(colorIndex);
        entry.setMode(entryMode);
        // update the entry in the editor
        int argbColor = InputPanel.colorByIndex( colorIndex );
        EditController.document.editText(text, IntBytes.getByte0(argbColor), IntBytes.getByte1(argbColor), IntBytes.getByte2(argbColor), InputPanel.validIndex(entryMode));
        return entry;
    }
    
    /**
     * Works like editEntry but removes one trailing character and keeps the colour and mode. An
     * empty text stays empty and is still sent to the editor.
     */
    public static ListEntry deleteCharFromSelected() {
        // modify current list entry (by set)
        ListEntry entry = getSelectedEntry();
        String entryText = entry.getText();
        if (entryText.length()>0) {
            entryText = entryText.substring(0, entryText.length()-1);
        }
        entry.setText(entryText);
        // update the entry in the editor
        int argbColor = InputPanel.colorByIndex( entry.getColorIndex() );
        EditController.document.editText(entryText, IntBytes.getByte0(argbColor), IntBytes.getByte1(argbColor), IntBytes.getByte2(argbColor), InputPanel.validIndex(entry.getMode()));
        return entry;
    }
    
    /**
     * Follows removeCurrentOverlay: the editor is called first, then the list. The last entry
     * becomes selected and is focused with code 2. Needs currentEntryIndex >= 0, or
     * removeElementAt throws.
     */
    public static void removeSelectedEntry() {
        // remove the selected entry from the editor
        EditController.document.removeText();
        // remove entry from storage
        entries.removeElementAt(currentEntryIndex);
        // set the selected entry to the last one
        currentEntryIndex = entries.size()-1;
        // show the now selected entry in the editor, if one is left
        if (currentEntryIndex >= 0) EditController.document.setFocusOverlay( (byte)2, getSelectedEntryId() );
    }

    
    /**
     * Local reset only, like clearOverlays.
     */
    public static void clearEntries() {
        entries.removeAllElements();
        currentEntryIndex = -1;
    }
    /**
     * Undo goes to the editor with code 0, and only while entries exist.
     */
    public static void undoEntries() {
        if (entries!=null && entries.size()>0) EditController.document.undo( (byte)0 );
    }

}
