/*
 * Checks a parameter map for the required projectId and eventId keys and writes the outcome into
 * the given VerifyDataResult.
 */
package com.cydetec.common.dig;

import java.util.Map;

/**
 * 此类提供验证参数是否合法的工具能力，如果缺少必需的 key，
 * {@link VerifyDataResult} 的 code 将被设为 1，表示参数异常。
 */
class VerifyDataTools {

    // 所有 key 定义
    static final String PROJECT_ID = "projectId";
    static final String EVENT_ID = "eventId";

    /**
     * Tests presence only, so a key mapped to null still passes. Both checks always run: a map
     * missing both keys yields code 1 and two message lines.
     */
    static void verifyData(Map<String, String> map, VerifyDataResult result) {
        String msg = "";
        int code = 0;
        if (!map.containsKey(PROJECT_ID)) {
            code = 1;
            msg = msg + String.format("%s is need params, but the value is null !", PROJECT_ID) + "\n";
        }
        if (!map.containsKey(EVENT_ID)) {
            code = 1;
            msg = msg + String.format("%s is need params, but the value is null !", EVENT_ID) + "\n";
        }
        result.setCode(code);
        result.setMessage(msg);
    }
}
