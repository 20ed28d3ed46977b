package backend;

import com.ss.union.game.sdk.core.base.constant.CoreUrls;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.Clock;
import java.time.Duration;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stands in for the SDK's backend server, for the tests and the example: a small HTTP server on
 * loopback that answers the CoreUrls paths from the state it keeps. Answers are JSON
 * {"code":0|error,"message":...,"data":{...}}; params come from the query and from a form body.
 */
public class BackendServer {

    /** The stand-in's own legal holidays (month-day). */
    private static final List<String> HOLIDAYS = Arrays.asList("01-01", "05-01", "05-02", "05-03",
            "10-01", "10-02", "10-03", "10-04", "10-05", "10-06", "10-07");
    private static final int[] ID_WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};

    private final HttpServer server;
    /** The privacy-policy config per package. */
    public final Map<String, Boolean> privacyAutoStartVendors = new ConcurrentHashMap<>();
    /** Verified device ids: true for an adult, false for a minor. */
    private final Map<String, Boolean> adults = new ConcurrentHashMap<>();
    /** Each player's first play-time request of the day. */
    private final Map<String, LocalDateTime> firstPlay = new ConcurrentHashMap<>();
    /** The server's clock, for the play-time rules. */
    public volatile Clock clock = Clock.systemDefaultZone();

    private BackendServer(HttpServer server) {
        this.server = server;
    }

    /** Starts on 127.0.0.1; port 0 takes a free port. */
    public static BackendServer start(int port) throws IOException {
        BackendServer backend = new BackendServer(HttpServer.create(
                new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0));
        backend.privacyAutoStartVendors.put("com.ss.union.game.sdk", true);
        backend.server.createContext("/", backend::handle);
        backend.server.start();
        return backend;
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        Map<String, String> p = params(exchange.getRequestURI().getRawQuery());
        p.putAll(params(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)));
        String did = p.get("did");
        String body;
        switch (exchange.getRequestURI().getPath()) {
            case CoreUrls.Privacy.URL_PRIVACY_POLICY_CONFIG:
                body = answer("\"auto_start_vendors\":" + privacyAutoStartVendors.getOrDefault(p.get("package"), false));
                break;
            case CoreUrls.RealName.URL_REAL_NAME_VERIFY:
                Boolean adult = adultOf(p.get("id_number"), LocalDate.now(clock));
                if (adult == null || p.getOrDefault("name", "").trim().isEmpty()) {
                    body = "{\"code\":40001,\"message\":\"姓名或身份证号无效\",\"data\":{}}";
                    break;
                }
                adults.put(did, adult);
                // then answers as the device query does
            case CoreUrls.RealName.URL_DEVICE_REAL_NAME_INFO:
                body = answer("\"is_real_name_valid\":" + adults.containsKey(did) + ",\"is_adult\":" + adults.getOrDefault(did, false));
                break;
            case CoreUrls.RealName.URL_GET_ANTI_ADDICTION_INFO:
                body = playTime("ACCOUNT".equals(p.get("type")) ? "user:" + p.get("user_id") : "device:" + did, adults.get(did));
                break;
            default:
                body = "{\"code\":404,\"message\":\"no such path\",\"data\":{}}";
        }
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /**
     * 1440 minutes for a verified adult; otherwise the day's allowance (minor 90, 180 on a legal
     * holiday; unverified 60) less the minutes since the player's first request of the day.
     */
    private String playTime(String player, Boolean adult) {
        LocalDateTime now = LocalDateTime.now(clock);
        boolean holiday = HOLIDAYS.contains(now.format(DateTimeFormatter.ofPattern("MM-dd")));
        long remaining = 1440;
        if (!Boolean.TRUE.equals(adult)) {
            LocalDateTime first = firstPlay.compute(player, (k, v) ->
                    v == null || !v.toLocalDate().equals(now.toLocalDate()) ? now : v);
            int allowance = adult == null ? 60 : holiday ? 180 : 90;
            remaining = Math.max(0, allowance - Duration.between(first, now).toMinutes());
        }
        boolean prohibition = !Boolean.TRUE.equals(adult) && (now.getHour() >= 22 || now.getHour() < 8);
        return answer("\"remaining_game_time\":" + remaining + ",\"is_legal_holiday\":" + holiday
                + ",\"is_prohibition_time_for_minors\":" + prohibition);
    }

    /**
     * Adult or not from an 18-character ID number's birth date; null when its check digit or
     * birth date is wrong.
     */
    private static Boolean adultOf(String id, LocalDate today) {
        if (id == null || !id.matches("\\d{17}[\\dXx]")) {
            return null;
        }
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (id.charAt(i) - '0') * ID_WEIGHTS[i];
        }
        if ("10X98765432".charAt(sum % 11) != Character.toUpperCase(id.charAt(17))) {
            return null;
        }
        try {
            LocalDate birth = LocalDate.parse(id.substring(6, 14), DateTimeFormatter.BASIC_ISO_DATE);
            return birth.isAfter(today) ? null : !birth.plusYears(18).isAfter(today);
        } catch (DateTimeParseException e) {
            return null;
        }
    }

    private static String answer(String data) {
        return "{\"code\":0,\"message\":\"success\",\"data\":{" + data + "}}";
    }

    private static Map<String, String> params(String text) {
        Map<String, String> params = new HashMap<>();
        for (String pair : text == null || text.isEmpty() ? new String[0] : text.split("&")) {
            int eq = pair.indexOf('=');
            params.put(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8),
                    eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return params;
    }
}
