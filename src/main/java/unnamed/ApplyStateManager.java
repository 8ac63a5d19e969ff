package unnamed;

// this class keeps track of an applied operation existance;
public class ApplyStateManager implements ExitHandler {

    private static byte[] activeTable = ByteTables.defaultTable;

    public static byte appliedCount; // >0: applied operation present

    public static boolean hasPendingChange; // used for decisions about pending and applied changes

    /**
     * Only the first success raises appliedCount, so it stays at most 1 here. Later successes set
     * hasPendingChange instead.
     */
    public void exitNormally() {
        if (appliedCount < 1) {
            appliedCount++;
        } else {
            hasPendingChange = true;
        }
        EditController.recordEdit();
        updateActiveTable();
    }

    /**
     * Reverts the last edit and recounts the pending status.
     */
    public void exitOnError() {
        if (appliedCount > 0) {
            appliedCount--;
        } else {
            Log.log((byte) 0, "ApplyListener.restoreValueChanged: incorrect appliedOperationsCount usage!");
        }
        EditController.undoLast();
        updateActiveTable();
        EditController.getStatusHolder().exitOnError();
    }

    /**
     * The applied table wins over pending, and pending wins over the default.
     */
    public void updateActiveTable() {
        if (appliedCount > 0) {
            activeTable = ByteTables.appliedTable;
        } else if (hasPendingChange) {
            activeTable = ByteTables.pendingTable;
        } else {
            activeTable = ByteTables.defaultTable;
        }
    }

    public static byte[] getActiveTable() {
        return activeTable;
    }

}
