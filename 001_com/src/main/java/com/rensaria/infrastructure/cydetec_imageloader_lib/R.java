package com.rensaria.infrastructure.cydetec_imageloader_lib;

public final class R {


    public static final class string {
        public static final int app_name = 0x7f090000;
    }
}
