package com.cydetec.sdk.push.service;

import com.igexin.sdk.PushService;

/**
 * The app's Getui push service, started by com.igexin.sdk.PushManager.initialize. Getui runs in it
 * and delivers the client id and messages to GeTuiPushIntentService.
 */
public class GeTuiPushService extends PushService {
}
