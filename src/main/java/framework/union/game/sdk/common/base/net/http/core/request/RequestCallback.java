/*
 * Gives empty default methods, so a subclass overrides only the outcomes it needs; HttpRequest
 * calls exactly one of them per execute.
 */
package framework.union.game.sdk.common.base.net.http.core.request;

import framework.union.game.sdk.common.base.net.http.core.response.HttpResponse;

/**
 * Receives the outcome of a request on the main thread.
 */
public abstract class RequestCallback {

    public void onUpdateSuccess(BaseRequest request, HttpResponse response) {
    }

    public void onUpdateFailure(BaseRequest request, HttpResponse response) {
    }
}
