package com.cydetec.sdk.chatui.util;

/**
 * Base of the app's constant holders (home.im.util.ConstantUtil adds its own keys).
 */
public class ConstantUtil {
}
