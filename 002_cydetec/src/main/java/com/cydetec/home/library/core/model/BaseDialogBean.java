/*
 * Serializable holder of an id and a display name, used as a dialog item; either construct it
 * empty or set only the name.
 */
package com.cydetec.home.library.core.model;

import java.io.Serializable;

public class BaseDialogBean implements Serializable {

    private static final long serialVersionUID = 3535677766392241542L;
    public String id;
    public String name;

    public BaseDialogBean() {

    }

    public BaseDialogBean(String name) {
        this.name = name;
    }

}
