/*
 * Builds a five-button control image in one off-screen buffer that every instance shares. The
 * static block loads the base picture and sizes the buffer to match it. Each constructor loads an
 * icon strip whose equal-width frames fill the button slots, and the strip is static, so the
 * newest one is used by all instances. render clears the buffer, draws the base, and picks a strip
 * frame for each slot from the current state's two masks, storing it in slotFrames. pressButton
 * and releaseButton redraw from those stored frames, so render must run after a state change and
 * before them. getBuffer returns the finished image.
 */
package unnamed;

import com.nttdocomo.io.ConnectionException;
import com.nttdocomo.ui.Graphics;
import com.nttdocomo.ui.Image;
import com.nttdocomo.ui.MediaImage;
import com.nttdocomo.ui.MediaManager;
import com.nttdocomo.ui.MediaResource;
import com.nttdocomo.ui.UIException;

public class ButtonBar
{
    /**
     * Top-left corner of each slot inside the buffer, indexed by slot number 0 to 4.
     */
    private static byte[][] buttonRegions = {
        {18, 4}, {4, 19}, {34, 19}, {18, 35}, {18, 19}
    };
    private static MediaImage uiIcons;
    private static MediaImage iconSheet;
    private static Image buffer;
    private static Image baseImage;
    /**
     * Static, so each new ButtonBar replaces the strip that every existing instance draws from.
     */
    private static Image iconImage;
    private boolean enabled;
    private int[][] stateMasks;
    private int stepOffsets[];
    public int x;
    public int y;
    /**
     * Strip frame each slot received in the last render; press and release redraw from these.
     */
    private int slotFrames[] = new int[5];
    private int currentState;
    private int currentFrame;
    private int slotWidth;
    private int slotHeight;
    private Graphics bufferGraphics;
    private int bgColor;

    public ButtonBar(String iconId, int[][] maskData, int stepData[], int frameCount)
        throws Exception
    {
        bgColor = Graphics.getColorOfName(Graphics.WHITE);
        stateMasks = maskData;
        stepOffsets = stepData;
        iconSheet = MediaManager.getImage(iconId);

        try
        {
            ((MediaResource) iconSheet).use();
        }
        catch(ConnectionException connEx)
        {
            Log.log((byte) 0, "Controller.miUIIcons.use(): " + connEx.getMessage());
        }

        try
        {
            iconImage = iconSheet.getImage();
        }
        catch(UIException uiEx)
        {
            Log.log((byte) 0, "Cannot create Controller buttons images " + uiEx.getMessage());
            // A blank image frameCount pixels wide keeps slotWidth at 1, so the check below
            // passes.
            iconImage = Image.createImage(frameCount, 1);
        }

        // The Graphics belongs to the static buffer, so all instances paint into the same image.
        bufferGraphics = buffer.getGraphics();
        // Integer division: a strip narrower than frameCount pixels gives 0, and the constructor
        // then throws.
        slotWidth = iconImage.getWidth() / frameCount;

        if(slotWidth == 0)
            throw new Exception("incorrect iconsCount!");
        else
        {
            slotHeight = iconImage.getHeight();
            return;
        }
    }

    public void setEnabled(boolean newState)
    {
        enabled = newState;
    }

    public boolean isEnabled()
    {
        return enabled;
    }

    public void setCurrentState(int stateIndex)
    {
        currentState = stateIndex;
    }

    public void setCurrentFrame(int frameIndex)
    {
        currentFrame = frameIndex;
    }

    public void render()
    {
        Graphics gfx = buffer.getGraphics();
        gfx.setColor(bgColor);
        gfx.fillRect(0, 0, buffer.getWidth(), buffer.getHeight());
        gfx.drawImage(baseImage, 0, 0);
        int slotCounter = 0;

        // Bits 0 to 9 of mask 0 choose frames, and the set bits of mask 1, from low to high,
        // choose slots, with slot = 4 minus the bit position; the nth frame bit pairs with the nth
        // slot bit. The frame is 9 - bitIndex, plus stepOffsets[currentFrame] only for slots 1 and
        // 2, because 6 has bits 1 and 2 set. Example: mask0 = 3 and mask1 = 17 send bit 0 to slot
        // 4 with frame 9, and bit 1 to slot 0 with frame 8.
        for(int bitIndex = 0; bitIndex < 10; bitIndex++)
        {
            if((stateMasks[currentState][0] & 1 << bitIndex) == 0)
                continue;

            // Mask 1 needs a set bit for every frame bit of mask 0; otherwise the slot number
            // falls below 0.
            while((stateMasks[currentState][1] & 1 << slotCounter) == 0) 
                slotCounter++;

            int frameOffset = 10 - bitIndex - 1 + stepOffsets[currentFrame] * ((6 >> 4 - slotCounter) & 1);
            drawSlot(4 - slotCounter, frameOffset);
            slotFrames[4 - slotCounter] = frameOffset;
            slotCounter++;
        }
    }

    /**
     * Returns -1 for a slot that mask 1 of the current state leaves out, so callers skip that
     * slot.
     */
    private int getSlotFrame(int slotIndex)
    {
        if((stateMasks[currentState][1] & 1 << 4 - slotIndex) != 0)
            return slotFrames[slotIndex];
        else
            return -1;
    }

    /**
     * Repaints every slot at rest, then draws the pressed slot with the next frame in the strip.
     * An unused slot stays at rest.
     */
    public void pressButton(int slotIndex)
    {
        drawAllSlots();
        int frame = getSlotFrame(slotIndex);

        if(frame != -1)
            drawSlot(slotIndex, frame + 1);
    }

    /**
     * Restoring the rest frames of all slots also removes the pressed look.
     */
    public void releaseButton(int slotIndex)
    {
        drawAllSlots();
    }

    /**
     * Clips to the slot and shifts the strip left by frame slot widths so that frame lands in the
     * slot.
     * Slot numbers outside 0 to 4 are ignored.
     */
    private void drawSlot(int slotIndex, int frame)
    {
        if(slotIndex >= 0 && slotIndex < 5)
        {
            bufferGraphics.setClip(buttonRegions[slotIndex][0], buttonRegions[slotIndex][1], slotWidth, slotHeight);
            bufferGraphics.drawImage(iconImage, buttonRegions[slotIndex][0] - frame * slotWidth, buttonRegions[slotIndex][1]);
        }
    }

    private void drawAllSlots()
    {
        for(int slotIndex = 0; slotIndex <= 4; slotIndex++)
            if((stateMasks[currentState][1] & 1 << 4 - slotIndex) != 0)
            {
                int frame = getSlotFrame(slotIndex);

                if(frame != -1)
                    drawSlot(slotIndex, frame);
            }
    }

    public Image getBuffer()
    {
        return buffer;
    }

    public void setX(int val) { x = val; }

    public void setY(int val) { y = val; }

    public int getX() { return x; }

    public int getY() { return y; }

    public void setBgColor(int color) { bgColor = color; }

    static
    {
        // Runs once before any constructor, so buffer already exists when a constructor takes its
        // Graphics.
        uiIcons = MediaManager.getImage("resource:///ui_main.gif");

        try
        {
            ((MediaResource) uiIcons).use();
        }
        catch(ConnectionException connEx)
        {
            Log.log((byte) 0, "Controller.miUIControl.use(): " + connEx.getMessage());
        }

        try
        {
            buffer = Image.createImage(uiIcons.getWidth(), uiIcons.getHeight());
            baseImage = uiIcons.getImage();
        }
        catch(Exception ex)
        {
            Log.log((byte) 0, "Cannot create Controller image " + ex.getMessage());
            // These fallback sizes let render and drawSlot still work when the resource is
            // missing.
            buffer = Image.createImage(50, 50);
            baseImage = Image.createImage(1, 1);
        }

    }
}
