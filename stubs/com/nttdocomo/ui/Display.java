// Stand-in for the DoJa phone API (com.nttdocomo.ui), which can't be had off the phone.
package com.nttdocomo.ui;

public class Display {
    private static Frame current;

    public static Frame getCurrent() {
        return current;
    }

    /**
     * Shows the frame; a canvas is painted as it comes up, as on the phone. A panel is printed as
     * it comes up (its title and labels), so one that is shown only for a while is seen too.
     */
    public static void setCurrent(Frame frame) {
        current = frame;
        if (frame instanceof Canvas) {
            ((Canvas) frame).repaint();
        } else if (frame instanceof Panel) {
            Panel panel = (Panel) frame;
            StringBuilder s = new StringBuilder("PHONE >> shows panel: ").append(panel.title);
            for (int i = 0; i < panel.components.size(); i++) {
                Object c = panel.components.elementAt(i);
                if (c instanceof Label) {
                    s.append(" / ").append(((Label) c).text);
                }
            }
            System.out.println(s);
        }
    }
}
