package com.cydetec.home.port.model;

/**
 * 重新发布成功后的广播，列表刷新一下
 */

public class RefreshAfterResendEvent {
}
