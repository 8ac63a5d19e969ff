/*
 * Serialises image-editing requests to a shared editor extension and turns its asynchronous
 * callbacks into blocking calls. Most edit methods set the shared busy flag, issue the extension
 * call, then wait on waitLock for up to 60 seconds. The wait ends when operationPerformed,
 * savePerformed, cancelPerformed or the out-of-range error clears the flag and notifies. A static
 * counter records whether uncommitted edits exist, and it gates applyCropArea and onScreenApply.
 * For long operations a progress marker is enabled so a watchdog thread can show a waiting or
 * applying screen, while progressUpdated keeps a timeout from being reported as long as valid
 * progress arrives.
 */
package unnamed;

import com.motorola.mmextension.ImageEditorImpl;
import com.motorola.mmextension.ImageProgressListener;
import com.motorola.mmextension.MediaEditException;

/**
 * Wraps the image editor extension and blocks each editing call until the
 * extension reports that the operation is done.
 */
public final class MediaEditCommunicator implements ImageProgressListener {
	
	/**
	 * Static, so every instance drives the same extension; each constructor re-initializes it and
	 * registers the new instance as its listener.
	 */
	private static ImageEditorImpl editor = new ImageEditorImpl();
	
	private Object waitLock = new Object();
	/**
	 * True from the start of an operation until a completion callback or an abort clears it;
	 * setBusy(true) blocks while it is already set.
	 */
	private static boolean busy; 
	/**
	 * Kind of operation being awaited: 0 for calls ending in completeOperation, 2 for crop or
	 * on-screen apply, 3 for resize, 1 for the please-wait screen; the watchdog and
	 * operationPerformed branch on it.
	 */
	private byte pendingAction;
	/**
	 * Guards releaseOutputArea so the area is released at most once until it is set again.
	 */
	private boolean outputAreaSet = true;
	/**
	 * When set, the watchdog skips its 2 second delay and always shows the applying screen for
	 * action 2; the watchdog clears it when it ends.
	 */
	private boolean cropPending;
	/**
	 * Set by the watchdog once it has shown the applying screen; operationPerformed then runs
	 * afterApply and clears it.
	 */
	private boolean resizePending;
	
	/**
	 * True while the latest progress value is within 1..100; a wait that ends with busy still set
	 * counts as a failure only when this is false.
	 */
	private boolean progressValid;
	/**
	 * Set when the save or cancel callback arrives; after that cancel no longer reaches the
	 * extension.
	 */
	public boolean finished;
	/**
	 * Mirrors the last value the extension accepted for its progress marker; the watchdog thread
	 * starts, and shows screens, only while this is true.
	 */
	private static boolean progressMarker;	
	/**
	 * Set by error code 13 and consumed by the next operationPerformed, which then calls
	 * onTextOutOfRange.
	 */
	public static boolean outOfRangeError;
	
	/**
	 * 0 - add text
	 * 1 - edit text
	 */
	private static byte lastOperation;
	private Thread worker;
	/**
	 * Last progress byte reported, read by the watchdog to decide whether to show the applying
	 * screen.
	 */
	private static byte progress;
	/**
	 * Count of uncommitted edits: edits that replace state set it to 1, added text and images
	 * increment it, removals decrement it down to 0, and commits, undo and save reset it to 0.
	 */
	private static int activeCount;

	public MediaEditCommunicator() {
		// The listener is registered before any operation starts, since every wait relies on its
		// callbacks clearing the busy flag.
		editor.initialize();
		
		try {
			editor.setProgressListener(this);
		} catch (MediaEditException e) {
			Log.log((byte) 0, "Cannot set progress listener");
			abortOperation();
		}
		
		initOutputArea();
		
		finished = false;
	}
	
	private void initOutputArea() {
		try {
			// Requests the fixed area (0, 22, 239, 200); resetOutputArea uses the same values.
			editor.setMMEOutputArea(0, 22, 239, 200);
			outputAreaSet = true;
		} catch (MediaEditException e) {
			Log.log((byte) 2, "MMECommunicator.setMMEOutputArea: " + e.getErrorCode());
			abortOperation();
		}
	}
	
	public void resetOutputArea() {
		// Unlike initOutputArea, this runs as a full operation: it waits for any running operation
		// first, then for the extension's completion callback.
		setBusy(true);
		
		try {
			editor.setMMEOutputArea(0, 22, 239, 200);
			outputAreaSet = true;
		} catch (MediaEditException e) {
			Log.log((byte) 2, "MMECommunicator.setMMEOutputArea: " + e.getErrorCode());
			abortOperation();
		}
		
		completeOperation();
	}
	
	public void releaseOutputArea(){
		try {
			if (outputAreaSet) {
				editor.releaseMMEOutputArea();
				outputAreaSet = false; 
			}
		} catch (MediaEditException e) {
			Log.log((byte) 2, "MMECommunicator.releaseMMEOutputArea: " + e.getErrorCode());
			abortOperation();			
		}
	}
	
	public void clearActive() {
		activeCount = 0;
	}
	
	public void setActive() {
		activeCount = 1;
	}
	
	public void incrementActive() {
		activeCount++;
	}
	
	public void decrementActive() {
		// Floored at 0, so a remove without a matching add cannot drive the count negative, which
		// isActive would report as pending.
		if (activeCount > 0) activeCount--;
	}
	
	public boolean isActive() {
		return activeCount != 0;
	}
	
	public void setEffect(byte status) {
		// Pattern shared by the edit methods below: setBusy(true) waits for the previous
		// operation, the extension call is issued, the edit is marked pending, and
		// completeOperation blocks until a callback clears busy. If the call throws,
		// abortOperation clears busy first, so completeOperation returns without waiting.
		setBusy(true);
		try {
			editor.setEffect(status);
		} catch (MediaEditException e) {
			Log.log((byte) 2, "MMECommunicator.setEffects: " + e.getErrorCode());
			abortOperation();
		}
		
		setActive();
		
		completeOperation();
	}
	
	public static boolean isBusy() {
		return busy;
	}
	
	
	private void setBusy(boolean b){
		// Only setting the flag while it is already set waits; clearing it never blocks. After 60
		// seconds without a notify, the previous operation is treated as hung and the error screen
		// is requested, and the flag is still overwritten with b.
		if (isBusy() && b) {			
			synchronized (waitLock) {
				try {
					// The second check inside the lock avoids waiting when a callback cleared the
					// flag between the outer check and taking the lock.
					if (isBusy()) waitLock.wait(60000);
				} catch (InterruptedException e) {
					Log.log((byte) 0, "MMECommunicator.waitResponse: " + e.getMessage());
				}
				
				if (isBusy()) {
					Log.log((byte) 2, "MMECommunicator.setPleaseWait() - error");
					EditController.display.showErrorAndExit(
							LocaleStrings.errorLabel, 
							LocaleStrings.operationFailedMessage);
				}
			}
		}
		MediaEditCommunicator.busy = b;
	}
	
	public void closeSession(){
		// Any other exception is swallowed, and completeOperation still waits for the extension's
		// callback while busy is set.
		setBusy(true);
		
		try {
			editor.closeSession();
		} catch (MediaEditException e) {
			Log.log((byte) 2, "MMECommunicator.closeSession: " + e.getErrorCode());
			abortOperation();
		} catch (Exception ex){
			//ignore if can't close
		}
		completeOperation();
	}
	
	public void closeSessionQuietly(){
		// No busy handling and no abort: a failure is only logged, so this can be called while
		// another operation holds the flag.
		try {
			editor.closeSession();
		} catch (MediaEditException e) {
			Log.log((byte) 2, "MMECommunicator.closeSession: " + e.getErrorCode());
		} catch (Exception ex){
			//ignore if can't close
		}
	}
	
	public void changeRGB(byte color) {
		setBusy(true);
		try {
			editor.changeRGB(color);
		} catch (MediaEditException e) {
			Log.log((byte) 2, "MMECommunicator.changeRGB: " + e.getErrorCode());
			abortOperation();
		}
		
		setActive();
		
		completeOperation();
		
		
	}
	
	/**
	 * Method Description: flips image
	 * @param direction
	 */
	public void flip(byte direction) {
		setBusy(true);
		try {
			editor.flip(direction);
		} catch (MediaEditException e) {
			Log.log((byte) 2, "MMECommunicator.flip: " + e.getErrorCode());
			abortOperation();
		}
		
		setActive();
		
		completeOperation();
	}
	
	public void setBorder(String border) {
		setBusy(true);
		try {
			editor.setBorder(border);
		} catch (MediaEditException e) {
			Log.log((byte) 2, "MMECommunicator.setBorder: " + e.getErrorCode());
			abortOperation();
		}
		
		setActive();
		
		completeOperation();
	}
	
	/**
	 * Method Description: Rotates image
	 * @param direction
	 */
	public void rotate(byte direction) {
		setBusy(true);
		try {
			editor.rotate(direction);
		} catch (MediaEditException e) {
			Log.log((byte) 2, "MMECommunicator.rotate: " + e.getErrorCode());
			abortOperation();
		}
		
		setActive();
		
		completeOperation();
	}
	
	public void openImage(String path){
		setBusy(true);
		try {
			// Any exception is only logged, not aborted, so busy stays set and completeOperation
			// waits for a callback; with no valid progress after 60 seconds the error screen
			// appears then.
			editor.openImage(path);
		} catch (Exception ex){
			Log.log((byte) 0, "MMECommunicator openImage: " + ex.getMessage());
		}
		completeOperation();
	}
	
	public void setBrightness(int level){
		setBusy(true);
		try {
			editor.setBrightness(level);
		} catch (MediaEditException ex){
			Log.log((byte) 0, "MMECommunicator setBrightness: " + ex.getMessage());
			abortOperation();
		}
		
		// A level equal to brightnessOrigin counts as no pending change.
		if (level == EditController.brightnessOrigin) {
			clearActive();
		} else {
			setActive();
		}
		
		completeOperation();
	}
	
	public void setContrast(int level){
		setBusy(true);
		try {
			editor.setContrast(level);
		} catch (MediaEditException ex){
			Log.log((byte) 0, "MMECommunicator setContrast: " + ex.getMessage());
			abortOperation();
		}
		
		if (level == EditController.contrastOrigin) {
			clearActive();
		} else {
			setActive();
		}
		
		completeOperation();
	}
	
	public void setSharpness(int level){
		setBusy(true);
		try {
			editor.setSharpness(level);
		} catch (MediaEditException ex){
			Log.log((byte) 0, "MMECommunicator setSharpness: " + ex.getMessage());
			abortOperation();
		}
		
		if (level == EditController.sharpnessOrigin) {
			clearActive();
		} else {
			setActive();
		}
		
		completeOperation();
	}
	
	public void saveImage(String name){
		// Only the progress marker is enabled: busy is not set and nothing is awaited here.
		// Completion arrives later through savePerformed, which clears the marker, sets finished
		// and calls onSaved.
		setProgressMarker(true);
		try {
			editor.saveImage(name);
		} catch (MediaEditException e) {
			Log.log((byte) 0, "MMECommunicator save image: " + e.getErrorCode());
			abortOperation();
		}
		
		clearActive();
	}
	
	/**
	 * Method Description: Applies crop area
	 */
	public void applyCropArea() {
		// Does nothing unless an edit is pending. The count is cleared before the call,
		// cropPending makes the watchdog show the applying screen at once, and action 2 makes
		// operationPerformed turn the marker off and run afterApply.
		if (isActive()) {
			clearActive();
			
			cropPending = true;
			setProgressMarker(true);
			setBusy(true);
			try {
				editor.applyCropArea();
			} catch (MediaEditException e) {
				Log.log((byte) 0, "MMECommunicator applyCropArea: " + e.getMessage());
				abortOperation();
			}
			beginOperation((byte) 2);
		}
	}
	
	public void applyPendingScreenEdit() {
		if (isActive()) {
			// Setting cropPending first makes the watchdog started by onScreenApply show the
			// applying screen at once instead of after 2 seconds.
			cropPending = true;
			onScreenApply();
		}
	}
	
	public void applyScreenEdit() {
		if (isActive()) {
			// Same steps as applyPendingScreenEdit.
			cropPending = true;
			onScreenApply();
		}
	}
	
	public void undo(byte times) {
		// Resets the pending count to 0 whatever the number of steps, so a following apply does
		// nothing until a new edit is made.
		setBusy(true);
		try {
			editor.undo(times);
		} catch (MediaEditException e) {
			Log.log((byte) 2, "Error! MMECommunicator.undo: " + e.getErrorCode());
			abortOperation();
		}
		
		clearActive();
		
		completeOperation();
		
	}

	private void setProgressMarker(boolean enabled) {
		try {
			// The cached flag changes only after the extension accepted the value.
			editor.setProgressMarker(enabled);
			progressMarker = enabled;
		} catch (MediaEditException e) {
			Log.log((byte) 0, "MMECommunicator setProgressMarker: " + e.getMessage());
			abortOperation();
		}
	}
	
	public static boolean isProgressMarker() {
		return progressMarker;
	}

	private void completeOperation() {
		beginOperation((byte) 0);
	}
	
	public void beginOperation(byte action) {
		// Stored before the wait so that operationPerformed, which reads it under waitLock, knows
		// how to finish. Nothing is awaited if busy was already cleared, for example by
		// abortOperation or by a callback that arrived first.
		pendingAction = action;
		
		if (isBusy()) {
			startWatchdog(pendingAction);
			 	
			synchronized (waitLock) {
				try {
					// Returns on a notify from a completion callback or after 60 seconds; either
					// way busy is cleared afterwards.
					if (isBusy()) waitLock.wait(60000);
				} catch (InterruptedException e) {
					Log.log((byte) 0, "MMECommunicator.waitResponse: " + e.getMessage());
				}
				// A timeout is reported only when the operation is still busy and no progress from 1
				// to 100 has arrived, for this or an earlier operation, since the last one of 0 or
				// above 100. Any valid progress update means the extension is alive.
				if(!progressValid && isBusy()) {
					//either timed out or the operation isn't over
					Log.log((byte) 2, "MMECommunicator.waitResponse: - timeout");
					EditController.display.showErrorAndExit(
							LocaleStrings.errorLabel, 
							LocaleStrings.operationFailedMessage);					
				}
			}
			
			//To finalize an operation.
			setBusy(false);
		}
	}
	
	private void startWatchdog(final byte action) {
		// Started only while the progress marker is on, so calls made with the marker off get no
		// thread. Example: with action 2 and no crop pending, the thread sleeps 2 seconds; if the
		// operation is still busy at progress 35, it sets resizePending and shows the applying
		// text, while at progress 90 nothing is shown.
		if (isProgressMarker()) {
			worker = new Thread() {
				public void run() {
					//Wait before showing progress unless a crop is pending
					if (!isCropPending(MediaEditCommunicator.this)) {
						try {
							Thread.sleep(2000);
						} catch (InterruptedException e) { 
							Log.log((byte) 0, "MMECommunicator.run: " + e.getMessage());
						}
					}
					
					if (isBusy() && isProgressMarker()) {
						// Action 3 has no case, so resize relies on the screen it displays itself.
						switch (action) {
						case 1:
							EditController.display.showPleaseWait();
							break;
						case 2:
							// Text is shown while progress is below 80 or a crop is pending.
							// resizePending makes operationPerformed call afterApply once the
							// operation is done.
							if (getProgress() < 80 || isCropPending(MediaEditCommunicator.this)) {
								setResizePending(MediaEditCommunicator.this, true);
								EditController.display.showApplyingEdit(EditController.getDisplayText());
							}
							break;
						}
					}
					// Cleared whichever branch ran, so the flag affects the watchdog of the
					// current operation only.
					setCropPending(MediaEditCommunicator.this, false);
				}
			};
			worker.start();
		}
	}
	
	/**
	 * Method Description: Displays error strips when Communicator can't continue 
	 * operation
	 */
	private void abortOperation() {
		// Busy is cleared before the error screen so that neither a waiting call nor the caller's
		// following beginOperation blocks.
		setBusy(false);
		EditController.display.showErrorAndExit(LocaleStrings.errorLabel, 
				LocaleStrings.operationFailedMessage);
	}
	
	public void operationPerformed() {
		Log.log((byte) 5, "Operation performed");
		// Read before the waiter is released, as it may then begin the next operation.
		byte action;
		synchronized(waitLock) {
			action = pendingAction;
			setBusy(false);
			waitLock.notifyAll();
		}

		// Actions 2 and 3 are the operations that enabled the marker, so it is turned off here.
		// afterApply runs on its own thread only if the watchdog showed the applying screen.
		if (action == 2
				|| action == 3) {
			setProgressMarker(false);
			if (resizePending) {
				new Thread() {
					public void run() {
						EditController.getInstance().afterApply();
					}
				}.start();
			}
			resizePending = false;
		}
		
		// An out-of-range error (code 13) reaches the controller on the next completion rather
		// than when it occurs.
		if (outOfRangeError) {
			outOfRangeError = false;
			new Thread() {
				public void run() {
					EditController.getInstance().onTextOutOfRange();
				}
			}.start();
		}
		
		worker = null;
	}
	
	public void savePerformed() {
		Log.log((byte) 5, "Save performed");
		// finished stops later cancel calls from reaching the extension; controller work runs on a
		// new thread rather than inside this callback.
		finished = true;
		synchronized(waitLock) {
			setBusy(false);
			waitLock.notifyAll();
		}
		setProgressMarker(false);
		
		new Thread() {
			public void run() {
				EditController.getInstance().onSaved();
			}
		}.start();		
		
		worker = null;
	}
	
	public void cancelPerformed() {
		Log.log((byte) 5, "Cancel performed");
		// Same release as savePerformed, but the progress marker is left as it is and the
		// controller reloads.
		finished = true;
		synchronized(waitLock) {
			setBusy(false);
			waitLock.notifyAll();
		}
		
		new Thread() {
			public void run() {
				EditController.getInstance().reload();
			}
		}.start();		
		
		worker = null;
	}
	
	public void errorHappened(byte errorCode) {
		// Every code other than 13 ends in showErrorAndExit on a new thread and does not clear
		// busy. Only code 9 uses the file-too-large title and cannot-open message; the rest use
		// the not-enough-resources text.
		switch (errorCode) {
		case 0:
			Log.log((byte) 5, "Error Happend: Undefined error");
			showDialog(LocaleStrings.errorLabel, 
					LocaleStrings.notEnoughResourcesMessage);
			break;
		case 1:
			Log.log((byte) 5, "Error Happend: File not found");
			showDialog(LocaleStrings.errorLabel, 
					LocaleStrings.notEnoughResourcesMessage);
			break;
		case 2:
			Log.log((byte) 5, "Error Happend: Corrupted file");
			showDialog(LocaleStrings.errorLabel, 
					LocaleStrings.notEnoughResourcesMessage);
			break;
		case 3:
			Log.log((byte) 5, "Error Happend: Resource conflict");
			showDialog(LocaleStrings.errorLabel, 
					LocaleStrings.notEnoughResourcesMessage);
			break;
		case 4:
			Log.log((byte) 5, "Error Happend: File creation error");
			showDialog(LocaleStrings.errorLabel, 
					LocaleStrings.notEnoughResourcesMessage);
			break;
		case 5:
			Log.log((byte) 5, "Error Happend: Out of memory");
			showDialog(LocaleStrings.errorLabel, 
					LocaleStrings.notEnoughResourcesMessage);
			break;
		case 6:
			Log.log((byte) 5, "Error Happend: Invalid format");
			showDialog(LocaleStrings.errorLabel, 
					LocaleStrings.notEnoughResourcesMessage);
			break;
		case 7:
			Log.log((byte) 5, "Error Happend: I/O error");
			showDialog(LocaleStrings.errorLabel, 
					LocaleStrings.notEnoughResourcesMessage);
			break;
		case 8:
			Log.log((byte) 5, "Error Happend: Invalid safe frame ID");
			showDialog(LocaleStrings.errorLabel, 
					LocaleStrings.notEnoughResourcesMessage);
			break;
		case 9:
			Log.log((byte) 5, "Error Happend: File size too large");
			showDialog(LocaleStrings.fileTooLargeMessage, 
					LocaleStrings.cannotOpenFileMessage);
			break;
		case 10:
			Log.log((byte) 5, "Error Happend: Encode failed");
			showDialog(LocaleStrings.errorLabel, 
					LocaleStrings.notEnoughResourcesMessage);
			break;
		case 11:
			Log.log((byte) 5, "Error Happend: Critical error");
			showDialog(LocaleStrings.errorLabel, 
					LocaleStrings.notEnoughResourcesMessage);
			break;
		case 12:
			Log.log((byte) 5, "Error Happend: Removed I/O device");
			showDialog(LocaleStrings.errorLabel, 
					LocaleStrings.notEnoughResourcesMessage);
			break;
		case 13:
			Log.log((byte) 5, "Error Happend: Out Of Range Error");
			// Releases the waiting operation like a completion, then removes a character chosen by
			// lastOperation: the last one after addText (0), or one from the selection after
			// editText (1).
			outOfRangeError = true;
			synchronized (waitLock) {
				setBusy(false);
				waitLock.notifyAll();
			}
			worker = null;

			new Thread(){
				public void run() {
					if(getLastOperation() == 0)
							MainScreen.deleteLastCharacter();
					else if(getLastOperation() == 1)	
							MainScreen.deleteCharFromSelected();
				}
			}.start();
			break;
		default:
			Log.log((byte) 5, "Error Happend: Unknown error type - default");
			showDialog(LocaleStrings.errorLabel, 
					LocaleStrings.notEnoughResourcesMessage);
			break;
		}
	}
		
	private void showDialog(final String title, final String message) {
		// Runs on a new thread, so errorHappened returns to the extension before the error screen
		// is shown.
		new Thread() {
			public void run() {
				EditController.display.showErrorAndExit(title, message);
			}
		}.start();		
	}
	
	public void progressUpdated(byte progress) {
		// Writes the static progress field that the watchdog thread reads. Example: updates 45
		// then 0 leave progressValid false, so a wait that times out while busy fails; a last
		// update of 45 lets it pass.
		this.progress = progress;
		
		// progress of 0 or above 100 sets progressValid false, so a later timeout can be reported.
		progressValid = this.progress > 0 && this.progress <=100;
		
		EditController.getInstance().updateProgress(progress);
		
		try {
			// The render-done acknowledgement is sent after the controller has received the new
			// value.
			editor.setDisplayRenderDone();
		} catch (MediaEditException e) {
			Log.log((byte) 2, "MMECommunicator.releaseROI: " + e.getErrorCode());
			abortOperation();		
		}
	}

	public void releaseROI() {
        try {
			editor.releaseROI();
		} catch (MediaEditException e) {
			Log.log((byte) 2, "MMECommunicator.releaseROI: " + e.getErrorCode());
			abortOperation();		
		}
        
        clearActive();
	}
	
	public byte[] getSupportedOperations(byte[] taf, int length) {
		// The extension is queried with FeatureFlags.operations and its length; if it throws, the
		// error screen is requested and the 17-entry all-ones array is returned.
		byte[] supportedOps = {1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1};
		
		try {
			supportedOps = editor.getSupportedOperations(FeatureFlags.operations, FeatureFlags.operations.length);
		} catch (MediaEditException e) {
			Log.log((byte) 2, "MMECommunicator.getSupportedOperations: " + e.getErrorCode());
			abortOperation();
		}
		
		return supportedOps;
	}
	
	public void onScreenApply() {
		// Skipped when no edit is pending; otherwise the count is cleared first and the call runs
		// as action 2 with the marker on, so the watchdog may show the applying screen.
		if (isActive()) {
			clearActive();
			
			setProgressMarker(true);
			setBusy(true);
			try {
				editor.onScreenApply();
			} catch (MediaEditException e) {
				Log.log((byte) 2, "MMECommunicator.onScreenApply: " + e.getErrorCode());
				abortOperation();
			}
			beginOperation((byte) 2);
		}
	}
	
	public int[] getSliderRange(byte type) {
		// Returned as is, -255 to 255, if the extension call fails.
		int[] range = new int[]{-255, 255};
		
		try {
			range = editor.getSliderRange(type);
		} catch (MediaEditException e) {
			Log.log((byte) 2, "MMECommunicator.getSliderRange: " + e.getErrorCode());
			abortOperation();
		}
		
		return range;
	}
	
	
	/**
	 * Method Description: Moves ROI
	 * @param direction
	 */
	public void moveCropArea(byte direction) {
		setBusy(true);
		try {
			editor.moveCropArea(direction);
		} catch (MediaEditException e) {
			Log.log((byte) 2, "MMECommunicator.moveCropArea: " + e.getErrorCode());
			abortOperation();
		}
		
		completeOperation();
	}
	
	/**
	 * Method Description: 
	 * @return height of opened image
	 */
	public int getHeight() {
		// 0 is returned when the query fails.
		int height = 0;
		try {
			height = editor.getHeight();
		} catch (MediaEditException e) {
			Log.log((byte) 2, "MMECommunicator.getHeight: " + e.getErrorCode());
			abortOperation();
		}
		
		return height;
	}
	
	/**
	 * Method Description: 
	 * @return width of opened image
	 */
	public int getWidth() {
		// 0 is returned when the query fails.
		int width = 0;
		try {
			width = editor.getWidth();
		} catch (MediaEditException e) {
			Log.log((byte) 2, "MMECommunicator.getWidth: " + e.getErrorCode());
			abortOperation();
		}
		
		return width;
	}
	
	public void addText(int id, String text, int x, int y, int color, byte font) {
		// lastOperation tells error code 13 which character removal to run. Each added text raises
		// the pending count by one, so two adds need two removeText calls before isActive is
		// false.
		lastOperation = 0;
		setBusy(true);
		
		try {
			editor.addText(id, text, x, y, color, font);
		} catch (MediaEditException e) {
			Log.log((byte) 2, "MMECommunicator.addText: " + e.getErrorCode());
			abortOperation();
		}
		incrementActive();
		completeOperation();
	}
	
	public void editText(String text, int x, int y, int color, byte font) {
		// An edit of existing text leaves the pending count unchanged.
		lastOperation = 1;
		setBusy(true);
		
		try {
			editor.editText(text, x, y, color, font);
		} catch (MediaEditException e) {
			Log.log((byte) 2, "MMECommunicator.editText: " + e.getErrorCode());
			abortOperation();
		}
		completeOperation();
	}
	
	/**
	 * Method Description: Resizes ROI
	 * @param direction
	 */
	public void resizeCropArea(byte direction) {
		setBusy(true);
		try {
			editor.resizeCropArea(direction);
		} catch (MediaEditException e) {
			Log.log((byte) 2, "MMECommunicator.resizeCropArea: " + e.getErrorCode());
			abortOperation();
		}
		
		completeOperation();
	}
	
	/**
	 * Method Description: Sets aspect ratio
	 * @param ratio
	 */
	public void setCropAspectRatio(byte ratio) {
		// Setting calls such as this one, setROIStep, setROIColor and setFocusOverlay bypass the
		// busy flag and return without waiting for a callback.
		try {
			editor.setCropAspectRatio(ratio);
		} catch (MediaEditException e) {
			Log.log((byte) 2, "MMECommunicator.setCropAspectRatio: " + e.getErrorCode());
			abortOperation();
		}
	}
	
	/**
	 * Method Description: Moves Image
	 * @param direction
	 */
	public void moveImage(byte direction) {
		setBusy(true);
		try {
			editor.moveImage(direction);
		} catch (MediaEditException e) {
			Log.log((byte) 2, "MMECommunicator.moveImage: " + e.getErrorCode());
			abortOperation();
		}
		
		completeOperation();
	}
	
	/**
	 * Method Description: Resizes Image
	 * @param direction
	 */
	public void resizeImage(byte direction) {
		setBusy(true);
		try {
			editor.resizeImage(direction);
		} catch (MediaEditException e) {
			Log.log((byte) 2, "MMECommunicator.resizeImage: " + e.getErrorCode());
			abortOperation();
		}
		
		completeOperation();
	}
	
	public void moveText(byte direction) {
		setBusy(true);
		try {
			editor.moveText(direction);
		} catch (MediaEditException e) {
			Log.log((byte) 2, "MMECommunicator.moveText: " + e.getErrorCode());
			abortOperation();
		}
		
		completeOperation();
	}
	
	public void setROIStep(int step) {
		try {
			editor.setROIStep(step);
		} catch (MediaEditException e) {
			Log.log((byte) 2, "MMECommunicator.setROIStep: " + e.getErrorCode());
			abortOperation();
		}		
	}
	
	public void setROIColor(int r, int g, int b) {
		try {
			editor.setROIColor(r, g, b);
		} catch (MediaEditException e) {
			Log.log((byte) 2, "MMECommunicator.setROIColor: " + e.getErrorCode());
			abortOperation();
		}
	}
	
	public void setCropArea(int width, int height) {
		try {
			editor.setCropArea(width, height);
		} catch (MediaEditException e) {
			Log.log((byte) 2, "MMECommunicator.setCropArea: " + e.getErrorCode());
			abortOperation();
		}
		
		// Marks an edit as pending without a busy wait, so a following applyCropArea proceeds.
		setActive();
	}
	
	/**
	 * Method Description: Adds image to currently opened image
	 * @param name
	 */
	public void addImage(int id, String name) {
		setBusy(true);

		try {
		    editor.addImage(id, name);
		} catch (MediaEditException e) {
			Log.log((byte) 2, "MMECommunicator.addImage: " + e.getErrorCode());			
			abortOperation();
		}
		incrementActive();
		completeOperation();
	}
	
	/**
	 * Method Description: removes image
	 */
	public void removeImage() {
		setBusy(true);
		
		try {
		    editor.removeImage();
		} catch (MediaEditException e) {
			Log.log((byte) 2, "MMECommunicator.removeImage: " + e.getErrorCode());
			abortOperation();
		}
		decrementActive();
		completeOperation();
	}
	
	public void removeText() {
		setBusy(true);
		try {
		    editor.removeText();
		} catch (MediaEditException e) {
			Log.log((byte) 2, "MMECommunicator.removeText: " + e.getErrorCode());
			abortOperation();
		}
		decrementActive();
		completeOperation();
	}
	 
	public void resize(int width, int height) {
		// The applying screen is shown before the call, with the size as text, for example
		// 640x480. Action 3 makes operationPerformed turn the marker off when the resize
		// completes.
		setProgressMarker(true);
		setBusy(true);
		EditController.display.showApplyingEdit(LocaleStrings.resizeButton, width + "x" + height);		
		try {
			editor.resize(width, height);
		} catch (MediaEditException e) {
			Log.log((byte) 2, "MMECommunicator.resize: " + e.getErrorCode());
			abortOperation();
		}

		clearActive();
		
		beginOperation((byte) 3);
	}
		
	public void refresh(){
		setBusy(true);
		try {
		    editor.refresh();
		} catch (MediaEditException e) {
			Log.log((byte) 2, "MMECommunicator.refresh: " + e.getErrorCode());
			abortOperation();
		}
		completeOperation();
	}
	
	public void setFocusOverlay(byte status, int borderColor) {
		try {
		    editor.setFocusOverlay(status, borderColor);
		} catch (MediaEditException e) {
			Log.log((byte) 2, "MMECommunicator.setFocusOverlay: " + e.getErrorCode());
			abortOperation();
		}
	}
	
	public void cancel(){
		// Skipped once save or cancel has completed; there is no busy handling, and completion
		// arrives through cancelPerformed.
		if (!finished){
			try {
				editor.cancel();
			} catch (MediaEditException e) {
				Log.log((byte) 2, "MMECommunicator.cancel: " + e.getErrorCode());
				abortOperation();
			}
			setProgressMarker(false);			
		}
	}
	
	public static boolean isCropPending(MediaEditCommunicator com) {
		return com.cropPending;
	}
	
	public static byte getProgress() {
		return progress;
	}
	
	public static boolean setResizePending(MediaEditCommunicator com, boolean b) {
		com.resizePending = b;
		return b;
	}
	
	public static boolean setCropPending(MediaEditCommunicator com, boolean b) {
		com.cropPending = b;
		return b;
	}
	
	public static byte getLastOperation(){
		return lastOperation;
	}
}
