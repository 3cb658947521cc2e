package com.cydetec.plugin.lib;

public final class R {

    public static final class anim {
        public static final int activity_close_enter = 0x7f010000;

        public static final int activity_close_exit = 0x7f010001;

        public static final int activity_open_enter = 0x7f010002;

        public static final int activity_open_exit = 0x7f010003;

    }

    public static final class drawable {
        public static final int scrollbar = 0x7f0600a4;
    }

    public static final class string {
        public static final int app_name = 0x7f090000;
    }

    public static final class style {
        public static final int Scrollbar = 0x7f0a0002;

    }
}
