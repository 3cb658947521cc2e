/*
 * Names the SQLite table and columns that store analytics events; extending BaseColumns adds the
 * inherited _ID row-id column name, and COLUMNS gathers the seventeen event columns declared here.
 */
package com.cydetec.sdk.analytics.internal.storage.db.table;

import android.provider.BaseColumns;

public interface AnalyticsEventTable extends BaseColumns {
    String TABLE_NAME = "events";
    // row id column is provided by BaseColumns
    String COLUMN_UCID = "ucid";
    /**
     * Stored names are short and differ from the constant names, such as pid for the product id
     * and version for the app version, so SQL must use these constants rather than the Java names.
     */
    String COLUMN_PRODUCT_ID = "pid";
    String COLUMN_SSID = "ssid";
    String COLUMN_APP_VER = "version";
    String COLUMN_SDK_VER = "sdk_ver";
    String COLUMN_CITY_ID = "cid";
    String COLUMN_NET_TYPE = "net";
    // network service provider
    String COLUMN_NET_PROVIDER = "net_provider";
    // timestamp
    String COLUMN_TIMESTAMP = "ts";
    // longitude
    String COLUMN_LONGITUDE = "longitude";
    // latitude
    String COLUMN_LATITUDE = "latitude";
    // ui code
    String COLUMN_UI_CODE = "ui_code";
    // page class name
    String COLUMN_PAGE_CLASS_NAME = "class_name";
    // referer ui code
    String COLUMN_REFERER_UI_CODE = "referer";
    // referer class name
    String COLUMN_REFERER_CLASS_NAME = "referer_class_name";
    // event id
    String COLUMN_EVENT_ID = "evt";
    // event data
    String COLUMN_EVENT_DATA = "evt_data";

    /**
     * Event columns in declaration order; it leaves out the inherited _ID, so a projection built
     * only from this array returns no row id.
     */
    String[] COLUMNS = new String[]{
            COLUMN_UCID,
            COLUMN_PRODUCT_ID,
            COLUMN_SSID,
            COLUMN_APP_VER,
            COLUMN_SDK_VER,
            COLUMN_CITY_ID,
            COLUMN_NET_TYPE,
            COLUMN_NET_PROVIDER,
            COLUMN_TIMESTAMP,
            COLUMN_LONGITUDE,
            COLUMN_LATITUDE,
            COLUMN_UI_CODE,
            COLUMN_PAGE_CLASS_NAME,
            COLUMN_REFERER_UI_CODE,
            COLUMN_REFERER_CLASS_NAME,
            COLUMN_EVENT_ID,
            COLUMN_EVENT_DATA
    };
}
