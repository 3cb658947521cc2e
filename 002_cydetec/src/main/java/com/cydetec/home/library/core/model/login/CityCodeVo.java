package com.cydetec.home.library.core.model.login;

import java.io.Serializable;

/**
 * The user's city: its code and name, stored after login.
 */
public class CityCodeVo implements Serializable {
    private static final long serialVersionUID = 1L;

    public String code;
    public String name;

    public CityCodeVo() {
    }

    public CityCodeVo(String code, String name) {
        this.code = code;
        this.name = name;
    }
}
