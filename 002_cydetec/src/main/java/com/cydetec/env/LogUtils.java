package com.cydetec.env;

import android.content.Context;
import android.util.Log;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.util.ArrayList;

/**
 * Every log wrapper is gated by a PLUGIN level switch, whatever tag is passed. When the switch is
 * off, the wrapper returns 0 instead of the result from Log.
 */
public class LogUtils {

    // Max number of URL to hold
    private static final int MAX_URL_SIZE = 64;

    // Application running context
    public static Context sAppContext = null;

    // The name of current process
    public static String sProcessName = null;

    // url list
    private static ArrayList<String> sUrls = null;

    /**
     * logDebug
     * 
     * @param tag debug tag
     * @param msg debug message
     */
    public static final int logDebug(String tag, String msg) {
        return LogEnv.PLUGIN_LOGD_ENABLED ? Log.d(tag, msg) : 0;
    }

    /**
     * logDebug
     * 
     * @param tag debug tag
     * @param msg debug message
     * @param tr throwable
     */
    public static final int logDebug(String tag, String msg, Throwable tr) {
        return LogEnv.PLUGIN_LOGD_ENABLED ? Log.d(tag, msg, tr) : 0;
    }

    /**
     * logInfo
     * 
     * @param tag debug tag
     * @param msg debug message
     */
    public static final int logInfo(String tag, String msg) {
        return LogEnv.PLUGIN_LOGI_ENABLED ? Log.i(tag, msg) : 0;
    }
    
    /**
     * logInfo
     * 
     * @param tag debug tag
     * @param msg debug message
     * @param tr throwable
     */
    public static final int logInfo(String tag, String msg, Throwable tr) {
        return LogEnv.PLUGIN_LOGI_ENABLED ? Log.i(tag, msg, tr) : 0;
    }
    
    /**
     * logWarn
     * 
     * @param tag debug tag
     * @param msg debug message
     */
    public static final int logWarn(String tag, String msg) {
        return LogEnv.PLUGIN_LOGW_ENABLED ? Log.w(tag, msg) : 0;
    }
    
    /**
     * logWarn
     * 
     * @param tag debug tag
     * @param msg debug message
     * @param tr throwable
     */
    public static final int logWarn(String tag, String msg, Throwable tr) {
        return LogEnv.PLUGIN_LOGW_ENABLED ? Log.w(tag, msg, tr) : 0;
    }
    
    /**
     * logError
     * 
     * @param tag debug tag
     * @param msg debug message
     */
    public static final int logError(String tag, String msg) {
        return LogEnv.PLUGIN_LOGE_ENABLED ? Log.e(tag, msg) : 0;
    }
    
    /**
     * logError
     * 
     * @param tag debug tag
     * @param msg debug message
     * @param tr throwable
     */
    public static final int logError(String tag, String msg, Throwable tr) {
        return LogEnv.PLUGIN_LOGE_ENABLED ? Log.e(tag, msg, tr) : 0;
    }
    
    /**
     * logUrl
     * 
     * @param url target url string
     */
    public static final synchronized void logUrl(String tag, String url) {
        // The file is read only on the first call. If sAppContext or sProcessName is still null
        // then, the stored history is never loaded later. The tag argument is not used.
        if (sUrls == null) {
            sUrls = new ArrayList<String>();
            loadUrlLogs();
        }
        
        // The oldest entries are dropped until there is room, so after the add the list holds at
        // most MAX_URL_SIZE entries, even when a longer list was read from file.
        while (sUrls.size() > 0 && sUrls.size() >= MAX_URL_SIZE) {
            sUrls.remove(0);
        }
            
        sUrls.add(url);
        // The whole list is rewritten on every call, under the class lock.
        saveUrlLogs();
    }
    
    /**
     * genUrlLogsFilename
     * 
     * @return url logs file name
     */
    private static final String genUrlLogsFilename() {
        String fn = "";
        fn += "netlog_";
        // This requires sProcessName to be non-null. For example, "com.app:remote" gives
        // "netlog_com.app_remote.dat".
        fn += sProcessName.replace(":", "_");
        fn += ".dat";
        
        return fn;
    }
    
    /**
     * loadUrlLogs
     */
    private static final void loadUrlLogs() {
        if (sAppContext == null || sProcessName == null || sUrls == null) {
            return;
        }
        
        FileInputStream fis = null;
        try {
            String fn = genUrlLogsFilename();
            fis = sAppContext.openFileInput(fn);
            BufferedReader reader = new BufferedReader(new InputStreamReader(fis));
            
            String url = null;
            while ((url = reader.readLine()) != null) {
                sUrls.add(url);
            }
            
            // Closing the reader also closes fis. The finally block covers the path where reading
            // throws first.
            reader.close();
        } catch (Throwable ex) {
            LogUtils.logDebug("ws000", ex.getMessage(), ex);
        } finally {
            if (fis != null) {
                try {
                    fis.close();
                } catch (Throwable ex) {
                    // ignore
                }
            }
        }
    }
    
    /**
     * saveUrlLogs
     */
    private static final void saveUrlLogs() {
        if (sAppContext == null || sProcessName == null || sUrls == null)
            return;
        
        FileOutputStream fos = null;
        try {
            String fn = genUrlLogsFilename();
            // Mode 0 is private mode, which truncates the file, so afterwards it holds exactly the
            // current list.
            fos = sAppContext.openFileOutput(fn, 0);
            BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(fos));
            
            for (String url : sUrls) {
                writer.write(url);
                writer.newLine();
            }
            
            writer.close();
        } catch (Throwable ex) {
            LogUtils.logDebug("ws000", ex.getMessage(), ex);
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (Throwable ex) {
                    // ignore
                }
            }
        }
            
    }
}
