/*
 * String constants naming the push channels (the GeTui and Xiaomi values, plus "*" for all of
 * them), annotated with SOURCE retention so the annotation itself is dropped after compilation.
 */
package com.cydetec.sdk.push.param;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface PushMethodType {
	String GE_TUI = "getui";
	String MI_PUSH = "mipush";
	String ALL = "*";
}
