// Stand-in for the ad mediation SDK (an ad service is not rebuilt): a load error.
package com.bytedance.msdk.api;

/**
 * Why a load failed: a code and a message.
 */
public class AdError {
    /** Code of a load asked with no unit id. */
    public static final int ERROR_CODE_NO_UNIT_ID = 1;

    public final int code;
    public final String message;

    public AdError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    @Override
    public String toString() {
        return "AdError{code=" + code + ", message=" + message + "}";
    }
}
