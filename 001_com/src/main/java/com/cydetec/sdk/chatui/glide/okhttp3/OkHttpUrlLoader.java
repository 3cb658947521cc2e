package com.cydetec.sdk.chatui.glide.okhttp3;

import android.support.annotation.NonNull;

import okhttp3.Call;

/**
 * Glide's OkHttp 3 loader (okhttp3-integration): image URLs are fetched with the given client.
 */
public class OkHttpUrlLoader extends com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader {

    public OkHttpUrlLoader(@NonNull Call.Factory client) {
        super(client);
    }

    public static class Factory extends com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader.Factory {
        public Factory(@NonNull Call.Factory client) {
            super(client);
        }
    }
}
