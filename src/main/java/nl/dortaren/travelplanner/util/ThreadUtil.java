package nl.dortaren.travelplanner.util;

/**
 * Utilities for threading.
 */
public class ThreadUtil {

    /**
     * Generate a very short stack trace in string format that lists only the functions in an abbreviated stack trace.
     * @param maximumTraceSize max number of functions, must be smaller than actual stack trace size to see something useful.
     * @return comma separated list of function names on the current thread.
     */
    public static String getSimpleStackTrace(int maximumTraceSize) {
        StringBuilder stackTraceStringBuilder = new StringBuilder();

        StackTraceElement[] stackTraceElements = Thread.currentThread().getStackTrace();
        // Element i + 1 is printed, so output starts at index 2 and skips the first frames, which
        // include the call to getStackTrace.
        for (int i = 1; i + 1 < stackTraceElements.length; i++) {
            // i starts at 1, so at most maximumTraceSize - 1 names are listed. A value of 1 or
            // less gives an empty string.
            if (i >= maximumTraceSize) {
                break;
            }
            if (i>1) {
                stackTraceStringBuilder.append(',');
            }
            stackTraceStringBuilder.append(stackTraceElements[i + 1].getMethodName());
        }
        return stackTraceStringBuilder.toString();
    }
}
