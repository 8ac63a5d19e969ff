/*
 * Shows a directory's .jpg files as a grid of square thumbnails, three per row and scrolled a row
 * at a time, and passes the chosen file's .svgz partner to MainScreen. The constructor lists and
 * sorts the names, lays out ThumbnailButton slots, marks each one loading or blank and starts a
 * loader thread running loadImages. That thread fills the loading slots with scaled images or
 * drops names from fileNames. Key handling shifts images between rows, moves rowOffset and
 * restarts the loader, so rowOffset, selectedIndex, loading and the slot images are shared by both
 * threads.
 */
package unnamed;

import com.motorola.io.file.FileConnection;
import com.nttdocomo.io.ConnectionException;
import com.nttdocomo.ui.Canvas;
import com.nttdocomo.ui.Font;
import com.nttdocomo.ui.Frame;
import com.nttdocomo.ui.Graphics;
import com.nttdocomo.ui.Image;
import com.nttdocomo.ui.MediaImage;
import com.nttdocomo.ui.MediaManager;
import com.nttdocomo.ui.MediaResource;
import com.nttdocomo.ui.TextBox;
import com.nttdocomo.ui.UIException;

import java.io.IOException;
import java.io.InputStream;
import java.util.Enumeration;
import java.util.Vector;

import javax.microedition.io.Connector;

/*
 * structure:
 * 
 *  mode buttonSize buttonCount
 *  0    60         9
 *  1    50         4
 */
public class ThumbnailCanvas extends Canvas{
	/**
	 * Static, like columns, scrollOffset, scrollPos and pageTotal, so the last canvas constructed
	 * sets it for every instance. It is 9 in mode 0 and 4 in mode 1.
	 */
	private static int buttonCount;
	/**
	 * image file names in the directory
	 */
	public Vector fileNames = new Vector();
	private ThumbnailButton[] buttons;
	private TextBox[] labels;
	private int buttonSize;
	/**
	 * A marker image: slots holding it are waiting for the loader and are told apart by equals. If
	 * use() fails, the error is only logged and getImage is still called.
	 */
	private static Image loadingImage;
	static{
		MediaImage temp = MediaManager.getImage("resource:///clock.gif");
		try {
			((MediaResource)temp).use();
		} catch (ConnectionException ex0) {
			Log.log((byte) 0, "ThumbnailCanvas.'static initializer': gif error");
		}
		loadingImage = temp.getImage();
	}
	private static int columns;
	private byte mode;
	/**
	 * index in fileNames of the first visible button
	 */
	private byte rowOffset = 0;
	/**
	 * An index into buttons, not fileNames; the selected file is fileNames[rowOffset +
	 * selectedIndex].
	 */
	private byte selectedIndex = 0;
	/**
	 * This is 0, or -10 when there are more files than slots, which shifts the grid 10 px left;
	 * drawScrollbar draws only when it is nonzero.
	 */
	private static int scrollOffset;
	/**
	 * Starts at 3 when there is a scrollbar and moves by one per row scrolled.
	 */
	private static int scrollPos;
	private static int pageTotal;
	private String directory;
	private boolean loading;
	private Thread loaderThread;
	/**
	 * Marks slots that have no file. drawButton paints them white and never draws this image.
	 */
	private static Image blankImage = Image.createImage(1, 1);
	
	/**
	 * Returns whether the name should stay in fileNames: on false, loadImages removes it and
	 * retries the slot with the next file. Names with no .svgz partner, files over 100000 bytes,
	 * and files that throw IOException or UIException are dropped. Other decode failures blank the
	 * slot and still return true. Past the end of the list, the slot is blanked and false tells
	 * loadImages to stop.
	 */
	private boolean loadImage(int index){
		if(rowOffset + index >= fileNames.size()){
			if(!buttons[index].getImage().equals(blankImage))
				buttons[index].setImage(blankImage);
			return false;
		}
		// processEvent adds the .svgz with this same base name, so a thumbnail is kept only when
		// that file exists.
		if(!StorageRoots.fileExists(directory + StorageRoots.extractBaseName((String)fileNames.elementAt(rowOffset + index)) + ".svgz")){
			Log.log((byte) 0, "ThumbnailCanvas.addImageToButton: ERROR: .svg image does not exist!");
			return false;
		}
		// A scroll moves rowOffset, and with it the slot this name belongs in.
		byte offset = rowOffset;
		try{ 
			FileConnection fc;
			fc = (FileConnection)Connector.open("file://" + directory + fileNames.elementAt(rowOffset + index));
			long fileSize = fc.fileSize();
			if(fileSize > 100000){
				fc.close();
				return false;
			}
			// Sizes are shown in whole units of 1000 bytes: 45300 bytes appends "45Kb".
			if(mode == 1)
				labels[index].setText(labels[index].getText() + " " + fileSize / 1000 + "Kb");
			InputStream is = fc.openInputStream();
			byte[] data = new byte[(int)fileSize];
			is.read(data, 0, (int)fileSize);
			MediaImage mi = MediaManager.getImage(data);
			try{
				((MediaResource)mi).use();
				Image img = Image.createImage(buttonSize, buttonSize);
				// The whole source is stretched to a buttonSize square, 60 px in mode 0 or 50 px
				// in mode 1.
				img.getGraphics().drawScaledImage(mi.getImage(), 0, 0, buttonSize, buttonSize, 0, 0, mi.getWidth(), mi.getHeight());
				// While loading is set, startLoader is waiting to replace this thread and the rows
				// may already have shifted, as they have when rowOffset moved, so the image is
				// discarded rather than put in a slot that no longer matches.
				if(!loading && offset == rowOffset){
					buttons[index].setImage(img);
					ThumbnailButton.setSelected(buttons[selectedIndex], !buttons[selectedIndex].getImage().equals(blankImage) && !buttons[selectedIndex].getImage().equals(loadingImage));
				}
			} catch(ConnectionException ex){
				// image is not added!
				Log.log((byte) 0, "ThumbnailCanvas.addImageToButton: ERROR: image is not added! ConnectionError.");
				clearButton(index);
			} catch(UIException ex){
				// image is not added!
				Log.log((byte) 0, "ThumbnailCanvas.addImageToButton: ERROR: image is not added! UIError.");
				clearButton(index);
				return false;
			} catch(com.nttdocomo.lang.UnsupportedOperationException ex){
				// image is not added!
				Log.log((byte) 0, "ThumbnailCanvas.addImageToButton: ERROR: image is not added! UnsupportedOperation. ");
				clearButton(index);
			} catch(Exception ex){
				// image is not added!
				Log.log((byte) 0, "ThumbnailCanvas.addImageToButton: ERROR: image is not added! Exception. " + ex.toString());
				clearButton(index);
			}
			is.close();
			fc.close();
		} catch(IOException ex){
			Log.log((byte) 0, "ThumbnailCanvas.addImageToButton: ERROR: image is not added! IOError. Maybe DRM protected.");
			clearButton(index);
			return false;
		}
		return true;
	}

	/**
	 * When the cleared slot is at or before the selection, the +1 and then -1 leave selectedIndex
	 * unchanged if at least two files follow it, and otherwise move it back one. For example, with
	 * 5 files, rowOffset 0 and selectedIndex 3, the test 4 > 4 fails and the selection becomes 2.
	 */
	private void clearButton(int index){
		buttons[index].setImage(blankImage);
		if(index <= selectedIndex){
			ThumbnailButton.setSelected(buttons[selectedIndex], false);
			if(fileNames.size() - 1 > rowOffset + selectedIndex + 1)
				selectedIndex = (byte)(selectedIndex + 1);
			if(selectedIndex > 0)
				selectedIndex--;
			ThumbnailButton.setSelected(buttons[selectedIndex], !buttons[selectedIndex].getImage().equals(blankImage) && !buttons[selectedIndex].getImage().equals(loadingImage));
		}
		drawButtonAt(selectedIndex);
		if(mode == 1)
			labels[index].setText("");
	}
	
	/**
	 * sets each button to the loading image or, if there is no file for it, to blank
	 */
	private void addButtons(){
		// Counts from rowOffset: 11 files at rowOffset 3 in mode 0 give 8 loading slots and 1
		// blank slot.
		int imageCount = fileNames.size() - rowOffset;
		if(imageCount > buttonCount){
			imageCount = buttonCount;
		}
		try{
			for(int i = 0; i < imageCount; i++)
				setButtonState(i, true);
			// clear button if no image
			if(imageCount < buttonCount){
				for(int i = imageCount; i < buttonCount; i++)
					setButtonState(i, false);
			}
		} catch(Exception ex){
			Log.log((byte) 0, "ThumbnailCanvas.addButtons: ERROR: " + ex.toString());
		}
	}

	/**
	 * Loading slots are not drawn here; the loader draws each one when its image is done. Blank
	 * slots are drawn at once.
	 */
	private void setButtonState(int index, boolean filled){
		if(filled){
			buttons[index].setImage(loadingImage);
			if(mode == 1){
				labels[index].setText((String)fileNames.elementAt(rowOffset + index));
			}
		} else {
			buttons[index].setImage(blankImage);
			if(mode == 1)
				labels[index].setText("");
			drawButtonAt(index);
		}
	}

	/**
	 * Runs on the loader thread. Once removals leave no more than one page of names, the scrollbar
	 * is dropped and refresh redraws the grid.
	 */
	private void loadImages(){
		for(int i = 0; i < buttonCount; i++){
			if(buttons[i].getImage().equals(loadingImage))
				while(!loadImage(i)){
					if(rowOffset + i >= fileNames.size()){
						ThumbnailButton.setSelected(buttons[selectedIndex], !buttons[selectedIndex].getImage().equals(blankImage) && !buttons[selectedIndex].getImage().equals(loadingImage));
						break;
					}
					fileNames.removeElementAt(rowOffset + i);
					if(fileNames.size() <= buttonCount){
						scrollOffset = 0;
						refresh();
						// A refresh that scrolled back started a new loader, which takes over.
						if(loaderThread != Thread.currentThread())
							return;
					}
				}
			// If startLoader has set loading, it is waiting for this thread to end, so this loop
			// stops and the new loader takes over.
			synchronized(loaderThread) {
				if(!loading)
					drawButtonAt(i);
				else
					break;
			}
		}
	}
	
	public static void runLoad(ThumbnailCanvas tc){
		tc.loadImages();
	}

	/**
	 * @param nmode 0 for large thumbnails, 1 for small thumbnails with labels
	 * @param npath is directory
	 */
	public ThumbnailCanvas(byte nmode, String npath) {
		// If the directory is missing, a fixed default directory is used.
		if(StorageRoots.fileExists(npath))
			directory = npath;
		else
			directory = "/a/mobile/picture/stamps/";
		mode = nmode;
		// If the listing is null, fileNames stays the empty Vector from its initializer, and every
		// slot is blank.
		Enumeration listDir = StorageRoots.listDirectory(directory, "*.jpg");
		if(listDir != null)
		fileNames = TextUtils.sortedStrings(listDir);
		switch(mode){
		case 0:
			buttonSize = 60;
			buttonCount = 9;
			break;
		case 1:
			buttonSize = 50;
			buttonCount = 4;
			break;
		}
		scrollPos = 0;
		scrollOffset = 0;
		if(fileNames.size() > buttonCount){
			scrollOffset = -10;
			scrollPos = 3;
		}
		buttons = new ThumbnailButton[buttonCount];
		labels = new TextBox[buttonCount];
		for(int i = 0; i < buttonCount; i++)
			labels[i] = new TextBox("", 1, 1, 0);
		columns = 3;
		// Slots are row-major with a 10 px gap. In mode 0 with no scrollbar, x is 20, 90, 160 and
		// y is 45, 115, 185. Mode 1 stops after 4 slots, so its second row holds one slot.
		for(int y = 0; y < 3; y++)
			for(int x = 0; x < 3 && y * columns + x < buttonCount; x++)
			buttons[y * columns + x] = new ThumbnailButton(this, 20 + scrollOffset + x *(buttonSize + 10), 45 + y *(buttonSize + 10));
		ThumbnailButton.setSelected(buttons[selectedIndex], !buttons[selectedIndex].getImage().equals(blankImage) && !buttons[selectedIndex].getImage().equals(loadingImage));
		setSoftLabel(Frame.SOFT_KEY_1, LocaleStrings.selectLabel);
		setSoftLabel(Frame.SOFT_KEY_2, LocaleStrings.returnLabel);
		addButtons();
		startLoader();
	}

	/**
	 * Only one loader runs at a time. A running one is flagged through loading and waited on until
	 * it ends, which loadImages does at its next slot, and loading is cleared before the new thread
	 * starts.
	 */
	private void startLoader(){
		if (loaderThread != null && loaderThread.isAlive()) {
			synchronized (loaderThread) {
				loading = true;
				try {
					loaderThread.join();
				} catch (InterruptedException ex) {
					Log.log((byte) 0, "ThumbnailCanvas.load: InterruptedException");
				}
				// Cleared only after the old thread has ended, so that the new loader does not
				// stop at its first slot.
				loading = false;
			}
		}
		// - start loading - 
		loaderThread = new Thread(){
			private final ThumbnailCanvas canvas = ThumbnailCanvas.this;
			public void run(){
				runLoad(canvas);
			}
		};
		loaderThread.start();
	}

	public void paint(Graphics g) {
		// Grey header across the top 25 px; the title is centred on x 120 using the default font's
		// string width.
		g.setColor(Graphics.getColorOfRGB(IntBytes.getByte0(13487565), IntBytes.getByte1(13487565), IntBytes.getByte2(13487565)));
		g.fillRect(0, 0, 240, 25);
		drawScrollbar(g);
		g.setColor(Graphics.getColorOfName(Graphics.BLACK));
		String title = LocaleStrings.addGraphicLabel;
		g.drawString(title, 120 - Font.getDefaultFont().stringWidth(title) / 2, 20);
		for(byte i = 0; i < buttons.length; i++)
			drawButton(g, i);
	}
	/**
	 * @param beginY is 1 or -1
	 */
	private void drawTriangle(Graphics g, int[] xPoints, int[] yPoints, int beginY){
		g.setColor(Graphics.getColorOfRGB(IntBytes.getByte0(13487565), IntBytes.getByte1(13487565), IntBytes.getByte2(13487565)));
		g.fillPolygon(xPoints, yPoints, 3);
		g.setColor(Graphics.getColorOfName(Graphics.WHITE));
		int[] tempX = new int[]{xPoints[0], xPoints[0], xPoints[1]};
		int[] tempY = new int[]{yPoints[0], yPoints[1], yPoints[1]};
		g.fillPolygon(tempX, tempY, 3);
		tempX = new int[]{xPoints[1], xPoints[2], xPoints[2]};
		tempY = new int[]{yPoints[1], yPoints[1], yPoints[2]};
		g.fillPolygon(tempX, tempY, 3);
		g.drawLine(xPoints[0], yPoints[0] + beginY, xPoints[2], yPoints[2] + beginY);
	}
	
	/**
	 * pageTotal is the number of rows of files rounded up, and max is the number of rows on
	 * screen. With more rows than that, the thumb is max/pageTotal of 224 px and moves
	 * 204/pageTotal px per row. For 20 files in mode 0, pageTotal is 7 and max is 3: the thumb is
	 * 96 px at y 45, then y 74 one row down.
	 */
	private void drawScrollbar(Graphics g){
		// draw scroll bar
		if(scrollOffset != 0){
			pageTotal = fileNames.size() / columns;
			if(fileNames.size() % columns > 0)
				pageTotal++;
			int height = 224;
			int pos = 45;
			int max = buttonCount / columns;
			if(pageTotal > max){
				 pos =   pos + (scrollPos - max) * (height - 20) / pageTotal;
				 height =  height * max / pageTotal;
			}
			g.setColor(Graphics.getColorOfRGB(IntBytes.getByte0(13487565), IntBytes.getByte1(13487565), IntBytes.getByte2(13487565)));
			//fill white background
			g.setColor(Graphics.getColorOfName(Graphics.WHITE));
			g.fillRect(221, 25, 18, 244);
			// scrollbar button
			g.setColor(Graphics.getColorOfRGB(IntBytes.getByte0(13487565), IntBytes.getByte1(13487565), IntBytes.getByte2(13487565)));
			g.fillRect(220, pos, 20, height);
			// triangles
			int[] xPoints = new int[]{221, 230, 238};
			int[] yPoints = new int[]{45, 25, 45};
			drawTriangle(g, xPoints, yPoints, 1);
			xPoints = new int[]{221, 230, 239};
			yPoints = new int[]{249, 269, 249};
			drawTriangle(g, xPoints, yPoints, -1);
			g.setColor(Graphics.getColorOfRGB(IntBytes.getByte0(13487565), IntBytes.getByte1(13487565), IntBytes.getByte2(13487565)));
			g.drawRect(220, 24, 19, 245);
		}
	}

	/**
	 * Only loadImages calls this, on the loader thread. If the grid is scrolled it steps back one
	 * row. Clearing loaderThread first keeps startLoader, reached through rotateButtons, from
	 * joining the calling thread, which would never end. loadImages then sees the new loader and
	 * returns.
	 */
	private void refresh(){
		Graphics g = getGraphics();
		g.setColor(Graphics.getColorOfName(Graphics.WHITE));
		g.fillRect(1, 25, 240, 244);
		for(int y = 0; y < 3; y++)
			for(int x = 0; x < 3 && y * columns + x < buttonCount; x++)
			buttons[y * columns + x].setX( 20 + scrollOffset + x * (buttonSize + 10));
		if(rowOffset > 0){
			if(loaderThread != null && loaderThread.isAlive())
				loaderThread = null;
			selectedIndex = 0;
			rowOffset -= columns;
			rotateButtons();
		}
		ThumbnailButton.setSelected(buttons[selectedIndex], !buttons[selectedIndex].getImage().equals(blankImage) && !buttons[selectedIndex].getImage().equals(loadingImage));
		for(byte i = 0; i < buttons.length; i++)
			drawButton(g, i);
	}

	

	/**
	 * draws a Thumbnail button with the image and outline.
	 */
	private void drawButton(Graphics g, int index){
		// The selected slot gets a grey 5 px frame; other slots get a white one, which erases an
		// old frame. A 60 px slot at (20, 45) spans x 15 to 84 and y 40 to 109.
		if(ThumbnailButton.isSelected(buttons[index]))
			g.setColor(Graphics.getColorOfRGB(IntBytes.getByte0(13487565), IntBytes.getByte1(13487565), IntBytes.getByte2(13487565)));
		else
			g.setColor(Graphics.getColorOfName(Graphics.WHITE));
		// 5 pixel thick frame around it
		g.fillRect(ThumbnailButton.getXOf(buttons[index]) - 5, ThumbnailButton.getYOf(buttons[index]) - 5,  buttonSize + 10, 5); // top
		g.fillRect(ThumbnailButton.getXOf(buttons[index]) - 5, ThumbnailButton.getYOf(buttons[index]),  5, buttonSize); // left
		g.fillRect(ThumbnailButton.getXOf(buttons[index]) + buttonSize, ThumbnailButton.getYOf(buttons[index]),  5, buttonSize + 5); // right
		g.fillRect(ThumbnailButton.getXOf(buttons[index]) - 5, ThumbnailButton.getYOf(buttons[index]) + buttonSize, buttonSize + 5, 5); // bottom
		// fill in color
		if(buttons[index].getImage().equals(loadingImage) || buttons[index].getImage().equals(blankImage)){
			g.setColor(Graphics.getColorOfName(Graphics.WHITE));
			g.fillRect(ThumbnailButton.getXOf(buttons[index]), ThumbnailButton.getYOf(buttons[index]), buttonSize, buttonSize); // middle color
			if(buttons[index].getImage().equals(loadingImage))
				g.drawImage(ThumbnailButton.getImageOf(buttons[index]), ThumbnailButton.getXOf(buttons[index]) + buttonSize / 2 - loadingImage.getWidth() / 2, ThumbnailButton.getYOf(buttons[index]) + buttonSize / 2 - loadingImage.getHeight() / 2);
		} else
			g.drawImage(ThumbnailButton.getImageOf(buttons[index]), ThumbnailButton.getXOf(buttons[index]), ThumbnailButton.getYOf(buttons[index]));
		
	}

	private void drawButtonAt(int index){
		drawButton(getGraphics(), index);
	}
	
	private void drawButtons(byte[] indices){
		Graphics g = getGraphics();
		for(byte i = 0; i < indices.length; i++)
			drawButton(g, indices[i]);
	}
	
	/**
	 * Moves left (speed 1) or up (speed columns). Leaving the top row scrolls up one row if the
	 * target file exists. LEFT from slot 0 at rowOffset 3 gives rowOffset 0 and slot 2, the file
	 * just before. UP keeps the slot index, so the column is kept.
	 */
	private void moveSelectionBack(int speed){
		if(selectedIndex - speed >= 0)
					selectedIndex = (byte)(selectedIndex - speed);
		else if(rowOffset + selectedIndex - speed >= 0){
			rowOffset -= columns;
			rotateButtons();
			scrollPos--;
			if(speed == 1)
				selectedIndex = (byte)(selectedIndex + columns - 1);
			repaint();
		}
	}
	
	private void rotateButtons(){
		// move stamps down
		for(byte i = (byte)(buttonCount - 1); i >= columns; i--){
			buttons[i].setImage(buttons[i - columns].getImage());
			ThumbnailButton.setPathOf(buttons[i], ThumbnailButton.getPathOf(buttons[i - columns]));
			ThumbnailButton.setSelected(buttons[i], false);
		}
		for(byte i = 0; i < columns; i++){
			buttons[i].setImage(loadingImage);
			ThumbnailButton.setPathOf(buttons[i], "");
			ThumbnailButton.setSelected(buttons[i], false);
		}
		// start loading - or loading resume
		startLoader();
	}
	/**
	 * Within the page, each of the speed steps is taken only if the next slot is not blank, so the
	 * selection stops before empty slots.
	 */
	private void moveSelectionForward(int speed){
		if(selectedIndex + speed < buttonCount){
			for(int i = 0; i < speed; i++){
				// move selection
				if(!buttons[selectedIndex + 1].getImage().equals(blankImage))
					selectedIndex++;
			}
		}
		// scroll down
		else if(rowOffset + buttonCount < fileNames.size()){
			rowOffset += columns;
			for(byte i = 0; i < (buttonCount - columns) ; i++){
				buttons[i].setImage(buttons[i + columns].getImage());
				ThumbnailButton.setPathOf(buttons[i], ThumbnailButton.getPathOf(buttons[i + columns]));
				ThumbnailButton.setSelected(buttons[i], false);
			}
			int aToFill = buttonCount;
			if(rowOffset + buttonCount > fileNames.size())
				aToFill = fileNames.size() - rowOffset;
			for(int i = aToFill; i < buttonCount; i++){ // clear orphan
				buttons[i].setImage(blankImage);
				ThumbnailButton.setPathOf(buttons[i], "");
				ThumbnailButton.setSelected(buttons[i], false);
			}
			for(byte i = (byte)(buttonCount - columns); i < aToFill; i++){ // set loading image
				buttons[i].setImage(loadingImage);
				ThumbnailButton.setPathOf(buttons[i], "");
				ThumbnailButton.setSelected(buttons[i], false);
			}
			// start loading - or loading resume
			startLoader();
			scrollPos++;
			// RIGHT lands on the first slot of the new bottom row, which is the file after the old
			// one. DOWN keeps the slot index but is clamped to the last file: from slot 8 with 11
			// files, the selection becomes slot 7.
			if(speed == 1)
				selectedIndex = (byte)(selectedIndex - (columns) + 1 );
			if(selectedIndex + rowOffset > fileNames.size() -1)
				selectedIndex = (byte)(fileNames.size() - rowOffset -1);
			repaint();
		}
	}
	
	/**
	 * Acts only on type 1. For any key, the old slot is deselected and the current one is selected
	 * if it holds a loaded image; only those two slots are redrawn.
	 */
	public void processEvent(int type, int key){
		if(type == 1){
			byte oldSelectedIndex = selectedIndex;
			switch(key){
			case 16:	// LEFT
				moveSelectionBack(1);
				break;
			case 17:	// UP
				moveSelectionBack(columns);
				break;
			case 18:	// RIGHT
				moveSelectionForward(1);
				break;
			case 19:	// DOWN
				moveSelectionForward(columns);
				break;
			case 20:	// SELECT
			case 21:	// SOFT1
				if(!buttons[selectedIndex].getImage().equals(blankImage)){
					if(EditController.getInstance().exceedsBounds(640, 480))
						EditController.display.showPleaseWait();
					MainScreen.addImageOverlay(directory + StorageRoots.extractBaseName((String)fileNames.elementAt(rowOffset + selectedIndex)) + ".svgz");
					EditController.getStatusHolder().exitNormally();	// undoable
					ResizeMenu.navigate((byte) 104, (byte)0);
				}
				break;
			case 22:	// SOFT2
				EditController.display.showFunctionMenu();
				break;
			case ' ':
				EditController.display.showFunctionMenu();
				break;
			}
			ThumbnailButton.setSelected(buttons[oldSelectedIndex], false);
			ThumbnailButton.setSelected(buttons[selectedIndex], !buttons[selectedIndex].getImage().equals(blankImage) && !buttons[selectedIndex].getImage().equals(loadingImage));
			// redraw the previously and the newly selected button
			drawButtons(new byte[]{oldSelectedIndex, selectedIndex});
		}
	}
	/**
	 * Each ThumbnailButton constructor reads this, so new slots start in the loading state.
	 */
	public static Image getLoadingImage(){
		return loadingImage;
	}
}
