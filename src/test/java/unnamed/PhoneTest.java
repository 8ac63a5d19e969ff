package unnamed;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.nttdocomo.ui.Launcher;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import javax.imageio.ImageIO;

import org.junit.BeforeClass;

/**
 * Starts main.IAppliImageEditor on the stand-in phone, as the phone would: each test class runs in
 * a VM of its own (see the pom), with the phone's folders in a new temporary folder.
 */
public abstract class PhoneTest {
    protected static File roots;
    private static final ByteArrayOutputStream log = new ByteArrayOutputStream();
    protected Launcher phone;

    @BeforeClass
    public static void makePhone() throws IOException {
        roots = Files.createTempDirectory("phone").toFile();
        System.setProperty("phone.roots", roots.getPath());
        final PrintStream console = System.out;
        System.setOut(new PrintStream(new OutputStream() {
            public void write(int b) {
                console.write(b);
                synchronized (log) {
                    log.write(b);
                }
            }
        }, true));
    }

    /** Writes a JPEG of that size at that phone path and returns its file. */
    protected static File picture(String path, int width, int height) throws IOException {
        File file = new File(roots, path.substring(1));
        file.getParentFile().mkdirs();
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        java.awt.Graphics g = image.getGraphics();
        g.setColor(Color.ORANGE);
        g.fillRect(0, 0, width / 2, height);
        ImageIO.write(image, "jpg", file);
        return file;
    }

    protected static BufferedImage read(String path) throws IOException {
        return ImageIO.read(new File(roots, path.substring(1)));
    }

    /** Starts the editor on /a/mobile/picture/cat.jpg of that size. */
    protected void startOn(int width, int height) throws IOException {
        picture("/a/mobile/picture/cat.jpg", width, height);
        start("AppParam=/a/mobile/picture/cat.jpg");
    }

    protected void start(String... params) {
        phone = new Launcher("main.IAppliImageEditor", params, false);
        phone.start();
    }

    /** Runs the commands and returns what the last one showed. */
    protected String type(String... commands) {
        String shown = "";
        for (String command : commands) {
            shown = phone.command(command);
        }
        return shown;
    }

    /** Rotates the picture 90 degrees in the first mode and applies it: the right soft key reads Save As. */
    protected void applyRotation() {
        type("key RIGHT", "key SOFT2");
        awaitScreen("soft keys: Function | Save As");
    }

    /** Opens the function menu and presses one of its items. */
    protected String menu(String item) {
        return type("key SOFT1", "button " + item);
    }

    /** Starts the program on a thread of its own, for a start that shows a message for a while. */
    protected Thread startInBackground(String... params) {
        phone = new Launcher("main.IAppliImageEditor", params, false);
        Thread starter = new Thread() {
            public void run() {
                phone.start();
            }
        };
        starter.start();
        return starter;
    }

    /** Waits until the screen shows all the parts, and returns it. */
    protected String awaitScreen(String... parts) {
        String screen = "";
        for (long end = System.currentTimeMillis() + 10000; System.currentTimeMillis() < end; sleep(100)) {
            screen = phone.command("screen");
            if (containsAll(screen, parts)) {
                return screen;
            }
        }
        fail("the screen never showed " + String.join(", ", parts) + ":\n" + screen);
        return screen;
    }

    /** Waits until the log holds the line. */
    protected void awaitLog(String line) {
        for (long end = System.currentTimeMillis() + 10000; System.currentTimeMillis() < end; sleep(100)) {
            if (logged(line)) {
                return;
            }
        }
        fail("never logged: " + line);
    }

    protected static boolean logged(String line) {
        synchronized (log) {
            return log.toString().contains(line);
        }
    }

    /** Forgets what was logged so far. */
    protected static void clearLog() {
        synchronized (log) {
            log.reset();
        }
    }

    protected void awaitTerminated() {
        for (long end = System.currentTimeMillis() + 10000; !phone.isTerminated(); sleep(100)) {
            assertTrue("the program did not end", System.currentTimeMillis() < end);
        }
    }

    private static boolean containsAll(String text, String... parts) {
        for (String part : parts) {
            if (!text.contains(part)) {
                return false;
            }
        }
        return true;
    }

    protected static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
