/*
 * Fixes an HttpRequest to the GET method; the addParam override returns GetRequest so chained
 * calls keep addIntParam and send.
 */
package lg.union.game.sdk.common.base.net.request.http.get;

import framework.union.game.sdk.common.base.net.http.core.request.HttpRequest;
import framework.union.game.sdk.common.base.net.http.core.request.RequestCallback;

/**
 * A request whose params go in the query.
 */
public class GetRequest extends HttpRequest {

    public GetRequest(String url) {
        super(url, "GET");
    }

    @Override
    public GetRequest addParam(String key, String value) {
        super.addParam(key, value);
        return this;
    }

    public GetRequest addIntParam(String key, int value) {
        // Stores the int as decimal text, so 5 becomes "5".
        return addParam(key, String.valueOf(value));
    }

    public void send(RequestCallback callback) {
        execute(callback);
    }
}
