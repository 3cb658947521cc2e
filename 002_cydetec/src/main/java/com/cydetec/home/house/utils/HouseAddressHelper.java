/*
 * Fetches a house's address from HouseSourceApi and shows it as one slash-joined line in a dialog
 * anchored to the bottom of the screen. The private constructor builds the dialog, its text view
 * and the API client once. Every loadDataAndShowDialog call reuses them, so one helper can show
 * several houses in turn. An optional Callback brackets each request. onPreLoading runs before the
 * response arrives, and onLoadingCompleted runs on every response before the result is checked.
 */
package com.cydetec.home.house.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cydetec.home.R;
import com.cydetec.home.house.api.HouseSourceApi;
import com.cydetec.home.house.bean.add.HouseAddressVo;
import com.cydetec.home.library.core.dialog.DialogUtils;
import com.cydetec.home.library.core.dialog.SafeDialog;
import com.cydetec.home.library.core.model.Result;
import com.cydetec.home.library.core.service.ServiceGenerator;
import com.cydetec.home.library.core.service.callback.SimpleCallbackAdapter;
import com.cydetec.httpservice.adapter.callAdapter.HttpCall;

import retrofit2.Response;

/**
 * Loads a house address and shows it in a bottom dialog.
 */

public class HouseAddressHelper {
    private Context context;
    private HouseSourceApi sourceApi;
    private TextView buildingTv;
    private Dialog dialog;


    /**
     * Lets the caller show and hide its own progress UI around the request; passing null skips
     * both calls.
     */
    public interface Callback {
        void onPreLoading();

        void onLoadingCompleted();

    }


    /**
     * The constructor is private, so instances come only from this factory, and it requires an
     * Activity.
     */
    public static HouseAddressHelper create(Activity context) {
        return new HouseAddressHelper(context);
    }

    private HouseAddressHelper(Activity context) {
        this.context = context;
        this.sourceApi = ServiceGenerator.createService(HouseSourceApi.class);
        this.dialog = new SafeDialog(context,R.style.dialog_at_bottom);
        View view = LayoutInflater.from(context).inflate(R.layout.house_source_address_dialog_layout, null);
        buildingTv = (TextView) view.findViewById(R.id.house_source_resblock_tv);
        // The view was inflated with a null parent, which drops its root layout params, so full
        // width and wrapped height are set explicitly here.
        dialog.setContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        dialog.setCanceledOnTouchOutside(true);
        DialogUtils.layoutDialogAtBottom(dialog);
    }

    public void loadDataAndShowDialog(String houseId,final Callback callback) {
        HttpCall<Result<HouseAddressVo>> result = sourceApi.getHouseAddress(houseId);
        if (callback != null) {
            callback.onPreLoading();
        }
        result.enqueue(new SimpleCallbackAdapter<Result<HouseAddressVo>>(context) {
            @Override
            public void onResponse(Result<HouseAddressVo> entity, Response<?> response, Throwable throwable) {
                super.onResponse(entity, response, throwable);
                if (callback != null) {
                    callback.onLoadingCompleted();
                }
                // dataCorrect is inherited from SimpleCallbackAdapter and is read only after
                // super.onResponse has run; when it is false, or data is missing, the dialog stays
                // hidden.
                if (dataCorrect) {
                    if (entity != null && entity.data != null) {
                        HouseAddressVo addressVo = entity.data;
                        // Example: resblock "A", building null, unit "1" and house "101" give
                        // "A//1/101". part() turns null into "", so String.concat does not throw
                        // and every slash keeps its place.
                        buildingTv.setText(part(addressVo.resblockName).concat("/").concat(part(addressVo.buildingName)).concat("/").concat(part(addressVo.unitName)).concat("/").concat(part(addressVo.houseName)));
                        dialog.show();
                    }
                }
            }
        });
    }

    /**
     * Maps null to an empty string and returns any other value unchanged.
     */
    private static String part(String value) {
        return value == null ? "" : value;
    }
}
