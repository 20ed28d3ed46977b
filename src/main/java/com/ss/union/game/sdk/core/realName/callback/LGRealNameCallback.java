/*
 * Receives the outcome of a real-name check: both flags on success, or a code and a message on
 * failure.
 */
package com.ss.union.game.sdk.core.realName.callback;

public interface LGRealNameCallback {

    void onFail(int code, String message);

    void onSuccess(boolean isRealNameValid, boolean isAdult);
}
