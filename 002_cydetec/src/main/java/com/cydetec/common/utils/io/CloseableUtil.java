package com.cydetec.common.utils.io;

import java.io.Closeable;
import java.io.IOException;

/**
 * Closing of streams, readers and the like that may be null.
 */
public final class CloseableUtil {

    private CloseableUtil() {
        throw new AssertionError("No instance");
    }

    public static void close(Closeable closeable) throws IOException {
        if (closeable != null) {
            closeable.close();
        }
    }

    /**
     * Closes and ignores a failure to close.
     */
    public static void closeSilently(Closeable closeable) {
        try {
            close(closeable);
        } catch (IOException ignore) {
        }
    }
}
