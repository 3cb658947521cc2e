package com.cydetec.common.dig;

/**
 * Outcome of VerifyDataTools.verifyData: code 0 when the data is complete, 1 with a message naming
 * what is missing.
 */
class VerifyDataResult {
    private int code;
    private String message;

    int getCode() {
        return code;
    }

    void setCode(int code) {
        this.code = code;
    }

    String getMessage() {
        return message;
    }

    void setMessage(String message) {
        this.message = message;
    }
}
