/*
 * Describes one tab entry, which can carry a remote image string or a local drawable resource id,
 * along with a title, identifiers and target URLs.
 */
package com.cydetec.home.library.core.model.login;

import android.support.annotation.DrawableRes;

public class ConfigItemInfoVo {

    public String title;
    public String img;
    public String hitKey;
    public String id;
    public String webUrl;

    /**
     * Set by the two- and three-argument constructors; stays 0 when the no-argument constructor is
     * used.
     */
    @DrawableRes
    public int imgRes;
    public String actionUrl;

    public ConfigItemInfoVo() {

    }

    public ConfigItemInfoVo(String title, int imgRes) {
        this.title = title;
        this.imgRes = imgRes;
    }

    public ConfigItemInfoVo(String title, int imgRes, String actionUrl) {
        this.title = title;
        this.imgRes = imgRes;
        this.actionUrl = actionUrl;

    }


    @Override
    public String toString() {
        // Only img, actionUrl and title appear in the output; id, hitKey, webUrl and imgRes are
        // not printed.
        return "ConfigItemInfoVo{" +
                "img='" + img + '\'' +
                ", actionUrl='" + actionUrl + '\'' +
                ", title='" + title + '\'' +
                '}';
    }
}
