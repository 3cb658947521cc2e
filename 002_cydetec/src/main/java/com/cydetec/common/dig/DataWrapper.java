/*
 * Bundles one save request: the per-item rows, the shared params they belong to, an optional
 * callback, and an upload policy. The constructor leaves the policy at 0, so callers set it
 * afterwards.
 */
package com.cydetec.common.dig;

import java.util.List;

/**
 * Holds the dig data to be saved together with its common params and callback.
 */

class DataWrapper {
    List<DigPostItemData> mPrivateData;
    DigParams mPublicData;
    DigCallBack mCallBack;
    int mUpLoadPolicy;

    public DataWrapper(List<DigPostItemData> privateData, DigParams publicData, DigCallBack callback) {
        this.mCallBack = callback;
        this.mPrivateData = privateData;
        this.mPublicData = publicData;
    }

    @Override
    public String toString() {
        return "DataWrapper{" +
                "mPrivateData=" + mPrivateData +
                ", mPublicData=" + mPublicData +
                ", mCallBack=" + mCallBack +
                ", mUpLoadPolicy=" + mUpLoadPolicy +
                '}';
    }
}
