/*
 * Event that carries a list of selected house IDs and an int saying which entry point the
 * selection came from. getHouseIdStr joins the IDs into a single string.
 */
package com.cydetec.home.library.core.model.house;

import android.support.annotation.IntDef;

import com.cydetec.common.utils.collect.CollectionUtil;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;
import java.util.ArrayList;

public class HouseSelectIdEvent {

    /**
     * 从感兴趣进入
     */
    public static final int FROM_INTEREST = 0;

    /**
     * 从收藏进入
     */
    public static final int FROM_COLLECTION = 1;

    /**
     * The IntDef has source retention, so only lint checks it. setType's parameter is not
     * annotated, so it accepts any int.
     */
    @IntDef({FROM_COLLECTION, FROM_INTEREST})
    @Target({ElementType.FIELD, ElementType.PARAMETER, ElementType.METHOD})
    @Retention(RetentionPolicy.SOURCE)
    public @interface Type {
    }

    private int type;
    /**
     * The list is stored by reference, and the getter returns that same list.
     */
    private ArrayList<String> mHouseIdList;

    public HouseSelectIdEvent(ArrayList<String> houseIdList) {
        mHouseIdList = houseIdList;
    }

    public ArrayList<String> getHouseIddList() {
        return mHouseIdList;
    }


    public void setType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    /**
     * Every ID is followed by the separator, including the last one. For example, ["a","b"] with
     * ',' gives "a,b,". When CollectionUtil reports the list as empty, the result is "".
     */
    public String getHouseIdStr(char split) {
        String resultStr;
        if (CollectionUtil.isEmpty(mHouseIdList)) {
            resultStr = "";
        } else {
            StringBuilder builder = new StringBuilder();
            for (String str : mHouseIdList) {
                builder.append(str).append(split);
            }
            resultStr = builder.toString();
        }
        return resultStr;
    }

    public String getHouseIdStr() {
        return getHouseIdStr(',');
    }

}
