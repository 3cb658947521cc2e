/*
 * A static helper that closes several closeables in one call, so a finally block can release them
 * all without nested try blocks.
 */
package com.cydetec.common.android.webcache.util;

import java.io.Closeable;
import java.io.IOException;

public class CloseUtils {

    private CloseUtils() {
        throw new UnsupportedOperationException("No instance");
    }

    /**
     * Closes each non-null closeable; a failure to close is ignored.
     */
    public static void closeIO(Closeable... closeables) {
        if (closeables == null) {
            return;
        }
        for (Closeable closeable : closeables) {
            if (closeable != null) {
                try {
                    // An IOException here is swallowed so that the remaining closeables still get
                    // closed.
                    closeable.close();
                } catch (IOException ignore) {
                }
            }
        }
    }
}
