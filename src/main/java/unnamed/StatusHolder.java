package unnamed;

public class StatusHolder implements ExitHandler {

	/**
	 * Static, so shared by all instances. 3 means a change waits to be applied, 1 means changes
	 * applied or pending, and 0 means none.
	 */
	private static byte status;

	public StatusHolder() {
		super();
	}

	@Override
	public void exitNormally() {
		status = 3;
	}

	@Override
	public void exitOnError() {
		updateStatus();
	}

	public static byte getStatus() {
		return status;
	}

	/**
	 * Set the current status.
	 */
	public static void updateStatus() {
		if (ApplyStateManager.appliedCount > 0 || ApplyStateManager.hasPendingChange) {
			status = 1;
		} else {
			status = 0;
		}
	}

	public static boolean isChangePending() {
		return status == 3;
	}

}
