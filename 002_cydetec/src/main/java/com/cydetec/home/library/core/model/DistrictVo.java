/*
 * Serializable district record whose equality and hash depend only on id, which starts as "test"
 * when not assigned.
 */
package com.cydetec.home.library.core.model;

import java.io.Serializable;

public class DistrictVo implements Serializable {
    private static final long serialVersionUID = 1L;
    public String id = "test";
    public String name;
    public String districtName;
    public String bizcircleName;
    public String adminAddr;

    @Override
    public boolean equals(Object o) {
        // The cast is unchecked, so callers must pass only DistrictVo instances; two records that
        // both keep the default id compare equal.
        DistrictVo target = (DistrictVo) o;
        return target.id.equals(this.id);
    }

    @Override
    public int hashCode() {
        return id == null ? 0 : id.hashCode();
    }
}
