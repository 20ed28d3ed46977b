/*
 * Base state for requests: the path below the server URL and the parameters to send.
 */
package framework.union.game.sdk.common.base.net.http.core.request;

import java.util.LinkedHashMap;
import java.util.Map;

public abstract class BaseRequest {

    protected final String url;
    protected final Map<String, String> params = new LinkedHashMap<>();

    protected BaseRequest(String url) {
        this.url = url;
    }
}
