package com.cydetec.home;

public final class BuildConfig {
	public static final boolean DEBUG = Boolean.parseBoolean("true");
	public static final boolean IS_LOG_ENABLE = true;
	public static final String APPLICATION_ID = "com.cydetec.home";
	public static final String BUILD_TYPE = "release";
	public static final String FLAVOR = "";
	public static final int VERSION_CODE = 1001000;
	public static final String VERSION_NAME = "1.1.0";
	public static final String GIT_REVISION = "58333f8";
	public static final int envType = 0;
}
