/*
 * Serializable record of one price adjustment: its time, old and new price, a change text and a
 * name.
 */
package com.cydetec.home.library.core.model.house;

import java.io.Serializable;

public class AdjustMentInfoVo implements Serializable {
	private static final long serialVersionUID = 1L;

	public long time;
	public float oldPrice;
	public float newPrice;
	public String updownInfo;
	public String name;

	public AdjustMentInfoVo() {
	}
}
