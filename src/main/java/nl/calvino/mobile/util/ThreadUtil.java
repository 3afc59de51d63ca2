/*
 * Builds a comma-separated list of method names from the current thread's stack, capped at a given
 * number of lines.
 */
package nl.calvino.mobile.util;

public class ThreadUtil {

    public static String getSimpleStackTrace() {
        return getSimpleStackTrace(DEFAULT_MAX_SIZE);
    }

    public static String getSimpleStackTrace(int maxLines) {
        StringBuilder sb = new StringBuilder();
        StackTraceElement[] stack = Thread.currentThread().getStackTrace();
        int size = 1;
        // the element is read at size + 1, so that index must stay within the stack
        while (size + 1 < stack.length && size < maxLines) {
            if (size > 1) {
                sb.append(',');
            }
            // size starts at 1, so the first name read is stack[2]. With maxLines 10, indices 2 to
            // 10 are read, giving at most 9 names. A maxLines of 1 or less gives an empty string.
            StackTraceElement stackTraceElement = stack[++size];
            sb.append(stackTraceElement.getMethodName());
        }
        return sb.toString();
    }

    private static final int DEFAULT_MAX_SIZE = 10;
}
