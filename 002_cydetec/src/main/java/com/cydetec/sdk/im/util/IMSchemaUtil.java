/*
 * Recognises IM deep links and group-conversation QR code URLs, and parses chat links into an
 * IMPushInfo. isIMSchemaUri is a host-only test on a raw string. parserChatSchemaUri works on an
 * already parsed Uri and reads only the query parameters that are present. isGroupConvQrcodeUrl
 * matches a URL against a fixed pair of hosts and one path. None of the methods keeps state, so
 * they can be called in any order.
 */
package com.cydetec.sdk.im.util;

import android.net.Uri;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.cydetec.common.utils.base.StringUtil;
import com.cydetec.common.utils.collect.CollectionUtil;
import com.cydetec.sdk.im.bean.IMPushInfo;

import java.util.Set;

public class IMSchemaUtil {
    private static final String HOST_IM = "im";
    private static final String PATH_CHAT = "/chat";
    private static final String PATH_CONV_QRCODE = "/cj";

    private static final String PARAM_FROM_UCID = "from_ucid";
    private static final String PARAM_CONV_ID = "conv_id";
    private static final String PARAM_CONV_TYPE = "conv_type";
    private static final String PARAM_MSG_ID = "msg_id";
    private static final String PARAM_MSG_LOCAL_ID = "msg_local_id";
    public static final String PARAM_CONV_QRCODE_SIGN = "s";

    /**
     * Only the host is compared, so the scheme and path do not matter: any string whose host is
     * exactly "im" passes. Blank input returns false without parsing.
     */
    public static boolean isIMSchemaUri(String schemaUrl) {
        boolean result = false;
        if (!StringUtil.isBlanks(schemaUrl)) {
            Uri uri = Uri.parse(schemaUrl);
            if (uri != null) {
                String host = uri.getHost();
                result = TextUtils.equals(HOST_IM, host);
            }
        }
        return result;
    }

    /**
     * Returns null unless the path is exactly "/chat" and at least one query parameter exists.
     * Each field is copied only when its parameter is present; absent ones keep IMPushInfo's
     * defaults. For "/chat?conv_id=7&conv_type=1", conv_id becomes 7, conv_type becomes 1, and
     * from_ucid, msg_id and msg_local_id stay untouched.
     */
    public static IMPushInfo parserChatSchemaUri(@NonNull Uri chatSchemaUri) {
        IMPushInfo pushInfo = null;
        String path = chatSchemaUri.getPath();
        if (TextUtils.equals(PATH_CHAT, path)) {
            Set<String> parameterNames = chatSchemaUri.getQueryParameterNames();
            if (!CollectionUtil.isEmpty(parameterNames)) {
                pushInfo = new IMPushInfo();
                if (parameterNames.contains(PARAM_FROM_UCID)) {
                    pushInfo.from_ucid = chatSchemaUri.getQueryParameter(PARAM_FROM_UCID);
                }
                if (parameterNames.contains(PARAM_CONV_ID)) {
                    // A parameter that is present but empty or non-numeric throws
                    // NumberFormatException out of this method. The same holds for the other
                    // numeric fields below, and any fields already set are lost with the
                    // exception.
                    pushInfo.conv_id = Long.parseLong(chatSchemaUri.getQueryParameter(PARAM_CONV_ID));
                }
                if (parameterNames.contains(PARAM_CONV_TYPE)) {
                    pushInfo.conv_type = Integer.parseInt(chatSchemaUri.getQueryParameter(PARAM_CONV_TYPE));
                }
                if (parameterNames.contains(PARAM_MSG_ID)) {
                    pushInfo.msg_id = Long.parseLong(chatSchemaUri.getQueryParameter(PARAM_MSG_ID));
                }
                if (parameterNames.contains(PARAM_MSG_LOCAL_ID)) {
                    pushInfo.msg_local_id = Long.parseLong(chatSchemaUri.getQueryParameter(PARAM_MSG_LOCAL_ID));
                }
            }
        }
        return pushInfo;
    }

    /**
     * True only when the host is one of the two literal hosts below and the path equals "/cj". The
     * query string is not examined, so a matching URL may still lack any sign parameter.
     */
    public static boolean isGroupConvQrcodeUrl(String url) {
        boolean result = false;
        if (!StringUtil.isBlanks(url)) {
            Uri uri = Uri.parse(url);
            if (uri != null) {
                String host = uri.getHost();
                if (TextUtils.equals(host, "imapi-test.vendor.example") || TextUtils.equals(host, "imapi.vendor.example")) {
                    result = TextUtils.equals(uri.getPath(), PATH_CONV_QRCODE);
                }
            }
        }
        return result;
    }
}
