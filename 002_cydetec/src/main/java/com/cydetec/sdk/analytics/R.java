package com.cydetec.sdk.analytics;

public final class R {
    public static final class string {
        public static final int app_name = 0x7f0e0028;
    }

    public static final class id {
        public static final int analytics_event_extra;

        static {
            analytics_event_extra = 0x7f090027;
        }
    }
}
