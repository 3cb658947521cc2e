/*
 * Holds a configuration payload: a list of tab entries, two page URLs in UrlConfig, and two
 * boolean switches.
 */
package com.cydetec.home.library.core.model.login;

import java.util.ArrayList;

public class ConfigInfoVo {

    public ArrayList<ConfigItemInfoVo> tab;
    public UrlConfig h5UrlConfig;
    public boolean newHouse;
    public boolean webviewCache;

    public class UrlConfig {
        public String dataTab;
        public String resetPwd;
    }
}
