package com.cydetec.sdk.chatui.conv.chat.emoticon;

import android.support.annotation.NonNull;

import com.cydetec.common.log.Logg;
import com.cydetec.common.utils.json.JsonTools;
import com.cydetec.sdk.chatui.conv.bean.GifEmoticonManageBean;
import com.cydetec.sdk.im.IMManager;
import com.cydetec.sdk.im.net.api.IMHeaderInterceptor;
import com.cydetec.sdk.im.net.api.IMUri;
import com.cydetec.sdk.im.param.IMParam;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 表情包：the stickers the IM server offers (emoticon/list), loaded once per process. Loading
 * needs an open IM; until the list has arrived it is empty.
 */
public class EmoticonManager {
    private static final String TAG = "EmoticonManager";
    private static final String PATH_EMOTICON_LIST = "emoticon/list";

    private static volatile EmoticonManager sInstance;

    private final List<GifEmoticonManageBean> mStickerList = new ArrayList<>();
    private boolean mLoading;

    public static EmoticonManager getInstance() {
        if (sInstance == null) {
            synchronized (EmoticonManager.class) {
                if (sInstance == null) {
                    sInstance = new EmoticonManager();
                }
            }
        }
        return sInstance;
    }

    private EmoticonManager() {
        load();
    }

    /**
     * The stickers loaded so far; an empty list starts a new load.
     */
    @NonNull
    public synchronized List<GifEmoticonManageBean> getStickerList() {
        if (mStickerList.isEmpty()) {
            load();
        }
        return new ArrayList<>(mStickerList);
    }

    private synchronized void load() {
        final IMParam imParam = IMManager.getInstance().getIMParam();
        if (mLoading || imParam == null) {
            return;
        }
        mLoading = true;
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(new IMHeaderInterceptor(IMManager.getInstance().getContext(), imParam))
                .build();
        Request request = new Request.Builder().url(IMUri.getUriBase(imParam.serverEnv) + PATH_EMOTICON_LIST).build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Logg.w(TAG, "load stickers failed", e);
                onLoaded(null);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                List<GifEmoticonManageBean> stickers = null;
                try {
                    EmoticonListResponse body = response.body() == null ? null
                            : JsonTools.fromJson(response.body().string(), EmoticonListResponse.class);
                    stickers = body != null && body.errno == 0 && body.data != null ? body.data.list : null;
                } finally {
                    onLoaded(stickers);
                }
            }
        });
    }

    private synchronized void onLoaded(List<GifEmoticonManageBean> stickers) {
        mLoading = false;
        if (stickers != null) {
            mStickerList.clear();
            mStickerList.addAll(stickers);
        }
    }

    /**
     * {"errno": 0, "data": {"list": [{"id", "name", "pId", "url"}, ...]}}
     */
    private static class EmoticonListResponse {
        int errno;
        EmoticonListData data;
    }

    private static class EmoticonListData {
        List<GifEmoticonManageBean> list;
    }
}
