/*
 * Single-method contract that receives a keyword string to act on.
 */
package com.cydetec.home.common.search.action;

public interface SuggestionAction {
    public void doSuggestion(String keyWord);
}
