package com.cydetec.home.library.core.template.input;

/**
 * Posted on the EventBus when a select field of a template form changes: its key (id), the shown
 * name of the choice and its value (null when cleared), so that the fields depending on it reset.
 */
public class SelectChangeEvent {
    public final String id;
    public final String name;
    public final String value;

    public SelectChangeEvent(String id, String name, String value) {
        this.id = id;
        this.name = name;
        this.value = value;
    }
}
