/*
 * Sends one request off the main thread and reports its outcome on the main thread. execute adds
 * the device and account ids to the shared params map, and call encodes that map and sends it as
 * the URL query for GET or as a form body otherwise. call then parses the reply as JSON into an
 * HttpResponse, and that response's code decides which callback method runs.
 */
package framework.union.game.sdk.common.base.net.http.core.request;

import com.ss.union.game.sdk.core.app.AppInfo;
import com.ss.union.game.sdk.core.base.account.AccountUtils;
import com.ss.union.game.sdk.core.base.config.ConfigManager;

import framework.union.game.sdk.common.base.net.http.core.response.HttpResponse;
import union.game.sdk.core.base.common.utils.MediationThreads;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;

/**
 * One call to the backend. A JSON body whose code is 0 is a success; any other code, or an I/O
 * error, is a failure. The callback runs on the main thread.
 */
public class HttpRequest extends BaseRequest {

    /**
     * Passed to setRequestMethod as given; only the exact string "GET" puts params in the URL, and
     * any other value sends a form body.
     */
    private final String method;

    public HttpRequest(String url, String method) {
        super(url);
        this.method = method;
    }

    public HttpRequest addParam(String key, String value) {
        params.put(key, value);
        return this;
    }

    public void execute(final RequestCallback callback) {
        // Every request carries the device id, and the account id when one is signed in.
        params.put("did", AppInfo.get().getDid());
        if (AccountUtils.getUserId() != null) {
            params.put("user_id", AccountUtils.getUserId());
        }
        // Network I/O runs on the background pool; inside the lambdas this still means the
        // request, so callbacks receive the request itself.
        MediationThreads.execute(() -> {
            HttpResponse<JSONObject, HttpRequest> response = call();
            MediationThreads.runOnMainThread(() -> {
                // Only a JSON code of exactly 0 counts as success: an HTTP 200 whose body has no
                // code field gets code 200 and goes to onUpdateFailure.
                if (response.getCode() == 0) {
                    callback.onUpdateSuccess(this, response);
                } else {
                    callback.onUpdateFailure(this, response);
                }
            });
        });
    }

    private HttpResponse<JSONObject, HttpRequest> call() {
        HttpResponse<JSONObject, HttpRequest> response = new HttpResponse<>(this);
        try {
            StringBuilder query = new StringBuilder();
            for (Map.Entry<String, String> param : params.entrySet()) {
                // Joins pairs with '&' and encodes key and value, so did "a b" and user_id "7"
                // give did=a+b&user_id=7; a null value is encoded as the text "null".
                query.append(query.length() == 0 ? "" : "&").append(URLEncoder.encode(param.getKey(), "UTF-8"))
                        .append('=').append(URLEncoder.encode(String.valueOf(param.getValue()), "UTF-8"));
            }
            boolean get = "GET".equals(method);
            String address = ConfigManager.getServerUrl() + url + (get ? "?" + query : "");
            HttpURLConnection connection = (HttpURLConnection) new URL(address).openConnection();
            connection.setRequestMethod(method);
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            if (!get) {
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(query.toString().getBytes(StandardCharsets.UTF_8));
                }
            }
            int status = connection.getResponseCode();
            // Falls back to the local clock when there is no Date header; the value is cut down to
            // seconds, so 5000 ms gives 5.
            response.extra = connection.getHeaderFieldDate("Date", System.currentTimeMillis()) / 1000L;
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            // Statuses of 400 and above are read from the error stream, so a JSON error body is
            // still parsed; a null stream leaves the body empty.
            try (InputStream in = status < 400 ? connection.getInputStream() : connection.getErrorStream()) {
                byte[] buffer = new byte[4096];
                for (int n; in != null && (n = in.read(buffer)) > 0; ) {
                    body.write(buffer, 0, n);
                }
            }
            JSONObject json = new JSONObject(body.toString("UTF-8"));
            response.data = json;
            response.setResult(json.optInt("code", status), json.optString("message"));
        } catch (Exception e) {
            // Any exception ends here with code -1 and the exception's text as message, including
            // a 10-second timeout and a body that is empty or not JSON.
            response.setResult(-1, String.valueOf(e));
        }
        return response;
    }
}
