/*
 * Creates the two request kinds: createRequest gives a POST HttpRequest and get gives a
 * GetRequest, both sent with execute or send, which join the path to ConfigManager's server URL.
 */
package framework.union.game.sdk.common.base.net;

import framework.union.game.sdk.common.base.net.http.core.request.HttpRequest;
import lg.union.game.sdk.common.base.net.request.http.get.GetRequest;

/**
 * Builds requests to the SDK's backend; the url is a path under the backend base URL.
 */
public class NetClient {

    /**
     * A request whose params go in a form body.
     */
    public static HttpRequest createRequest(String url) {
        return new HttpRequest(url, "POST");
    }

    /**
     * A request whose params go in the query.
     */
    public static GetRequest get(String url) {
        return new GetRequest(url);
    }
}
