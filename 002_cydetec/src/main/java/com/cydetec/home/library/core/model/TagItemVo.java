/*
 * Serializable tag with a name and three colour strings for its text, border and background.
 */
package com.cydetec.home.library.core.model;

import java.io.Serializable;

public class TagItemVo implements Serializable {
	public String name;
	public String color;
	public String borderColor;
	public String backgroundColor;

	public TagItemVo() {
	}
}
