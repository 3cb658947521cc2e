package com.cydetec.loader2;

import android.os.RemoteException;

import com.cydetec.i.IPluginDownloadListener;
import com.cydetec.i.IPluginDownloader;

import java.util.HashMap;
import java.util.Map;

public class PluginDownLoader extends IPluginDownloader.Stub {

    private IPluginDownloadListener mPluginDownloadListener;
    private String mUrl;
    private HashMap<String, String> mMap;

    @Override
    public void setUrl(String url) throws RemoteException {
        mUrl = url;
    }

    @Override
    public void setPluginDownloadListen(IPluginDownloadListener pluginDownloadListen) throws RemoteException {
        mPluginDownloadListener = pluginDownloadListen;
    }

    @Override
    public void start(String pluginName) throws RemoteException {
        // pluginName is not used; this relies on the URL, headers and listener set earlier, each
        // still null if its setter was never called.
        PluginUpdateManager.start(mUrl, mMap, mPluginDownloadListener);
    }

    @Override
    public void setHeadParams(Map headParams) throws RemoteException {
        try {
            // A null map is stored as null; any other non-HashMap fails here, leaving the earlier
            // headers in place.
            mMap = (HashMap<String, String>) headParams;
        } catch (Exception e) {
            // maps that are not a HashMap are ignored
        }
    }
}
