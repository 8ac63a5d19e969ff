package unnamed;

/**
 * Routes key events to one of two navigators; currentScreen starts as the default one.
 */
public class ScreenSwitcher
{
    private static Navigator defaultScreen = new ActionHandler();
    private static Navigator menuScreen = new ResizeMenu();
    public static Navigator currentScreen = defaultScreen;

    public static void useMenuScreen()
    {
        currentScreen = menuScreen;
    }

    public static void useDefaultScreen()
    {
        currentScreen = defaultScreen;
    }

    /**
     * Ignored unless the host is active. Event type 1 and event type 0 map the same keys to
     * different event codes. Other event types and unlisted keys are ignored. Example: key 21 with
     * type 0 gives handleEvent(1), which ResizeMenu treats as a refresh.
     */
    public static void handleKey(int keyCode, int eventType)
    {
        if(EditController.host.isActive())
        {
            if(eventType == 1)
            {
                switch (keyCode)
                {
                case 19: // DOWN
                    currentScreen.handleEvent(8);
                    break;

                case 17: // UP
                    currentScreen.handleEvent(7);
                    break;

                case 21: // SOFT1
                    currentScreen.handleEvent(3);
                    break;

                case 22: // SOFT2
                    currentScreen.handleEvent(4);
                    break;

                case 16: // LEFT
                    currentScreen.handleEvent(5);
                    break;

                case 18: // RIGHT
                    currentScreen.handleEvent(6);
                    break;

                case 32: // CLEAR
                    currentScreen.handleEvent(15);
                    break;

                case 20: // SELECT
                    currentScreen.handleEvent(13);
                    break;
                }
            } else
            if(eventType == 0)
            {
                switch (keyCode)
                {
                case 19: // DOWN
                    currentScreen.handleEvent(12);
                    break;

                case 17: // UP
                    currentScreen.handleEvent(11);
                    break;

                case 21: // SOFT1
                    currentScreen.handleEvent(1);
                    break;

                case 22: // SOFT2
                    currentScreen.handleEvent(2);
                    break;

                case 16: // LEFT
                    currentScreen.handleEvent(9);
                    break;

                case 18: // RIGHT
                    currentScreen.handleEvent(10);
                    break;

                case 32: // CLEAR
                    currentScreen.handleEvent(16);
                    break;

                case 20: // SELECT
                    currentScreen.handleEvent(14);
                    break;
                }
            }
        }
    }
}
