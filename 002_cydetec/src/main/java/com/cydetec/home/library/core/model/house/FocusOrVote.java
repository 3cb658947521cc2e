/*
 * Two string codes that tell a follow ("focus") apart from an inventory entry.
 */
package com.cydetec.home.library.core.model.house;

public interface FocusOrVote {
    public static final String VOTE = "inventory";
    public static final String FOCUS = "focus";
}
