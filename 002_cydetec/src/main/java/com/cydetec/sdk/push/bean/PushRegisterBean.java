package com.cydetec.sdk.push.bean;

/**
 * A register id of one push channel. pushMethod is a PushMethodType; PushManager rewrites
 * registerId into the "key=id" form the push server binds.
 */
public class PushRegisterBean {
    public String registerId;
    public String pushMethod;

    public PushRegisterBean(String registerId, String pushMethod) {
        this.registerId = registerId;
        this.pushMethod = pushMethod;
    }
}
