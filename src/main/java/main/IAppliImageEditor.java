package main;

import com.motorola.mmextension.Utilities;
import com.nttdocomo.ui.Display;
import com.nttdocomo.ui.Frame;
import com.nttdocomo.ui.IApplication;

import unnamed.ByteTables;
import unnamed.EditController;
import unnamed.Log;
import unnamed.MainScreen;
import unnamed.Screen;
import unnamed.UiEngine;

// Entry point of the image editor i-appli.
public class IAppliImageEditor extends IApplication implements Screen {
	// Private instance data
	private boolean started;
	private static IAppliImageEditor instance = null;

	/**
	 * The key read by both Utilities.getParameter and getParameter(). The getArgs() fallback
	 * ignores it and takes the first argument.
	 */
	private final String paramName = "AppParam";
	private final String utilitiesClassName = "com.motorola.mmextension.Utilities";

	/**
	 * Creates the application and remembers it as the running instance.
	 */
	public IAppliImageEditor() {
		// exit() terminates through this static reference. The most recently constructed instance
		// wins.
		instance = this;
	}

	/**
	 *
	 * @return started status.
	 */
	public boolean isActive() {
		return started;
	}

	/**
	 * private helper to set started
	 */
	private void setStarted(boolean status) {
		started = status;
	}

	//---------------------------------------------------------------------
	// com.nttdocomo.ui.IApplication
	//---------------------------------------------------------------------
	/**
	 * Reads the image file name from the application parameters and starts the editor.
	 * Terminates if no file name was given.
	 */
	public void start() {
		setStarted(false);

		try{
			// Try to get parameter using utilities
			Class.forName(utilitiesClassName);
			EditController.fileName = Utilities.getParameter(paramName);
			// A null result is turned into ClassNotFoundException so it reaches the same fallbacks
			// as a missing class.
			if( EditController.fileName == null ) throw new ClassNotFoundException();
		} catch (ClassNotFoundException exception) {
			Log.log((byte) 0, utilitiesClassName + " is absent: using getParameter()");

			// Try to get parameter using getParameter
			EditController.fileName = getParameter(paramName);

			// Try to get parameter using getArgs
			if( EditController.fileName == null ){
				Log.log((byte) 0, "getParameter() returned NULL; using getArgs() ");

				String [] argv = getArgs();
				// With no arguments, fileName stays null, and start() then terminates.
				if( argv.length > 0 ){
					EditController.fileName = argv[0];
				}
			}
		}
		Log.log((byte) 0, "Image File: " + EditController.fileName);

		// A null name and an empty name are both rejected and end in terminate().
		if( EditController.fileName != null && EditController.fileName.length() > 0 ){
			Log.log((byte) 0, "Start IApplication on " + System.getProperty("microedition.platform"));

			// Call Interface to start up
			EditController.setHost( this );
			UiEngine.getInstance().show();
			// applyState and the start screen run only after a successful load. started becomes
			// true even when loading fails.
			if( EditController.getInstance().loadDocument() == true ){
				EditController.getInstance().applyState();
				UiEngine.getInstance().showStartScreen();
			}
			setStarted(true);
		}
		else {
			Log.log((byte) 0, "ADF parameter not found!");
			terminate();
		}
	}

	/**
	 * Normal exit: resets the EditController, closes the document session
	 * and terminates the running instance.
	 */
	public void exit() {
		Log.log((byte) 0, "Normal exit");
		EditController.getInstance().reset();
		EditController.document.closeSession();
		instance.terminate();
	}

	/**
	 * Exit for error cases: resets the EditController, closes the document session
	 * quietly and terminates the application.
	 */
	public void exitOnError() {
		Log.log((byte) 0, "Exit for error cases");
		EditController.getInstance().reset();
		EditController.document.closeSessionQuietly();
		terminate();
	}

	/**
	 * If the current frame is the MainScreen, waits briefly, then updates the canvas
	 * and refreshes the document. Otherwise the current frame is set again.
	 */
	public void resume() {
		// isActive() reports false while resume runs.
		setStarted(false);

		Frame frame = 	Display.getCurrent();
		if( frame != null) {
			if( frame instanceof MainScreen ){
				try {
					// Pause for 300 ms. A failed sleep is only logged, and the canvas update and
					// refresh still run.
					Thread.sleep(300);
				}
				catch(Exception exception) {
					Log.log((byte) 0, "IAppliImageEditor.resume(): " + exception.getMessage());
				}
				EditController.display.updateCanvas();
				EditController.document.refresh();
			}
			else {
				// Any frame other than MainScreen is only set as current again.
				Display.setCurrent(frame);
			}
		}
		setStarted(true);
	}

	/**
	 * @return the UiEngine instance
	 */
	public ByteTables getEngine() {
		return UiEngine.getInstance();
	}
}
