package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the app's backend server (it can't be had here): a small HTTP server on 127.0.0.1
 * that serves only the endpoints the app calls, answering from backend-data.json and the request.
 * Its port is the system property "xunban.backend.port", or a free one. A call is charged each
 * minute from the payer's coins, which start at 0 and grow only by credit, so the charge is refused
 * unless a test's own credit call paid in more than 0 and enough for the fee.
 */
public class Backend {
    private final HttpServer server;
    private final JsonObject data;
    private final Map<String, Float> coins = new HashMap<>();
    private final Map<String, Double> sweet = new HashMap<>();

    private Backend(HttpServer server, JsonObject data) {
        this.server = server;
        this.data = data;
        for (JsonElement user : data.getAsJsonArray("users")) {
            coins.put(user.getAsJsonObject().get("id").getAsString(), 0f);
        }
        for (JsonElement pair : data.getAsJsonArray("sweet")) {
            JsonArray users = pair.getAsJsonObject().getAsJsonArray("users");
            sweet.put(pairKey(users.get(0).getAsString(), users.get(1).getAsString()), pair.getAsJsonObject().get("value").getAsDouble());
        }
    }

    /**
     * Pays coins into the user's account.
     */
    public synchronized void credit(int userId, float amount) {
        coins.merge(String.valueOf(userId), amount, Float::sum);
    }

    public static Backend start() throws IOException {
        JsonObject data;
        try (InputStreamReader reader = new InputStreamReader(Backend.class.getResourceAsStream("backend-data.json"), StandardCharsets.UTF_8)) {
            data = new Gson().fromJson(reader, JsonObject.class);
        }
        int port = Integer.parseInt(System.getProperty("xunban.backend.port", "0"));
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        Backend backend = new Backend(server, data);
        server.createContext("/xunban/", backend::handle);
        server.start();
        return backend;
    }

    /**
     * The server's address, as the app's host setting takes it.
     */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring("/xunban/".length());
        Map<String, String> params = form(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
        JsonObject answer;
        synchronized (this) {
            answer = answer(path, params);
        }
        byte[] body = answer.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private JsonObject answer(String path, Map<String, String> params) {
        String userId = params.get("userId");
        String oppositeId = params.get("oppositeId");
        JsonObject user = user(userId);
        if (user == null || (oppositeId != null && user(oppositeId) == null)) {
            return envelope("404", "用户不存在", null);
        }
        JsonObject res = new JsonObject();
        switch (path) {
            case "general/fee/getVideoAndTextFeeConfigByApp":
                return envelope("200", "success", feeLevels(user));
            case "config/resource":
                return envelope("200", "success", data.get("gifts"));
            case "liveRoom/checkAccountByMinute":
                return chargeMinute(userId, oppositeId);
            case "user/getUserCoreInfo":
                res.addProperty("userId", Integer.parseInt(userId));
                res.addProperty("coin", coins.get(userId));
                return envelope("200", "success", res);
            case "user/getOtherDetailInfo":
                JsonObject opposite = user(oppositeId);
                for (String key : new String[]{"id", "nickName", "sex", "age", "city"}) {
                    res.add(key, opposite.get(key));
                }
                return envelope("200", "success", res);
            case "message/getSweet":
                res.addProperty("sweetValue", sweet.getOrDefault(pairKey(userId, oppositeId), 0.0));
                return envelope("200", "success", res);
            case "activity/allowRedBagRain":
                return envelope("200", "success", new com.google.gson.JsonPrimitive(
                        sweet.getOrDefault(pairKey(userId, oppositeId), 0.0) >= data.get("redBagRainMinSweet").getAsDouble()));
            default:
                return envelope("404", "接口不存在：" + path, null);
        }
    }

    /**
     * One minute of a call: the payer pays the other user's chosen video fee, and a tenth of it
     * adds to the pair's sweet value.
     */
    private JsonObject chargeMinute(String payerId, String oppositeId) {
        int fee = selectedFee(user(oppositeId));
        float balance = coins.get(payerId);
        if (balance < fee || balance <= 0) {
            return envelope("501", "余额不足，请充值后再通话", null);
        }
        coins.put(payerId, balance - fee);
        double value = sweet.merge(pairKey(payerId, oppositeId), fee / 10.0, Double::sum);
        JsonObject res = new JsonObject();
        res.addProperty("userId", Integer.parseInt(payerId));
        res.addProperty("oppositeId", Integer.parseInt(oppositeId));
        res.addProperty("coin", fee);
        res.addProperty("userCoin", balance - fee);
        res.addProperty("sweetValue", value);
        return envelope("200", "success", res);
    }

    private int selectedFee(JsonObject user) {
        for (JsonElement level : data.getAsJsonArray("feeLevels")) {
            if (level.getAsJsonObject().get("videoGrade").getAsInt() == user.get("selectedGrade").getAsInt()) {
                return level.getAsJsonObject().get("videoFee").getAsInt();
            }
        }
        return 0;
    }

    private static String pairKey(String a, String b) {
        return a.compareTo(b) < 0 ? a + "," + b : b + "," + a;
    }

    /** The user's grade and minutes this week, and every fee level with the user's choice marked. */
    private JsonObject feeLevels(JsonObject user) {
        JsonObject chatData = new JsonObject();
        chatData.add("videoGrade", user.get("videoGrade"));
        chatData.add("thisWeekVideoDuration", user.get("thisWeekVideoDuration"));
        JsonArray levels = new JsonArray();
        for (JsonElement element : data.getAsJsonArray("feeLevels")) {
            JsonObject level = element.getAsJsonObject().deepCopy();
            level.addProperty("isSelected", level.get("videoGrade").getAsInt() == user.get("selectedGrade").getAsInt() ? 1 : 0);
            levels.add(level);
        }
        JsonObject result = new JsonObject();
        result.add("userChatData", chatData);
        result.add("videoVoiceFeeConfigList", levels);
        return result;
    }

    private JsonObject user(String id) {
        for (JsonElement element : data.getAsJsonArray("users")) {
            if (element.getAsJsonObject().get("id").getAsString().equals(id)) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    private static JsonObject envelope(String code, String message, JsonElement res) {
        JsonObject envelope = new JsonObject();
        envelope.addProperty("code", code);
        envelope.addProperty("message", message);
        envelope.add("res", res);
        return envelope;
    }

    private static Map<String, String> form(String body) {
        Map<String, String> params = new HashMap<>();
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                params.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return params;
    }
}
