/*
 * Serves a Bundle to other processes through the ContentProvider query call. query hands the URI
 * to getCursor, which builds a new instance of the class named by the subclass's getServiceName
 * using reflection. getCursor then passes that instance the query_key parameter and returns an
 * empty cursor whose extras hold the result under BIND_NAME. Insert, update, delete and getType do
 * nothing and return null or 0.
 */
package com.cydetec.router2.ipc;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;

import com.cydetec.router2.util.LogUtil;

/**
 * IPC 远程服务端
 */

public abstract class IpcProvider extends ContentProvider {

    /**
     * The caller puts its request string in this URI query parameter, and getCursor passes it
     * through Uri.decode before handing it to the service.
     */
    public static final String QUERY_KEY = "query_key";//查询传递参数的字段
    /**
     * Key under which the service's Bundle is stored inside the cursor's extras.
     */
    public static final String BIND_NAME = "route_provider_bundle";//查询结果返回的Bundle绑定名
    private static final String TAG = "IService";

    @Override
    public boolean onCreate() {
        LogUtil.i(TAG, "[onCreate] App = " + getContext().getApplicationContext());
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        LogUtil.i(TAG, "[query] uri = " + (uri == null ? "null" : uri.toString()));
        return getCursor(uri);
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

    @NonNull
    private MatrixCursor getCursor(Uri uri) {
        IService iService = null;
        try {
            // The named class needs an accessible no-argument constructor and must implement
            // IService; otherwise the exception is caught below and iService stays null.
            Class iServiceClass = Class.forName(getServiceName());
            iService = (IService) iServiceClass.newInstance();
        } catch (Exception e) {
            LogUtil.e(TAG, "");
            e.printStackTrace();
        }

        MatrixCursor mc;
        if (iService != null) {
            String query = uri.getQueryParameter(QUERY_KEY);
            final Bundle extras = new Bundle();
            // setExtras needs API 23; the extras are handed out through getExtras instead.
            mc = new MatrixCursor(new String[0]) {
                @Override
                public Bundle getExtras() {
                    return extras;
                }
            };
            Bundle b = iService.getBundle(Uri.decode(query));
            // The service's Bundle is nested under BIND_NAME, so readers call
            // getExtras().getBundle(BIND_NAME).
            extras.putBundle(BIND_NAME, b);
        } else {
            // When the service cannot be created, the query caller receives a null cursor.
            mc = null;
        }

        return mc;
    }

    /**
     * 子类需要实现，返回服务类的全称
     *
     * @return 服务类全称
     */
    abstract String getServiceName();


}
