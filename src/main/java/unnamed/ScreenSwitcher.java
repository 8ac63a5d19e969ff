package unnamed;

/**
 * Routes key events to one of two navigators; currentScreen starts as the default one.
 */
public class ScreenSwitcher
{
    private static Navigator defaultScreen = new ActionHandler();
    private static Navigator resizeScreen = new ResizeMenu();
    public static Navigator currentScreen = defaultScreen;

    public static void useResizeScreen()
    {
        currentScreen = resizeScreen;
    }

    public static void useDefaultScreen()
    {
        currentScreen = defaultScreen;
    }

    /**
     * Ignored unless the host is active. Event type 1 and event type 0 map the same keys to
     * different mode codes. Other event types and unlisted keys are ignored. Example: key 21 with
     * type 0 gives setMode(1), which ResizeMenu treats as a refresh.
     */
    public static void handleKey(int keyCode, int eventType)
    {
        if(EditController.host.isActive())
        {
            if(eventType == 1)
            {
                switch (keyCode)
                {
                case 19: // '\023'
                    currentScreen.setMode(8);
                    break;

                case 17: // '\021'
                    currentScreen.setMode(7);
                    break;

                case 21: // '\025'
                    currentScreen.setMode(3);
                    break;

                case 22: // '\026'
                    currentScreen.setMode(4);
                    break;

                case 16: // '\020'
                    currentScreen.setMode(5);
                    break;

                case 18: // '\022'
                    currentScreen.setMode(6);
                    break;

                case 32: // ' '
                    currentScreen.setMode(15);
                    break;

                case 20: // '\024'
                    currentScreen.setMode(13);
                    break;
                }
            } else
            if(eventType == 0)
            {
                switch (keyCode)
                {
                case 19: // '\023'
                    currentScreen.setMode(12);
                    break;

                case 17: // '\021'
                    currentScreen.setMode(11);
                    break;

                case 21: // '\025'
                    currentScreen.setMode(1);
                    break;

                case 22: // '\026'
                    currentScreen.setMode(2);
                    break;

                case 16: // '\020'
                    currentScreen.setMode(9);
                    break;

                case 18: // '\022'
                    currentScreen.setMode(10);
                    break;

                case 32: // ' '
                    currentScreen.setMode(16);
                    break;

                case 20: // '\024'
                    currentScreen.setMode(14);
                    break;
                }
            }
        }
    }
}
