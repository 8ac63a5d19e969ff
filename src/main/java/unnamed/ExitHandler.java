package unnamed;

/**
 * Interface ExitHandler
 */
public interface ExitHandler {
    /**
     * Normal exit.
     */
    public void exitNormally();

    /**
     * Error exit.
     */
    public void exitOnError();
}
