/*
 * Describes one configurable form template: its title, editability, description and help link
 * text, the ordered list of input items, and optional corner and submit buttons; it is
 * Serializable so it can be put into an Intent. The input screen reads canUpdate, the texts, the
 * list and both buttons.
 */
package com.cydetec.home.library.core.template;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 可以在页面中配置的合同模板
 */
public class TemplateInputVo implements Serializable {
    private static final long serialVersionUID = 5190160091894522095L;
    /**
     * Decides whether inputs are editable and whether leaving the screen first asks for
     * confirmation.
     */
    public boolean canUpdate;
    public boolean canCancel;
    public String name;
    public String version;
    public String description;
    public String helpText;

    // help url，接口返回字段为helpUrl
    @SerializedName("helpUrl")
    public String helpUri;

    /**
     * Item order is the on-screen order; it must be non-null when the template is shown.
     */
    public ArrayList<TemplateInputItemVo> list;

    public String exception;
    public String error;
    /**
     * A non-null cornerButton adds a right title button; a null submitButton or one with empty
     * text hides submit.
     */
    public Button cornerButton;
    public Button submitButton;

    public static class Button implements Serializable {
        private static final long serialVersionUID = 9139414180082634862L;

        public static final String NONE = "NONE";
        public static final String CUSTOM = "CUSTOM";
        public static final String PAPERS_SAVE = "PAPERS_SAVE";
        public static final String PAPERS_SAVE_LOCAL = "PAPERS_SAVE_LOCAL";
        public static final String PAPERS_CANCEL = "PAPERS_CANCEL";
        public static final String CONTRACT_SAVE = "CONTRACT_SAVE";
        public static final String HOUSE_DELETE = "HOUSE_DELETE";

        public String type;
        public String text;
    }

}
