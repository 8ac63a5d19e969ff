package unnamed;

public class TickHandler implements ExitHandler
{
    public void exitNormally()
    {
        // Nothing is redrawn unless StatusHolder reports a pending change.
        if(StatusHolder.isChangePending())
        {
            StatusHolder.updateStatus();
            EditController.getInstance().redraw();
        }
    }

    public void exitOnError()
    {
    }

    public TickHandler()
    {
    }
}
