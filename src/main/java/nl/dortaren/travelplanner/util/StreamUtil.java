package nl.dortaren.travelplanner.util;

import java.io.Closeable;
import java.io.IOException;

import nl.calvino.logger.LogUtil;

public final class StreamUtil {
    private static final String TAG = "StreamUtil";

    private StreamUtil() {
    }

    /**
     * Closes the stream if there is one; a failure to close is only logged.
     */
    public static void close(Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (IOException e) {
            LogUtil.e(TAG, "Could not close stream", e);
        }
    }
}
