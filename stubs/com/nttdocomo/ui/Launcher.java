// Stand-in for the phone itself: it starts an i-appli, plays the keys a user types and shows the screen.
package com.nttdocomo.ui;

import com.motorola.io.file.FileConnection;
import com.motorola.io.file.FileSystemRegistry;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Enumeration;
import javax.imageio.ImageIO;

/**
 * Usage: Launcher APP_CLASS [NAME=value | ARG]... then one command a line on standard input:
 * press KEY, release KEY, key KEY (KEY is LEFT, UP, RIGHT, DOWN, SELECT, SOFT1, SOFT2, CLEAR or a
 * number), button LABEL, text N STRING, choose N INDEX, screen [FILE], sd out, sd in, resume,
 * wait MS. The phone's folders are under the folder named by -Dphone.roots (see
 * FileSystemRegistry). A test drives the same phone through command().
 */
public class Launcher {
    private static final String[] KEY_NAMES = {"LEFT", "UP", "RIGHT", "DOWN", "SELECT", "SOFT1", "SOFT2"};
    private final IApplication app;
    private final boolean exitOnTerminate;
    private volatile boolean terminated;

    public static void main(String[] argv) throws IOException {
        String[] params = new String[argv.length - 1];
        System.arraycopy(argv, 1, params, 0, params.length);
        Launcher phone = new Launcher(argv[0], params, true);
        phone.start();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line = in.readLine(); line != null; line = in.readLine()) {
            try {
                String shown = phone.command(line);
                if (shown.length() > 0) {
                    System.out.print(shown);
                }
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
        }
    }

    /** Creates the application class and gives it its parameters. */
    public Launcher(String appClass, String[] params, boolean exitOnTerminate) {
        this.exitOnTerminate = exitOnTerminate;
        FileConnection.register();
        try {
            app = (IApplication) Class.forName(appClass).getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("cannot create " + appClass, e);
        }
        app.launcher = this;
        java.util.Vector args = new java.util.Vector();
        for (int i = 0; i < params.length; i++) {
            int equals = params[i].indexOf('=');
            if (equals > 0) {
                app.parameters.put(params[i].substring(0, equals), params[i].substring(equals + 1));
            } else {
                args.addElement(params[i]);
            }
        }
        app.args = (String[]) args.toArray(new String[args.size()]);
    }

    /** Starts the application, as the phone does once it is loaded. */
    public void start() {
        app.start();
    }

    public boolean isTerminated() {
        return terminated;
    }

    void terminated() {
        terminated = true;
        System.out.println("PHONE >> application terminated");
        if (exitOnTerminate) {
            System.exit(0);
        }
    }

    /** Runs one command; returns what it shows (the screen for "screen"), else "". */
    public String command(String line) {
        String[] words = line.trim().split(" ", 3);
        if (words[0].length() == 0 || words[0].startsWith("#")) {
            return "";
        }
        System.out.println("PHONE >> " + line.trim());
        String rest = words.length > 1 ? line.trim().substring(words[0].length() + 1) : "";
        switch (words[0]) {
            case "press":
                key(keyCode(rest), true);
                break;
            case "release":
                key(keyCode(rest), false);
                break;
            case "key":
                key(keyCode(rest), true);
                key(keyCode(rest), false);
                break;
            case "button":
                return pressButton(rest);
            case "text":
                TextBox box = (TextBox) component(TextBox.class, Integer.parseInt(words[1]));
                box.setText(words.length > 2 ? words[2] : "");
                changed(box, ComponentListener.TEXT_CHANGED, 0);
                break;
            case "choose":
                ListBox list = (ListBox) component(ListBox.class, Integer.parseInt(words[1]));
                list.select(Integer.parseInt(words[2]));
                changed(list, ComponentListener.SELECTION_CHANGED, Integer.parseInt(words[2]));
                break;
            case "screen":
                return screen(rest);
            case "sd":
                FileSystemRegistry.setCardInserted(rest.equals("in"));
                break;
            case "resume":
                app.resume();
                break;
            case "wait":
                try {
                    Thread.sleep(Long.parseLong(rest));
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
                break;
            default:
                throw new IllegalArgumentException("unknown command: " + line);
        }
        return "";
    }

    private static int keyCode(String name) {
        for (int i = 0; i < KEY_NAMES.length; i++) {
            if (KEY_NAMES[i].equals(name)) {
                return 16 + i;
            }
        }
        return name.equals("CLEAR") ? 32 : Integer.parseInt(name);
    }

    /** On a canvas a key goes to processEvent (0 press, 1 release); on a panel to its listeners. */
    private void key(int code, boolean press) {
        // The event is delivered at once on the thread that called command, whereas the phone
        // delivers key events from its own event thread.
        Frame frame = Display.getCurrent();
        if (frame instanceof Canvas) {
            ((Canvas) frame).processEvent(press ? 0 : 1, code);
        } else if (frame instanceof Panel) {
            Panel panel = (Panel) frame;
            if ((code == 21 || code == 22) && panel.softKeyListener != null) {
                if (press) {
                    panel.softKeyListener.softKeyPressed(code - 21);
                } else {
                    panel.softKeyListener.softKeyReleased(code - 21);
                }
            } else if (code != 21 && code != 22 && panel.keyListener != null) {
                if (press) {
                    panel.keyListener.keyPressed(panel, code);
                } else {
                    panel.keyListener.keyReleased(panel, code);
                }
            }
        }
    }

    private String pressButton(String label) {
        Enumeration e = currentPanel().components.elements();
        while (e.hasMoreElements()) {
            Object component = e.nextElement();
            if (component instanceof Button && ((Button) component).label.equals(label)) {
                if (!((Button) component).enabled) {
                    return "button " + label + " is disabled\n";
                }
                changed((Component) component, ComponentListener.BUTTON_PRESSED, 0);
                return "";
            }
        }
        throw new IllegalArgumentException("no button " + label);
    }

    private Component component(Class type, int n) {
        Enumeration e = currentPanel().components.elements();
        while (e.hasMoreElements()) {
            Object component = e.nextElement();
            if (type.isInstance(component) && --n == 0) {
                return (Component) component;
            }
        }
        throw new IllegalArgumentException("no such " + type.getSimpleName());
    }

    private void changed(Component component, int type, int param) {
        Panel panel = currentPanel();
        if (panel.componentListener != null) {
            panel.componentListener.componentAction(component, type, param);
        }
    }

    private static Panel currentPanel() {
        if (!(Display.getCurrent() instanceof Panel)) {
            throw new IllegalStateException("the screen shows no panel");
        }
        return (Panel) Display.getCurrent();
    }

    /** The current frame as text; with a file name a canvas is also saved as PNG. */
    private String screen(String file) {
        Frame frame = Display.getCurrent();
        StringBuilder s = new StringBuilder();
        if (frame instanceof Canvas) {
            s.append("canvas: ").append(frame.getClass().getSimpleName()).append('\n');
            s.append("shows: ").append(((Canvas) frame).screen.textContent()).append('\n');
            if (file.length() > 0) {
                try {
                    ImageIO.write(((Canvas) frame).screen.buffer, "png", new File(file));
                } catch (IOException e) {
                    s.append("cannot save ").append(file).append('\n');
                }
            }
        } else if (frame instanceof Panel) {
            s.append("panel: ").append(((Panel) frame).title).append('\n');
            Enumeration e = ((Panel) frame).components.elements();
            int texts = 0;
            int lists = 0;
            while (e.hasMoreElements()) {
                Object c = e.nextElement();
                if (c instanceof Label) {
                    s.append("label: ").append(((Label) c).text).append('\n');
                } else if (c instanceof TextBox) {
                    s.append("text ").append(++texts).append(": ").append(((TextBox) c).getText()).append('\n');
                } else if (c instanceof ListBox) {
                    ListBox list = (ListBox) c;
                    s.append("list ").append(++lists).append(':');
                    for (int i = 0; i < list.items.size(); i++) {
                        s.append(i == list.getSelectedIndex() ? " [" + list.items.elementAt(i) + "]" : " " + list.items.elementAt(i));
                    }
                    s.append('\n');
                } else if (c instanceof Button) {
                    s.append("button: ").append(((Button) c).label).append(((Button) c).enabled ? "" : " (disabled)").append('\n');
                } else if (c instanceof ImageLabel) {
                    s.append("image\n");
                }
            }
        }
        if (frame != null) {
            s.append("soft keys: ").append(frame.softLabels[0]).append(" | ").append(frame.softLabels[1]).append('\n');
        }
        return s.toString();
    }
}
