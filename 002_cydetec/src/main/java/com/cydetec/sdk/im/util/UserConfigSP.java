/*
 * Persists per-user IM settings in the private SharedPreferences file "userconfig" through one
 * process-wide instance. The user id is stored under a plain key. Every other value is stored
 * under its key plus "_" and the current user id, so setUserID must run before the per-user
 * setters for their values to land under that user. Object values are kept as JSON strings through
 * JsonTools. All writes share one Editor and call apply(), which writes to disk asynchronously
 * while the in-memory values update at once.
 */
package com.cydetec.sdk.im.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.cydetec.common.log.Logg;
import com.cydetec.common.utils.json.JsonTools;
import com.cydetec.sdk.im.net.response.AccountConfigInfo;
import com.cydetec.sdk.im.net.response.MsgConfigInfo;

public class UserConfigSP {
    private static final String TAG = "UserConfigSP";

    /**
     * Key names for the entries. USER_CONFIG is used as the preferences file name rather than as
     * an entry key.
     */
    public static interface IUserConfigKey{
        String USER_CONFIG = "userconfig";
        String USER_ID = "userID";
        String LATEST_SEQ = "latestSeq";
        String MSG_CONFIG = "msgConfig";
        String OFFICIAL_ACCOUNT_CONFIG = "im.officialAccountConfig";
        String OFFICIAL_ACCOUNT_LIST = "im.officialAccountList";
        String SERVER_TIME_DIFFERENCE = "serverTimeDifference";
    }

    private static volatile UserConfigSP mInstance = null;
    private SharedPreferences mPreferences;
    private SharedPreferences.Editor mEditor;


    /**
     * Double-checked locking on the volatile field. Only the first caller's context builds the
     * instance; contexts passed on later calls are ignored.
     */
    public static UserConfigSP getInstance(Context context){
        if(mInstance == null){
            synchronized (UserConfigSP.class){
                if(mInstance == null){
                    mInstance = new UserConfigSP(context);
                }
            }
        }
        return mInstance;
    }

    private UserConfigSP(Context context){
        mPreferences = context.getSharedPreferences(IUserConfigKey.USER_CONFIG, Context.MODE_PRIVATE);
        if(mPreferences != null){
            mEditor = mPreferences.edit();
        }
    }

    /**
     * Stored without the user suffix, because every suffixed key is built by reading this value
     * back.
     */
    public void setUserID(String userID){
        if(mEditor != null){
            mEditor.putString(IUserConfigKey.USER_ID, userID);
            mEditor.apply();
        }
    }

    public String getUserID(){
        String userID = null;
        if(mPreferences != null){
            userID = mPreferences.getString(IUserConfigKey.USER_ID, null);
        }
        return userID;
    }

    public void setLastestSeq(int lastestSeq){
        if(mEditor != null){
            mEditor.putInt(getUserConfigKey(IUserConfigKey.LATEST_SEQ), lastestSeq);
            mEditor.apply();
        }
    }

    /**
     * Returns 0 when nothing is stored for the current user, including right after switching to a
     * user who never saved a sequence.
     */
    public int getLastestSeq(){
        int lastestSeq = 0;
        if(mPreferences != null){
            lastestSeq = mPreferences.getInt(getUserConfigKey(IUserConfigKey.LATEST_SEQ), 0);
        }
        return lastestSeq;
    }

    public void setMsgConfig(MsgConfigInfo config){
        if(config != null && mEditor != null){
            mEditor.putString(getUserConfigKey(IUserConfigKey.MSG_CONFIG), JsonTools.toJson(config));
            mEditor.apply();
        }
    }

    /**
     * When no entry exists, null is handed to JsonTools.fromJson. Any exception that call throws
     * reaches the caller, because nothing is caught here.
     */
    public MsgConfigInfo getMsgConfig() {
        MsgConfigInfo config = null;
        if(mPreferences != null){
            config = JsonTools.fromJson(mPreferences.getString(getUserConfigKey(IUserConfigKey.MSG_CONFIG), null), MsgConfigInfo.class);
        }
        return config;
    }

    public void setServerTimeDifference(long timeDifference) {
        if(mEditor != null){
            mEditor.putLong(getUserConfigKey(IUserConfigKey.SERVER_TIME_DIFFERENCE), timeDifference);
            mEditor.apply();
        }
    }

    public long getServerTimeDifference() {
        long timeDifference = 0l;
        if (mPreferences != null) {
            timeDifference = mPreferences.getLong(getUserConfigKey(IUserConfigKey.SERVER_TIME_DIFFERENCE), 0l);
        }
        return timeDifference;
    }

    public void setOfficialAccountConfig(AccountConfigInfo configInfo) {
        if(configInfo != null && mEditor != null){
            mEditor.putString(getUserConfigKey(IUserConfigKey.OFFICIAL_ACCOUNT_CONFIG), JsonTools.toJson(configInfo));
            mEditor.apply();
        }
    }

    /**
     * Any exception while parsing the stored JSON is logged together with the raw string, and the
     * method then returns null.
     */
    public AccountConfigInfo getOfficialAccountConfig() {
        AccountConfigInfo configInfo = null;
        if(mPreferences != null){
            String officalAccountConfigData = mPreferences.getString(getUserConfigKey(IUserConfigKey.OFFICIAL_ACCOUNT_CONFIG), null);
            try {
                configInfo = JsonTools.fromJson(officalAccountConfigData, AccountConfigInfo.class);
            } catch(Exception e){
                Logg.e(TAG, "getOfficialAccountConfig error,officalAccountConfigData[" + officalAccountConfigData + "]", e);
            }
        }
        return configInfo;
    }

    /**
     * For example, "latestSeq" with user id "u1" gives "latestSeq_u1". With no user id stored,
     * StringBuilder appends the text "null", giving "latestSeq_null".
     */
    private String getUserConfigKey(String configKey){
        return new StringBuilder(configKey).append("_").append(getUserID()).toString();
    }
}
