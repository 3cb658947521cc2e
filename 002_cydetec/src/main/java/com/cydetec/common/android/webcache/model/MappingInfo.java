/*
 * One value of the map.json mapping that Util reads: a file name and its MIME type.
 */
package com.cydetec.common.android.webcache.model;

import android.support.annotation.Keep;

@Keep
public class MappingInfo {

    public String file;
    public String mimeType;
}
