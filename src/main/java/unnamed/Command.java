package unnamed;

/**
 * Represents a user-activated action bound to a soft key.
 */
public interface Command {

    /** Invokes the action logic. */
    public void execute();

    /** Returns the human-readable label for this command. */
    public String getLabel();
}
