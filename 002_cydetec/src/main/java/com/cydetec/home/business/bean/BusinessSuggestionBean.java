/*
 * Declares an empty class with no fields or methods.
 */
package com.cydetec.home.business.bean;

public class BusinessSuggestionBean {
}
