package com.cydetec.home.main;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Serializable holder whose single field maps to the JSON key "secret".
 */
public class SecretBean implements Serializable {
    @SerializedName("secret")
    public String secret;
}
