/*
 * Holds process-wide logging switches: one bit flag and one tag string per module, and four
 * boolean switches per module for info, warning, debug and error output. For the main and plugin
 * modules all four switches are mutable; for every other module only the info and warning switches
 * are, while debug and error are constants fixed at true. setFlags turns each module's info and
 * warning switches on or off from a bit mask, and setLogEnv sets all four main and plugin switches
 * from one debug value. LogUtils and PluginDig read the plugin switches at each call before
 * calling android.util.Log.
 */
package com.cydetec.env;

public class LogEnv {

    // Global URL logging enabled/disabled
    public static final boolean URL_LOG_ENABLED = true;

    /*
     * log flags for modules
     */
    public static final int MAIN_FLAG =             0x00000001;
    /**
     * Each flag is a distinct single bit, from bit 0 for MAIN_FLAG up to bit 16 for ACCOUNTS_FLAG,
     * so flags combine with bitwise OR and setFlags tests each with a bitwise AND; a new module
     * needs the next unused bit.
     */
    public static final int PLUGIN_FLAG =           0x00000002;
    public static final int MISC_FLAG =             0x00000004;
    public static final int BLOCK_FLAG =            0x00000008;
    public static final int CLEAN_FLAG =            0x00000010;
    public static final int NETTRAFFIC_FLAG =       0x00000020;
    public static final int BACKUP_FLAG =           0x00000040;
    public static final int AT_FLAG =               0x00000080;
    public static final int PT_FLAG =               0x00000100;
    public static final int DT_FLAG =               0x00000200;
    public static final int CALLSHOW_FLAG =         0x00000400;
    public static final int CONTACTS_FLAG =         0x00000800;
    public static final int ANTIVIRUS_FLAG =        0x00001000;
    public static final int SHIELD_FLAG =           0x00002000;
    public static final int FLOATWIN_FLAG =         0x00004000;
    public static final int V5UPDATE_FLAG =         0x00008000;
    public static final int ACCOUNTS_FLAG =         0x00010000;

    /*
     * Log Tags for Modules
     */
    public static final String MAIN_TAG = "lt0000";
    /**
     * Each tag pairs by name with the flag of the same module; LogEnv only defines the tags and
     * uses none of them itself.
     */
    public static final String PLUGIN_TAG = "lt0001";
    public static final String MISC_TAG = "ws002";
    public static final String BLOCK_TAG = "ws003";
    public static final String CLEAN_TAG = "ws004";
    public static final String NETTRAFFIC_TAG = "ws005";
    public static final String BACKUP_TAG = "ws006";
    public static final String AT_TAG = "ws007";
    public static final String PT_TAG = "ws008";
    public static final String DT_TAG = "ws009";
    public static final String CALLSHOW_TAG = "ws010";
    public static final String CONTACTS_TAG = "ws011";
    public static final String ANTIVIRUS_TAG = "ws012";
    public static final String SHIELD_TAG = "ws013";
    public static final String FLOATWIN_TAG = "ws014";
    public static final String V5UPDATE_TAG = "ws015";
    public static final String ACCOUNTS_TAG = "ws016";

    /*
     * Debug switches for modules
     */
	public static boolean MAIN_LOGI_ENABLED = true;
	/**
	 * All four main switches start true and stay mutable, so setFlags can change the info and
	 * warning ones and setLogEnv can change all four.
	 */
	public static boolean MAIN_LOGW_ENABLED = true;
	public static boolean MAIN_LOGD_ENABLED = true;
	public static boolean MAIN_LOGE_ENABLED = true;

	/**
	 * The plugin debug switch gates PluginDig's callback lines and LogUtils.logDebug; the other
	 * three gate the info, warning and error methods of LogUtils.
	 */
	public static boolean PLUGIN_LOGD_ENABLED = true;
	public static boolean PLUGIN_LOGI_ENABLED = true;
	public static boolean PLUGIN_LOGW_ENABLED = true;
	public static boolean PLUGIN_LOGE_ENABLED = true;

	public static boolean MISC_LOGI_ENABLED = true;
	public static boolean MISC_LOGW_ENABLED = true;
	/**
	 * Debug and error switches for this and every later module are final, so neither setFlags nor
	 * setLogEnv can change them and any check on them always passes.
	 */
	public static final boolean MISC_LOGD_ENABLED = true;
	public static final boolean MISC_LOGE_ENABLED = true;

	/**
	 * Only setFlags writes the info and warning switches of the remaining modules; setLogEnv
	 * leaves them as they are.
	 */
	public static boolean BLOCK_LOGI_ENABLED = true;
	public static boolean BLOCK_LOGW_ENABLED = true;
	public static final boolean BLOCK_LOGD_ENABLED = true;
	public static final boolean BLOCK_LOGE_ENABLED = true;

	public static boolean CLEAN_LOGI_ENABLED = true;
	public static boolean CLEAN_LOGW_ENABLED = true;
	public static final boolean CLEAN_LOGD_ENABLED = true;
	public static final boolean CLEAN_LOGE_ENABLED = true;

	public static boolean NETTRAFFIC_LOGI_ENABLED = true;
	public static boolean NETTRAFFIC_LOGW_ENABLED = true;
	public static final boolean NETTRAFFIC_LOGD_ENABLED = true;
	public static final boolean NETTRAFFIC_LOGE_ENABLED = true;

	public static boolean BACKUP_LOGI_ENABLED = true;
	public static boolean BACKUP_LOGW_ENABLED = true;
	public static final boolean BACKUP_LOGD_ENABLED = true;
	public static final boolean BACKUP_LOGE_ENABLED = true;

    public static boolean AT_LOGI_ENABLED = true;
    public static boolean AT_LOGW_ENABLED = true;
    public static final boolean AT_LOGD_ENABLED = true;
    public static final boolean AT_LOGE_ENABLED = true;

    public static boolean PT_LOGI_ENABLED = true;
    public static boolean PT_LOGW_ENABLED = true;
    public static final boolean PT_LOGD_ENABLED = true;
    public static final boolean PT_LOGE_ENABLED = true;

    public static boolean DT_LOGI_ENABLED = true;
    public static boolean DT_LOGW_ENABLED = true;
    public static final boolean DT_LOGD_ENABLED = true;
    public static final boolean DT_LOGE_ENABLED = true;

    public static boolean CALLSHOW_LOGI_ENABLED = true;
    public static boolean CALLSHOW_LOGW_ENABLED = true;
    public static final boolean CALLSHOW_LOGD_ENABLED = true;
    public static final boolean CALLSHOW_LOGE_ENABLED = true;

    public static boolean CONTACTS_LOGI_ENABLED = true;
    public static boolean CONTACTS_LOGW_ENABLED = true;
    public static final boolean CONTACTS_LOGD_ENABLED = true;
    public static final boolean CONTACTS_LOGE_ENABLED = true;

    public static boolean ANTIVIRUS_LOGI_ENABLED = true;
    public static boolean ANTIVIRUS_LOGW_ENABLED = true;
    public static final boolean ANTIVIRUS_LOGD_ENABLED = true;
    public static final boolean ANTIVIRUS_LOGE_ENABLED = true;

    public static boolean SHIELD_LOGI_ENABLED = true;
    public static boolean SHIELD_LOGW_ENABLED = true;
    public static final boolean SHIELD_LOGD_ENABLED = true;
    public static final boolean SHIELD_LOGE_ENABLED = true;

    public static boolean FLOATWIN_LOGI_ENABLED = true;
    public static boolean FLOATWIN_LOGW_ENABLED = true;
    public static final boolean FLOATWIN_LOGD_ENABLED = true;
    public static final boolean FLOATWIN_LOGE_ENABLED = true;

    public static boolean V5UPDATE_LOGI_ENABLED = true;
    public static boolean V5UPDATE_LOGW_ENABLED = true;
    public static final boolean V5UPDATE_LOGD_ENABLED = true;
    public static final boolean V5UPDATE_LOGE_ENABLED = true;

    public static boolean ACCOUNTS_LOGI_ENABLED = true;
    public static boolean ACCOUNTS_LOGW_ENABLED = true;
    public static final boolean ACCOUNTS_LOGD_ENABLED = true;
    public static final boolean ACCOUNTS_LOGE_ENABLED = true;

    /**
     * setFlags
     *
     * @param flags log enabled flags
     */
    public static final void setFlags(int flags) {
        // Each module's info and warning switches follow that module's bit, while debug and error
        // switches, including the mutable main and plugin ones, are left untouched. Example: flags
        // 0x00000003 sets MAIN and PLUGIN info and warning to true and every other module's to
        // false, and 0 turns all info and warning switches off. Bits above 0x00010000 have no
        // effect.
        MAIN_LOGI_ENABLED = (flags & MAIN_FLAG) != 0 ? true : false;
        MAIN_LOGW_ENABLED = (flags & MAIN_FLAG) != 0 ? true : false;

        // PLUGIN_FLAG drives the two switches that LogUtils.logInfo and LogUtils.logWarn read.
        PLUGIN_LOGI_ENABLED = (flags & PLUGIN_FLAG) != 0 ? true : false;
        PLUGIN_LOGW_ENABLED = (flags & PLUGIN_FLAG) != 0 ? true : false;

        MISC_LOGI_ENABLED = (flags & MISC_FLAG) != 0 ? true : false;
        MISC_LOGW_ENABLED = (flags & MISC_FLAG) != 0 ? true : false;

        BLOCK_LOGI_ENABLED = (flags & BLOCK_FLAG) != 0 ? true : false;
        BLOCK_LOGW_ENABLED = (flags & BLOCK_FLAG) != 0 ? true : false;

        CLEAN_LOGI_ENABLED = (flags & CLEAN_FLAG) != 0 ? true : false;
        CLEAN_LOGW_ENABLED = (flags & CLEAN_FLAG) != 0 ? true : false;

        NETTRAFFIC_LOGI_ENABLED = (flags & NETTRAFFIC_FLAG) != 0 ? true : false;
        NETTRAFFIC_LOGW_ENABLED = (flags & NETTRAFFIC_FLAG) != 0 ? true : false;

        BACKUP_LOGI_ENABLED = (flags & BACKUP_FLAG) != 0 ? true : false;
        BACKUP_LOGW_ENABLED = (flags & BACKUP_FLAG) != 0 ? true : false;

        AT_LOGI_ENABLED = (flags & AT_FLAG) != 0 ? true : false;
        AT_LOGW_ENABLED = (flags & AT_FLAG) != 0 ? true : false;

        PT_LOGI_ENABLED = (flags & PT_FLAG) != 0 ? true : false;
        PT_LOGW_ENABLED = (flags & PT_FLAG) != 0 ? true : false;

        DT_LOGI_ENABLED = (flags & DT_FLAG) != 0 ? true : false;
        DT_LOGW_ENABLED = (flags & DT_FLAG) != 0 ? true : false;

        CALLSHOW_LOGI_ENABLED = (flags & CALLSHOW_FLAG) != 0 ? true : false;
        CALLSHOW_LOGW_ENABLED = (flags & CALLSHOW_FLAG) != 0 ? true : false;

        CONTACTS_LOGI_ENABLED = (flags & CONTACTS_FLAG) != 0 ? true : false;
        CONTACTS_LOGW_ENABLED = (flags & CONTACTS_FLAG) != 0 ? true : false;

        ANTIVIRUS_LOGI_ENABLED = (flags & ANTIVIRUS_FLAG) != 0 ? true : false;
        ANTIVIRUS_LOGW_ENABLED = (flags & ANTIVIRUS_FLAG) != 0 ? true : false;

        SHIELD_LOGI_ENABLED = (flags & SHIELD_FLAG) != 0 ? true : false;
        SHIELD_LOGW_ENABLED = (flags & SHIELD_FLAG) != 0 ? true : false;

        FLOATWIN_LOGI_ENABLED = (flags & FLOATWIN_FLAG) != 0 ? true : false;
        FLOATWIN_LOGW_ENABLED = (flags & FLOATWIN_FLAG) != 0 ? true : false;

        V5UPDATE_LOGI_ENABLED = (flags & V5UPDATE_FLAG) != 0 ? true : false;
        V5UPDATE_LOGW_ENABLED = (flags & V5UPDATE_FLAG) != 0 ? true : false;

        ACCOUNTS_LOGI_ENABLED = (flags & ACCOUNTS_FLAG) != 0 ? true : false;
        ACCOUNTS_LOGW_ENABLED = (flags & ACCOUNTS_FLAG) != 0 ? true : false;

    }

    /**
     * setLogEnv
     *
     * @param isDebug log enabled or not
     */
    public static void setLogEnv(boolean isDebug) {
        // Only the plugin and main modules are set here; every other module keeps whatever
        // setFlags last gave it. Example: setLogEnv(false) silences all LogUtils methods and
        // PluginDig's callback lines, since all four plugin switches become false.
        PLUGIN_LOGD_ENABLED = isDebug;
        PLUGIN_LOGI_ENABLED = isDebug;
        PLUGIN_LOGW_ENABLED = isDebug;
        PLUGIN_LOGE_ENABLED = isDebug;
        MAIN_LOGI_ENABLED = isDebug;
        MAIN_LOGW_ENABLED = isDebug;
        MAIN_LOGD_ENABLED = isDebug;
        MAIN_LOGE_ENABLED = isDebug;
    }

}
