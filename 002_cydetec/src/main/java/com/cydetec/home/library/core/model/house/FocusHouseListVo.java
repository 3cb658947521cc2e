/*
 * Serializable entry in a list of followed houses: the house, a selection flag and the reason for
 * following. Equality and hash use only the house id, so the selection flag and the reason never
 * affect set or map lookups.
 */
package com.cydetec.home.library.core.model.house;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class FocusHouseListVo implements Serializable {
    private static final long serialVersionUID = 6865860240918152195L;
    public boolean isChecked;
    public HouseSourceListVo houseInfo;

    @SerializedName("focusReason")
    public String focusReason;

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        FocusHouseListVo target = (FocusHouseListVo) o;
        // Both this entry and the other must have a non-null houseInfo with a non-null houseID,
        // since both are dereferenced here.
        return houseInfo.houseID.equals(target.houseInfo.houseID);
    }

    @Override
    public int hashCode() {
        // Must match equals, so it too reads houseInfo.houseID and needs both to be non-null.
        return houseInfo.houseID.hashCode();
    }
}
