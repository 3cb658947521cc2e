/*
 * Takes upload data either as ready-made items with shared params or as one flat string map,
 * checks it, and passes a DataWrapper holding the items, params and callback to the subclass. The
 * subclass's storeData runs first and its sendData second. The constructor checks the config,
 * requires a non-empty server type and builds the DigUpload that subclasses in this package reach
 * through mUploadApi.
 */
package com.cydetec.common.dig;

import android.text.TextUtils;

import com.cydetec.common.utils.java.Objects;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.Interceptor;

public abstract class DigApiClient {

    DigUpload mUploadApi;

    public DigApiClient(List<Interceptor> interceptors, DigConfig digConfig) {
        Objects.requireNonNull(digConfig);
        if (TextUtils.isEmpty(digConfig.getServerType())) {
            throw new IllegalArgumentException("serviceType can not be null, please use String of ServerType to fill it");
        }
        mUploadApi = new DigUpload(digConfig, interceptors);
    }

    /**
     * Throws for a null or empty list.
     */
    public void postMethod(List<DigPostItemData> dataList, DigCallBack callBack, DigParams digParams) {
        if (dataList == null || dataList.size() <= 0) {
            throw new IllegalArgumentException("List<DigPostItemData> data is null, data must be not null and size > =1");
        }
        DataWrapper dataWrapper = new DataWrapper(dataList, digParams, callBack);
        storeData(dataWrapper);
        sendData();
    }

    /**
     * VerifyDataTools fills the result, where code 1 means the map was rejected and its message
     * becomes the exception text. The same map then supplies both the single item and the shared
     * params.
     */
    public void postMethod(Map<String, String> data, DigCallBack callBack) {
        if (data == null || data.size() <= 0) {
            throw new IllegalArgumentException("error data map, the dataMap is null !");
        }
        VerifyDataResult verifyResult = new VerifyDataResult();
        VerifyDataTools.verifyData(data, verifyResult);
        if (verifyResult.getCode() == 1) {
            throw new IllegalArgumentException(verifyResult.getMessage());
        }
        List<DigPostItemData> dataList = new ArrayList<>();
        dataList.add(DigDataAssembleFactory.assembleDigPostItem(data));
        DigParams digParams = DigDataAssembleFactory.assembleDigParams(data);
        postMethod(dataList, callBack, digParams);
    }

    abstract void storeData(DataWrapper data);

    abstract void sendData();
}
