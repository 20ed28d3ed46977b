/*
 * Holds the result that HttpRequest.call fills in and callbacks read; code starts at -1 and
 * message at "" until setResult runs.
 */
package framework.union.game.sdk.common.base.net.http.core.response;

/**
 * data is the whole JSON body; extra is the server time in seconds, from the Date header.
 */
public class HttpResponse<T, R> {

    public final R request;
    public T data;
    public long extra;
    /**
     * Package-private, so code outside this package reads it only through getCode.
     */
    int code = -1;
    String message = "";

    public HttpResponse(R request) {
        this.request = request;
    }

    public void setResult(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
