package com.cydetec.common.dig;

import java.util.List;

/**
 * One post of the dig upload, serialized by Gson: the events and the device's common fields.
 */
class DigPostData<T> {
    private List<T> list;
    private String udid;
    private String uuid;
    private String flavor;
    private String pkgName;

    void setList(List<T> list) {
        this.list = list;
    }

    void setUdid(String udid) {
        this.udid = udid;
    }

    void setUuid(String uuid) {
        this.uuid = uuid;
    }

    void setFlavor(String flavor) {
        this.flavor = flavor;
    }

    void setPkgName(String pkgName) {
        this.pkgName = pkgName;
    }
}
