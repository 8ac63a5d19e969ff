package unnamed;

public class TickHandler implements ExitHandler
{
    public void exitNormally()
    {
        // Nothing is redrawn until StatusHolder reports ready.
        if(StatusHolder.isReady())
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
