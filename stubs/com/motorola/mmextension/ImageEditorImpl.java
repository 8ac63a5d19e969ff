// Stand-in for the phone's image-editing engine (com.motorola.mmextension), which can't be had off the phone.
package com.motorola.mmextension;

import com.motorola.io.file.FileSystemRegistry;
import com.nttdocomo.ui.Canvas;
import com.nttdocomo.ui.Display;
import com.nttdocomo.ui.Frame;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Deque;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Consumer;
import javax.imageio.ImageIO;

/**
 * The phone's image editor: holds one opened picture, edits that are pending on it, and the
 * earlier applied pictures for undo. Calls return at once; the listener is called back a moment
 * later on the editor's own thread, in the order of the calls.
 */
public class ImageEditorImpl {
    private static final int ROTATE = 0, FLIP = 1, BRIGHTNESS = 2, CONTRAST = 3, SHARPNESS = 4,
            BORDER = 5, STYLE = 6, TEXT = 7, GRAPHIC = 8;
    private static final byte[] ONE_STEP = {100};
    private static final byte[] STEPS = {25, 50, 75, 100};
    private static final byte[] SAVE_STEPS = {20, 40, 60, 80, 100};
    private static final int[] FONT_SIZES = {12, 18, 24};
    /** Paper sizes in mm, short side then long side. */
    private static final int[][] PAPER = {{89, 127}, {102, 152}, {130, 180}, {203, 254}, {210, 297}};

    /** A pending edit; texts and graphics are pending edits too. */
    private static final class Edit {
        final int kind;
        int value;
        String text;
        int id;
        Color color;
        int font;
        int x;
        int y;
        int scale = 100;

        Edit(int kind) {
            this.kind = kind;
        }
    }

    private final ExecutorService worker = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "MME worker");
        t.setDaemon(true);
        return t;
    });
    private final Object saveLock = new Object();
    private boolean saving;
    private boolean saveCancelled;

    private ImageProgressListener listener;
    private boolean areaSet;
    private Rectangle area;
    private BufferedImage picture;
    private final Deque<BufferedImage> applied = new ArrayDeque<>();
    private final List<Edit> pending = new ArrayList<>();
    private Edit focusedText;
    private Edit focusedGraphic;
    private Rectangle crop;
    private int ratio;
    private int roiStep = 5;
    private Color roiColor = Color.WHITE;

    public ImageEditorImpl() {
    }

    public synchronized void initialize() {
        log("initialize()");
        areaSet = false;
    }

    public synchronized void setProgressListener(ImageProgressListener l) throws MediaEditException {
        log("setProgressListener(" + l + ")");
        listener = l;
    }

    /** The first call after initialize() gets no callback; later ones get operationPerformed. */
    public synchronized void setMMEOutputArea(int x, int y, int width, int height) throws MediaEditException {
        log("setMMEOutputArea(" + x + ", " + y + ", " + width + ", " + height + ")");
        area = new Rectangle(x, y, width, height);
        draw();
        if (areaSet) {
            done(60, ONE_STEP);
        }
        areaSet = true;
    }

    public synchronized void releaseMMEOutputArea() throws MediaEditException {
        log("releaseMMEOutputArea()");
        area = null;
    }

    public synchronized void openImage(String path) {
        log("openImage(" + path + ")");
        File file = FileSystemRegistry.localFile(path);
        if (file == null || !file.isFile()) {
            fail(1);
            return;
        }
        BufferedImage read;
        try {
            read = ImageIO.read(file);
        } catch (IOException | RuntimeException e) {
            read = null;
        }
        if (read == null) {
            fail(6);
            return;
        }
        picture = copy(read);
        clearSession();
        draw();
        done(60, ONE_STEP);
    }

    public synchronized void closeSession() throws MediaEditException {
        log("closeSession()");
        picture = null;
        clearSession();
        draw();
        done(60, ONE_STEP);
    }

    public synchronized int getWidth() throws MediaEditException {
        int width = picture == null ? 0 : picture.getWidth();
        log("getWidth() = " + width);
        return width;
    }

    public synchronized int getHeight() throws MediaEditException {
        int height = picture == null ? 0 : picture.getHeight();
        log("getHeight() = " + height);
        return height;
    }

    /** Every operation is supported: a byte[length] of 1s. */
    public synchronized byte[] getSupportedOperations(byte[] operations, int length) throws MediaEditException {
        byte[] supported = new byte[length];
        Arrays.fill(supported, (byte) 1);
        log("getSupportedOperations(" + Arrays.toString(operations) + ", " + length + ") = "
                + Arrays.toString(supported));
        return supported;
    }

    public synchronized int[] getSliderRange(byte type) throws MediaEditException {
        int[] range = {-255, 255};
        log("getSliderRange(" + type + ") = " + Arrays.toString(range));
        return range;
    }

    /** 1, 2, 3: 90, 180, 270 degrees clockwise. */
    public synchronized void rotate(byte direction) throws MediaEditException {
        edit("rotate(" + direction + ")", ROTATE, direction, null);
    }

    /** 0: horizontal mirror, 1: vertical. */
    public synchronized void flip(byte direction) throws MediaEditException {
        edit("flip(" + direction + ")", FLIP, direction, null);
    }

    public synchronized void setBrightness(int level) throws MediaEditException {
        edit("setBrightness(" + level + ")", BRIGHTNESS, level, null);
    }

    public synchronized void setContrast(int level) throws MediaEditException {
        edit("setContrast(" + level + ")", CONTRAST, level, null);
    }

    public synchronized void setSharpness(int level) throws MediaEditException {
        edit("setSharpness(" + level + ")", SHARPNESS, level, null);
    }

    /** 7: grey, 8: negative, 9: sepia, 10: solarize. */
    public synchronized void setEffect(byte effect) throws MediaEditException {
        edit("setEffect(" + effect + ")", STYLE, effect, null);
    }

    /** 0: reddish, 1: greenish, 2: bluish (kept with the effects as one kind, not drawn). */
    public synchronized void changeRGB(byte color) throws MediaEditException {
        edit("changeRGB(" + color + ")", STYLE, 100 + color, null);
    }

    public synchronized void setBorder(String border) throws MediaEditException {
        edit("setBorder(" + border + ")", BORDER, 0, border);
    }

    /** A crop rectangle of width x height preview pixels, centred in the preview. */
    public synchronized void setCropArea(int width, int height) throws MediaEditException {
        log("setCropArea(" + width + ", " + height + ")");
        requirePicture();
        Dimension preview = previewSize();
        crop = new Rectangle((preview.width - width) / 2, (preview.height - height) / 2, width, height);
        fitCrop();
        draw();
    }

    public synchronized void moveCropArea(byte direction) throws MediaEditException {
        log("moveCropArea(" + direction + ")");
        requirePicture();
        if (crop != null) {
            crop.translate(dx(direction) * roiStep, dy(direction) * roiStep);
            fitCrop();
        }
        draw();
        done(60, ONE_STEP);
    }

    /** Right/down grow, left/up shrink; with an aspect ratio set, the other side follows. */
    public synchronized void resizeCropArea(byte direction) throws MediaEditException {
        log("resizeCropArea(" + direction + ")");
        requirePicture();
        if (crop != null) {
            Dimension preview = previewSize();
            double k = cropRatio();
            int w = crop.width;
            int h = crop.height;
            if (direction == 2 || direction == 3) {
                w += direction == 3 ? roiStep : -roiStep;
                h = k > 0 ? (int) Math.round(w * k) : h;
            } else {
                h += direction == 1 ? roiStep : -roiStep;
                w = k > 0 ? (int) Math.round(h / k) : w;
            }
            if (k == 0) {
                w = clamp(w, Math.min(roiStep, preview.width), preview.width);
                h = clamp(h, Math.min(roiStep, preview.height), preview.height);
            }
            if (w >= Math.min(roiStep, preview.width) && h >= Math.min(roiStep, preview.height)
                    && w <= preview.width && h <= preview.height) {
                crop.setSize(w, h);
                fitCrop();
            }
        }
        draw();
        done(60, ONE_STEP);
    }

    /** 0: free; 1..5: paper sizes 89x127, 102x152, 130x180, 203x254, 210x297 mm. */
    public synchronized void setCropAspectRatio(byte ratio) throws MediaEditException {
        log("setCropAspectRatio(" + ratio + ")");
        requirePicture();
        this.ratio = ratio;
        double k = cropRatio();
        if (crop != null && k > 0) {
            Dimension preview = previewSize();
            int w = crop.width;
            int h = (int) Math.round(w * k);
            if (h > preview.height) {
                h = preview.height;
                w = (int) Math.round(h / k);
            }
            crop.setBounds(crop.x + (crop.width - w) / 2, crop.y + (crop.height - h) / 2, w, h);
            fitCrop();
        }
        draw();
    }

    public synchronized void setROIStep(int step) throws MediaEditException {
        log("setROIStep(" + step + ")");
        roiStep = Math.max(1, step);
    }

    public synchronized void setROIColor(int r, int g, int b) throws MediaEditException {
        log("setROIColor(" + r + ", " + g + ", " + b + ")");
        roiColor = new Color(r & 255, g & 255, b & 255);
    }

    /** Bakes the pending edits and crops the picture to the crop rectangle, as one undo step. */
    public synchronized void applyCropArea() throws MediaEditException {
        log("applyCropArea()");
        requirePicture();
        if (!pending.isEmpty() || crop != null) {
            BufferedImage view = render();
            if (crop != null) {
                double s = previewScale(view.getWidth(), view.getHeight());
                int x = clamp((int) Math.round(crop.x / s), 0, view.getWidth() - 1);
                int y = clamp((int) Math.round(crop.y / s), 0, view.getHeight() - 1);
                int w = clamp((int) Math.round(crop.width / s), 1, view.getWidth() - x);
                int h = clamp((int) Math.round(crop.height / s), 1, view.getHeight() - y);
                view = copy(view.getSubimage(x, y, w, h));
                crop = null;
            }
            apply(view);
        }
        draw();
        done(100, STEPS);
    }

    public synchronized void releaseROI() throws MediaEditException {
        log("releaseROI()");
        crop = null;
        draw();
    }

    /** Bakes the pending edits into the picture, as one undo step. */
    public synchronized void onScreenApply() throws MediaEditException {
        log("onScreenApply()");
        requirePicture();
        if (!pending.isEmpty()) {
            apply(render());
        }
        draw();
        done(100, STEPS);
    }

    /**
     * 0 drops every pending edit; each of n >= 1 steps drops the newest pending edit or, with
     * none pending, takes back the newest applied step.
     */
    public synchronized void undo(byte times) throws MediaEditException {
        log("undo(" + times + ")");
        requirePicture();
        if (times == 0) {
            pending.clear();
        }
        for (int i = 0; i < times; i++) {
            if (!pending.isEmpty()) {
                pending.remove(pending.size() - 1);
            } else if (!applied.isEmpty()) {
                picture = applied.pop();
            } else {
                break;
            }
        }
        if (!pending.contains(focusedText)) {
            focusedText = null;
        }
        if (!pending.contains(focusedGraphic)) {
            focusedGraphic = null;
        }
        draw();
        done(60, ONE_STEP);
    }

    /** Bakes the pending edits and scales the picture to exactly width x height, as one undo step. */
    public synchronized void resize(int width, int height) throws MediaEditException {
        log("resize(" + width + ", " + height + ")");
        requirePicture();
        BufferedImage view = render();
        BufferedImage scaled = new BufferedImage(Math.max(1, width), Math.max(1, height), BufferedImage.TYPE_INT_RGB);
        Graphics2D g = scaled.createGraphics();
        g.setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BILINEAR);
        g.drawImage(view, 0, 0, scaled.getWidth(), scaled.getHeight(), null);
        g.dispose();
        crop = null;
        apply(scaled);
        draw();
        done(100, STEPS);
    }

    /**
     * Adds a text (or replaces the text of that id) centred in the picture, and focuses it.
     * r, g, b are the colour's bytes; font 0 small, 1 medium, 2 large. A text wider than the
     * picture is not kept and gets errorHappened(13).
     */
    public synchronized void addText(int id, String text, int r, int g, int b, byte font) throws MediaEditException {
        log("addText(" + id + ", \"" + text + "\", " + r + ", " + g + ", " + b + ", " + font + ")");
        requirePicture();
        if (tooWide(text, font)) {
            fail(13);
            return;
        }
        Edit t = object(TEXT, id);
        setText(t, text, r, g, b, font);
        focusedText = t;
        draw();
        done(60, ONE_STEP);
    }

    /** Edits the focused text; a text wider than the picture is not kept and gets errorHappened(13). */
    public synchronized void editText(String text, int r, int g, int b, byte font) throws MediaEditException {
        log("editText(\"" + text + "\", " + r + ", " + g + ", " + b + ", " + font + ")");
        requirePicture();
        if (tooWide(text, font)) {
            fail(13);
            return;
        }
        if (focusedText != null) {
            setText(focusedText, text, r, g, b, font);
        }
        draw();
        done(60, ONE_STEP);
    }

    public synchronized void moveText(byte direction) throws MediaEditException {
        log("moveText(" + direction + ")");
        requirePicture();
        move(focusedText, direction);
        draw();
        done(60, ONE_STEP);
    }

    public synchronized void removeText() throws MediaEditException {
        log("removeText()");
        requirePicture();
        pending.remove(focusedText);
        focusedText = null;
        draw();
        done(60, ONE_STEP);
    }

    /** Adds a graphic (drawn as an outlined box) centred in the picture, and focuses it. */
    public synchronized void addImage(int id, String path) throws MediaEditException {
        log("addImage(" + id + ", " + path + ")");
        requirePicture();
        Edit graphic = object(GRAPHIC, id);
        graphic.text = path;
        focusedGraphic = graphic;
        draw();
        done(60, ONE_STEP);
    }

    public synchronized void moveImage(byte direction) throws MediaEditException {
        log("moveImage(" + direction + ")");
        requirePicture();
        move(focusedGraphic, direction);
        draw();
        done(60, ONE_STEP);
    }

    /** Right/down grow the focused graphic by 10 %, left/up shrink it. */
    public synchronized void resizeImage(byte direction) throws MediaEditException {
        log("resizeImage(" + direction + ")");
        requirePicture();
        if (focusedGraphic != null) {
            focusedGraphic.scale = Math.max(10, focusedGraphic.scale + (direction == 1 || direction == 3 ? 10 : -10));
        }
        draw();
        done(60, ONE_STEP);
    }

    public synchronized void removeImage() throws MediaEditException {
        log("removeImage()");
        requirePicture();
        pending.remove(focusedGraphic);
        focusedGraphic = null;
        draw();
        done(60, ONE_STEP);
    }

    /** kind 0: graphic, 2: text; the object of that id gets the focus. */
    public synchronized void setFocusOverlay(byte kind, int id) throws MediaEditException {
        log("setFocusOverlay(" + kind + ", " + id + ")");
        if (kind == 0) {
            focusedGraphic = find(GRAPHIC, id);
        } else if (kind == 2) {
            focusedText = find(TEXT, id);
        }
    }

    public synchronized void refresh() throws MediaEditException {
        log("refresh()");
        draw();
        done(60, ONE_STEP);
    }

    /**
     * Writes the applied picture (not the pending edits) as a JPEG after about 1.2 s of progress
     * steps, then calls savePerformed(), or errorHappened(4) when the file can't be written.
     */
    public synchronized void saveImage(String path) throws MediaEditException {
        log("saveImage(" + path + ")");
        requirePicture();
        BufferedImage image = picture;
        File file = FileSystemRegistry.localFile(path);
        ImageProgressListener l = listener;
        synchronized (saveLock) {
            saving = true;
            saveCancelled = false;
        }
        worker.execute(() -> {
            for (byte step : SAVE_STEPS) {
                if (saveStopped(250)) {
                    callback(l, "cancelPerformed()", ImageProgressListener::cancelPerformed);
                    return;
                }
                callback(l, "progressUpdated(" + step + ")", x -> x.progressUpdated(step));
            }
            if (saveStopped(0)) {
                callback(l, "cancelPerformed()", ImageProgressListener::cancelPerformed);
            } else if (write(image, file)) {
                callback(l, "savePerformed()", ImageProgressListener::savePerformed);
            } else {
                callback(l, "errorHappened(4)", x -> x.errorHappened((byte) 4));
            }
        });
    }

    /**
     * Waits up to millis for a cancel (0: not at all); true when the save was cancelled. A save
     * that is cancelled, or checked with millis 0, can't be cancelled any more.
     */
    private boolean saveStopped(long millis) {
        synchronized (saveLock) {
            if (!saveCancelled && millis > 0) {
                try {
                    saveLock.wait(millis);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
            }
            if (saveCancelled || millis == 0) {
                saving = false;
            }
            return saveCancelled;
        }
    }

    /** Stops a save that is still running (cancelPerformed() instead of savePerformed()); else nothing. */
    public void cancel() throws MediaEditException {
        log("cancel()");
        synchronized (saveLock) {
            if (saving) {
                saveCancelled = true;
                saveLock.notifyAll();
            }
        }
    }

    public synchronized void setProgressMarker(boolean on) throws MediaEditException {
        log("setProgressMarker(" + on + ")");
    }

    public synchronized void setDisplayRenderDone() throws MediaEditException {
        log("setDisplayRenderDone()");
    }

    // ---- state ----

    private void clearSession() {
        applied.clear();
        pending.clear();
        focusedText = null;
        focusedGraphic = null;
        crop = null;
        ratio = 0;
    }

    private void requirePicture() throws MediaEditException {
        if (picture == null) {
            throw new MediaEditException(0);
        }
    }

    /** A pending edit of a kind that keeps at most one: replaces the pending one in place. */
    private void edit(String call, int kind, int value, String text) throws MediaEditException {
        log(call);
        requirePicture();
        Edit e = null;
        for (Edit p : pending) {
            if (p.kind == kind) {
                e = p;
            }
        }
        if (e == null) {
            e = new Edit(kind);
            pending.add(e);
        }
        e.value = value;
        e.text = text;
        draw();
        done(60, ONE_STEP);
    }

    private void apply(BufferedImage next) {
        applied.push(picture);
        picture = next;
        pending.clear();
        focusedText = null;
        focusedGraphic = null;
    }

    /** The pending text or graphic of that id, or a new one centred in the picture. */
    private Edit object(int kind, int id) {
        Edit e = find(kind, id);
        if (e == null) {
            Dimension size = viewSize();
            e = new Edit(kind);
            e.id = id;
            e.x = size.width / 2;
            e.y = size.height / 2;
            pending.add(e);
        }
        return e;
    }

    private Edit find(int kind, int id) {
        for (Edit e : pending) {
            if (e.kind == kind && e.id == id) {
                return e;
            }
        }
        return null;
    }

    private static void setText(Edit t, String text, int r, int g, int b, byte font) {
        t.text = text;
        t.color = new Color(r & 255, g & 255, b & 255);
        t.font = font;
    }

    private boolean tooWide(String text, byte font) {
        BufferedImage probe = new BufferedImage(1, 1, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = probe.createGraphics();
        int width = g.getFontMetrics(font(font)).stringWidth(text);
        g.dispose();
        return width > viewSize().width;
    }

    /** Moves a text or graphic by the ROI step, converted to picture pixels. */
    private void move(Edit e, byte direction) {
        if (e == null) {
            return;
        }
        Dimension size = viewSize();
        int step = Math.max(1, (int) Math.round(roiStep / previewScale(size.width, size.height)));
        e.x = clamp(e.x + dx(direction) * step, 0, size.width);
        e.y = clamp(e.y + dy(direction) * step, 0, size.height);
    }

    /** Size of the applied picture with the pending edits (only a pending rotate changes it). */
    private Dimension viewSize() {
        boolean turned = false;
        for (Edit e : pending) {
            turned |= e.kind == ROTATE && e.value % 2 == 1;
        }
        return turned ? new Dimension(picture.getHeight(), picture.getWidth())
                : new Dimension(picture.getWidth(), picture.getHeight());
    }

    private Dimension previewSize() {
        Dimension size = viewSize();
        double s = previewScale(size.width, size.height);
        return new Dimension(Math.max(1, (int) Math.round(size.width * s)), Math.max(1, (int) Math.round(size.height * s)));
    }

    /** Landscape or square: fit 239 wide; portrait: fit 200 high; never enlarged. */
    private static double previewScale(int width, int height) {
        if (width >= height) {
            return width > 239 ? 239.0 / width : 1;
        }
        return height > 200 ? 200.0 / height : 1;
    }

    /** Height per width of the chosen paper, the long side along the picture's, or 0 when free. */
    private double cropRatio() {
        if (ratio < 1 || ratio > PAPER.length) {
            return 0;
        }
        int[] paper = PAPER[ratio - 1];
        Dimension size = viewSize();
        return size.width >= size.height ? (double) paper[0] / paper[1] : (double) paper[1] / paper[0];
    }

    private void fitCrop() {
        Dimension preview = previewSize();
        crop.width = clamp(crop.width, 1, preview.width);
        crop.height = clamp(crop.height, 1, preview.height);
        crop.x = clamp(crop.x, 0, preview.width - crop.width);
        crop.y = clamp(crop.y, 0, preview.height - crop.height);
    }

    private static int dx(byte direction) {
        return direction == 2 ? -1 : direction == 3 ? 1 : 0;
    }

    private static int dy(byte direction) {
        return direction == 0 ? -1 : direction == 1 ? 1 : 0;
    }

    private static int clamp(int value, int min, int max) {
        return Math.max(min, Math.min(max, value));
    }

    // ---- pixels ----

    /** The applied picture with the pending edits baked in, as a new image. */
    private BufferedImage render() {
        BufferedImage image = copy(picture);
        for (Edit e : pending) {
            image = bake(image, e);
        }
        return image;
    }

    private static BufferedImage bake(BufferedImage image, Edit e) {
        switch (e.kind) {
        case ROTATE:
        case FLIP:
            return turn(image, e.kind, e.value);
        case BRIGHTNESS:
        case CONTRAST:
            return adjust(image, e.kind, e.value);
        case STYLE:
            return e.value == 7 || e.value == 8 ? adjust(image, e.kind, e.value) : image;
        case TEXT: {
            Graphics2D g = image.createGraphics();
            g.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
            g.setFont(font(e.font));
            g.setColor(e.color);
            FontMetrics m = g.getFontMetrics();
            g.drawString(e.text, e.x - m.stringWidth(e.text) / 2, e.y + (m.getAscent() - m.getDescent()) / 2);
            g.dispose();
            return image;
        }
        case GRAPHIC: {
            int side = Math.max(2, Math.min(image.getWidth(), image.getHeight()) / 4 * e.scale / 100);
            Graphics2D g = image.createGraphics();
            g.setColor(Color.LIGHT_GRAY);
            g.drawRect(e.x - side / 2, e.y - side / 2, side - 1, side - 1);
            g.dispose();
            return image;
        }
        default:
            return image; // sharpness, borders, sepia, solarize and tints are only kept
        }
    }

    /** Rotation (1, 2, 3 quarter turns clockwise) or flip (0 horizontal, 1 vertical). */
    private static BufferedImage turn(BufferedImage src, int kind, int value) {
        int w = src.getWidth();
        int h = src.getHeight();
        boolean swap = kind == ROTATE && value % 2 == 1;
        BufferedImage dst = new BufferedImage(swap ? h : w, swap ? w : h, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                int rgb = src.getRGB(x, y);
                if (kind == FLIP) {
                    dst.setRGB(value == 0 ? w - 1 - x : x, value == 0 ? y : h - 1 - y, rgb);
                } else if (value == 1) {
                    dst.setRGB(h - 1 - y, x, rgb);
                } else if (value == 2) {
                    dst.setRGB(w - 1 - x, h - 1 - y, rgb);
                } else if (value == 3) {
                    dst.setRGB(y, w - 1 - x, rgb);
                } else {
                    dst.setRGB(x, y, rgb);
                }
            }
        }
        return dst;
    }

    /** Brightness (adds level / 2), contrast (scales around 128), grey (7) or negative (8), in place. */
    private static BufferedImage adjust(BufferedImage image, int kind, int value) {
        double factor = 1 + value / 255.0;
        int[] c = new int[3];
        for (int y = 0; y < image.getHeight(); y++) {
            for (int x = 0; x < image.getWidth(); x++) {
                int rgb = image.getRGB(x, y);
                c[0] = rgb >> 16 & 255;
                c[1] = rgb >> 8 & 255;
                c[2] = rgb & 255;
                int grey = (c[0] * 30 + c[1] * 59 + c[2] * 11) / 100;
                for (int i = 0; i < 3; i++) {
                    if (kind == BRIGHTNESS) {
                        c[i] += value / 2;
                    } else if (kind == CONTRAST) {
                        c[i] = (int) Math.round(128 + (c[i] - 128) * factor);
                    } else {
                        c[i] = value == 7 ? grey : 255 - c[i];
                    }
                    c[i] = clamp(c[i], 0, 255);
                }
                image.setRGB(x, y, c[0] << 16 | c[1] << 8 | c[2]);
            }
        }
        return image;
    }

    private static Font font(int font) {
        return new Font(Font.SANS_SERIF, Font.PLAIN, FONT_SIZES[clamp(font, 0, FONT_SIZES.length - 1)]);
    }

    private static BufferedImage copy(BufferedImage src) {
        BufferedImage dst = new BufferedImage(src.getWidth(), src.getHeight(), BufferedImage.TYPE_INT_RGB);
        Graphics2D g = dst.createGraphics();
        g.drawImage(src, 0, 0, null);
        g.dispose();
        return dst;
    }

    private static boolean write(BufferedImage image, File file) {
        if (file == null || file.getParentFile() == null || !file.getParentFile().isDirectory()) {
            return false;
        }
        try {
            return ImageIO.write(image, "jpg", file);
        } catch (IOException | RuntimeException e) {
            return false;
        }
    }

    /** Draws the preview into the output area of the current canvas, if any. */
    private void draw() {
        Frame current = Display.getCurrent();
        if (area == null || !(current instanceof Canvas)) {
            return;
        }
        BufferedImage screen = ((Canvas) current).getScreenImage();
        Graphics2D g = screen.createGraphics();
        g.clip(area);
        g.setColor(Color.BLACK);
        g.fill(area);
        if (picture != null) {
            BufferedImage view = render();
            Dimension preview = previewSize();
            int x = area.x + (area.width - preview.width) / 2;
            int y = area.y;
            g.setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BILINEAR);
            g.drawImage(view, x, y, preview.width, preview.height, null);
            if (crop != null) {
                g.setColor(roiColor);
                g.drawRect(x + crop.x, y + crop.y, crop.width - 1, crop.height - 1);
            }
        }
        g.dispose();
    }

    // ---- callbacks ----

    /** Progress steps, each after pause ms, then operationPerformed(), on the worker thread. */
    private void done(long pause, byte[] steps) {
        ImageProgressListener l = listener;
        worker.execute(() -> {
            for (byte step : steps) {
                sleep(pause);
                callback(l, "progressUpdated(" + step + ")", x -> x.progressUpdated(step));
            }
            callback(l, "operationPerformed()", ImageProgressListener::operationPerformed);
        });
    }

    /** errorHappened(code) after a short pause, on the worker thread. */
    private void fail(int code) {
        ImageProgressListener l = listener;
        worker.execute(() -> {
            sleep(60);
            callback(l, "errorHappened(" + code + ")", x -> x.errorHappened((byte) code));
        });
    }

    private static void callback(ImageProgressListener l, String text, Consumer<ImageProgressListener> call) {
        log("callback " + text);
        if (l != null) {
            try {
                call.accept(l);
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
        }
    }

    private static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    private static void log(String line) {
        System.out.println("MME >> " + line);
    }
}
