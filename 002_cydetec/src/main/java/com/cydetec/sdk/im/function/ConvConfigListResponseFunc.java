/*
 * RxJava step that, when a response has errno 0 and non-null data, writes the server's no-disturb
 * and sticky-top conversation id lists to the conversation table. It emits null, and a failed
 * response changes nothing locally.
 */
package com.cydetec.sdk.im.function;

import com.cydetec.sdk.im.db.DBManager;
import com.cydetec.sdk.im.net.response.BaseResponse;
import com.cydetec.sdk.im.net.response.ConvConfigList;

import java.util.List;

import rx.functions.Func1;

public class ConvConfigListResponseFunc implements Func1<BaseResponse<ConvConfigList>, Void> {

    @Override
    public Void call(BaseResponse<ConvConfigList> response) {
        if(response != null && response.errno == 0 && response.data != null) {
            // The no-disturb list is applied before the sticky-top list, and each list is passed
            // to the helper exactly as the server sent it, even if it is null.
            List<Long> disturbConvIds = response.data.nodisturb;
            DBManager.getInstance().getConvDaoHelper().updateDisturbConvs(disturbConvIds);

            List<Long> stickyTopConvIds = response.data.stickytop;
            DBManager.getInstance().getConvDaoHelper().updateStickyTopConvs(stickyTopConvIds);
        }
        return null;
    }
}
