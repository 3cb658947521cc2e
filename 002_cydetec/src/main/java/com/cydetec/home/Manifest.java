/*
 * Declares two permission name strings as constants inside a nested permission class.
 */
package com.cydetec.home;

public final class Manifest {
	public static final class permission {
		public static final String home = "getui.permission.GetuiService.com.cydetec.home";

		public static final String MIPUSH_RECEIVE = "com.cydetec.home.permission.MIPUSH_RECEIVE";
	}
}
