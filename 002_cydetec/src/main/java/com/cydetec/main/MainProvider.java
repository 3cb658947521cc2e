package com.cydetec.main;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.BundleCompat;

import com.cydetec.svcmanager.ServiceManager;

/**
 * The core (persistent) process's provider: other processes call it for the services added in
 * that process. Its authority is its class name.
 */
public class MainProvider extends ContentProvider {

    public static final Uri URI = Uri.parse("content://" + MainProvider.class.getName());

    /**
     * call(URI, METHOD_GET_SERVICE, name, null) answers a Bundle holding the service's binder
     * under KEY_BINDER (none when the core process has no such service).
     */
    public static final String METHOD_GET_SERVICE = "getService";

    public static final String KEY_BINDER = "binder";

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Bundle call(String method, String arg, Bundle extras) {
        if (METHOD_GET_SERVICE.equals(method)) {
            Bundle result = new Bundle();
            BundleCompat.putBinder(result, KEY_BINDER, ServiceManager.getLocalService(arg));
            return result;
        }
        return super.call(method, arg, extras);
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return null;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
