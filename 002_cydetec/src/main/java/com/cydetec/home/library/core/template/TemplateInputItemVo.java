/*
 * Describes one configurable field of a template form: its visible name and unit, hidden key and
 * value, the input kind and value type taken from the string constants, and optional select
 * options and numeric limits. Being Serializable, lists of these travel in Intent extras and come
 * back in result Intents, and the screen that shows them fills value and displayValue on submit.
 */
package com.cydetec.home.library.core.template;

import java.io.Serializable;
import java.util.List;

/**
 * 可以在页面中配置的输入框
 */
public class TemplateInputItemVo implements Serializable {
    private static final long serialVersionUID = 8879876971497055631L;
    /**
     * Values compared against input: a separator item gets no input view, and file items keep
     * their value when a form is submitted.
     */
    public static final String INPUT_TEXT = "text";
    public static final String INPUT_SELECT = "select";
    public static final String INPUT_TEXTAREA = "textarea";
    public static final String INPUT_SEPARATOR = "separator";
    public static final String INPUT_FILE = "file";

    /**
     * Values for the type field.
     */
    public static final String TYPE_STRING = "string";
    public static final String TYPE_INT = "integer";
    public static final String TYPE_FLOAT = "float";
    public static final String TYPE_YEAR   = "year";
    public static final String TYPE_DATE     = "date";
    public static final String TYPE_DATETIME = "datetime";

    public static class SelectVo implements Serializable {
        private static final long serialVersionUID = 3995883425840241925L;
        public String uri;
        public List<String> keys;
        public List<SelectKeyValue> list;
    }

    public static class SelectKeyValue implements Serializable {
        private static final long serialVersionUID = -8301856449176278365L;
        public String name;
        public String value;
        /**
         * An option can carry a nested item of its own.
         */
        public TemplateInputItemVo child;
    }

    public static class LimitVo implements Serializable {
        private static final long serialVersionUID = -8040079885702498100L;
        public int digit;
        public double max;
        public double min;
        public boolean required;
    }

    public String name;      //  用户可见的属性名
    public String unit;      //  单位
    public String key;       //  用户不可见的属性名
    public String value;     //  用户不可见的属性值
    public String input;
    public String type;
    public SelectVo select; // input为select时有效
    public LimitVo limit;
    /**
     * Filled from the second element of the collected pair when the form returns its items.
     */
    public String displayValue; // 用户可见的属性值
}
