/*
 * Maps a conversation-detail response to a ConvCreateBean, always copying errno and error so that
 * callers can see a failure. On success it reuses ConvDetailFunc.getConvBean, which also saves the
 * conversation, its members and their users locally, and then runs the result through
 * PerfectConvUserInfoFunc.
 */
package com.cydetec.sdk.im.function;

import com.cydetec.common.log.Logg;
import com.cydetec.common.utils.json.JsonTools;
import com.cydetec.sdk.im.bean.ConvBean;
import com.cydetec.sdk.im.bean.ConvCreateBean;
import com.cydetec.sdk.im.net.response.ConvDetailResponse;

import rx.functions.Func1;

public class ConvCreateFunc implements Func1<ConvDetailResponse, ConvCreateBean> {

    private static final String TAG = ConvCreateFunc.class.getSimpleName();

    @Override
    public ConvCreateBean call(ConvDetailResponse convDetailResponse) {
        ConvCreateBean response = null;
        // A null response yields a null result. Any non-null response yields a bean, and its data
        // is left unset whenever errno is non-zero or data is missing.
        if (convDetailResponse != null) {
            response = new ConvCreateBean();
            response.errno = convDetailResponse.errno;
            response.error = convDetailResponse.error;
            if (convDetailResponse.errno == 0 && convDetailResponse.data != null) {
                ConvBean convBean = new ConvDetailFunc().getConvBean(convDetailResponse.data);
                if (convBean != null) {
                    // 完善会话中用户的信息
                    convBean = new PerfectConvUserInfoFunc().call(convBean);
                }
                response.data = convBean;
            } else {
                Logg.i(TAG, "createConv failed,convDetailResponse=" + JsonTools.toJson(convDetailResponse));
            }

        }
        return response;
    }

}
