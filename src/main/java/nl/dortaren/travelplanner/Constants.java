package nl.dortaren.travelplanner;

public class Constants {

    /**
     * Enables or disable all the logging in the application (logcat)
     */
    private static final boolean ENABLE_LOGGING = false;

    /**
     * Constant false, so network debug output is switched off at startup.
     */
    public static boolean isLoggingEnabled() {
        return ENABLE_LOGGING;
    }
}
