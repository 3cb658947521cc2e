/*
 * Serializable tree node for selectable options. Each node has identity and display fields, a type
 * string matching one of the radio, checkbox, date or range constants, and an optional list of
 * child nodes of the same class. Ext carries min, max and unit as strings.
 */
package com.cydetec.home.library.core.model.login;

import java.io.Serializable;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;
import java.util.ArrayList;

public class ConfigVo implements Serializable {
    /**
     * Keep this value unchanged so that data serialized earlier still deserializes into this
     * class.
     */
    private static final long serialVersionUID = -2405384691108833066L;
    public static final String KEY_WAIT = "wait";
    public static final String KEY_FINISH = "finish";
    public static final String KEY_CONTRACT = "contract";

    //单选
    public static final String TYPE_RADIO = "radio";
    //复选
    public static final String TYPE_CHECKBOX = "checkbox";
    //日期
    public static final String TYPE_DATE = "date";
    //区间
    public static final String TYPE_RANGE = "range";

    /**
     * With SOURCE retention the compiler discards this annotation, so it has no effect at runtime.
     */
    @Retention(RetentionPolicy.SOURCE)
    @Target(ElementType.FIELD)
    @interface TYPE {
    }

    public String id;
    public String key;
    public String name;
    public String value;

    public int position;
    public String type;
    public String exclusiveId;
    public String defaultValue;
    /**
     * Stays null unless it is set, so code that walks the tree must check it before iterating.
     */
    public ArrayList<ConfigVo> children;
    public Ext ext;

    public static class Ext implements Serializable {
        /**
         * Ext has its own fixed serialVersionUID because it is serialized along with its ConfigVo.
         */
        private static final long serialVersionUID = 6361975672050042773L;
        public String min;
        public String max;
        public String unit;
    }
}
