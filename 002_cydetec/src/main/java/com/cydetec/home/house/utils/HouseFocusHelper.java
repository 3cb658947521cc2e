/*
 * Toggles whether the user follows a house: a nonzero isFocus sends 0 to changeHouseFocus, and
 * zero sends 1. A progress bar shows during the request. Only a correct response updates
 * houseDetailVo.isFocus, the top icon of attentionTv and the toast. After a failed request the
 * model and icon therefore still agree, and the next tap retries the same direction.
 */
package com.cydetec.home.house.utils;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.widget.TextView;

import com.cydetec.home.R;
import com.cydetec.home.house.api.HouseSourceApi;
import com.cydetec.home.house.bean.detail.HouseDetailVo;
import com.cydetec.home.library.core.LibConfig;
import com.cydetec.home.library.core.model.Result;
import com.cydetec.home.library.core.service.ServiceGenerator;
import com.cydetec.home.library.core.service.callback.SimpleCallbackAdapter;
import com.cydetec.home.library.core.util.ToastUtil;
import com.cydetec.home.library.core.view.MyProgressBar;

import retrofit2.Response;

public class HouseFocusHelper {


    public static void focusHouse(final Activity activity, final HouseDetailVo houseDetailVo, final TextView attentionTv) {
        final HouseSourceApi houseSourceApi = ServiceGenerator.createService(HouseSourceApi.class);
        final MyProgressBar progressBar = new MyProgressBar(activity);
        progressBar.show();
        // Any nonzero value counts as followed; for example, isFocus 2 sends 0 and becomes 0 on
        // success.
        if (houseDetailVo.isFocus != 0) {
            houseSourceApi.changeHouseFocus(houseDetailVo.houseId, 0).enqueue(new SimpleCallbackAdapter<Result>(activity.getBaseContext()) {
                @Override
                public void onResponse(Result entity, Response<?> response, Throwable throwable) {
                    super.onResponse(entity, response, throwable);
                    progressBar.dismiss();
                    if (dataCorrect) {
                        // The shared HouseDetailVo is changed in place, so later calls and any
                        // other holder of it see the new state.
                        houseDetailVo.isFocus = 0;
                        Drawable drawable = LibConfig.getResources().getDrawable(R.drawable.house_source_attention_unfocus);
                        attentionTv.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
                        ToastUtil.toast(R.string.house_attention_cancel);
                    }
                }
            });
        } else {
            houseSourceApi.changeHouseFocus(houseDetailVo.houseId, 1).enqueue(new SimpleCallbackAdapter<Result>(activity.getBaseContext()) {
                @Override
                public void onResponse(Result entity, Response<?> response, Throwable throwable) {
                    super.onResponse(entity, response, throwable);
                    // In this branch the progress bar is dismissed only while the activity is not
                    // finishing.
                    if (!activity.isFinishing()) {
                        progressBar.dismiss();
                    }
                    if (dataCorrect) {
                        houseDetailVo.isFocus = 1;
                        Drawable drawable = LibConfig.getResources().getDrawable(R.drawable.house_source_attention_focus);
                        attentionTv.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
                        ToastUtil.toast(R.string.house_attention);
                    }
                }
            });
        }
    }
}
