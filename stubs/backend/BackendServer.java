// Stand-in for the app's backend server, which cannot be had here: a small HTTP server on loopback
// that answers the app's requests from backend/data.json, by the requests' own parameters, and
// keeps the changes that they make while it runs.
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public class BackendServer {
    private final JsonObject data;
    private final HttpServer server;

    /** Starts on a free port of the loopback address. */
    public BackendServer() throws IOException {
        try (Reader reader = new InputStreamReader(BackendServer.class.getResourceAsStream("data.json"), StandardCharsets.UTF_8)) {
            data = new Gson().fromJson(reader, JsonObject.class);
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public String url() {
        return "http://localhost:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String body;
        if (path.startsWith("/page/")) {
            body = "<html><body><h1>" + path.substring(6) + "</h1></body></html>";
        } else {
            Map<String, String> query = new HashMap<>();
            String raw = exchange.getRequestURI().getRawQuery();
            for (String pair : raw == null ? new String[0] : raw.split("&")) {
                String[] kv = pair.split("=", 2);
                query.put(kv[0], kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
            }
            query.put("driver", exchange.getRequestHeaders().getFirst("driverId"));
            JsonObject answer = new JsonObject();
            try {
                answer.add("data", answer(path, query));
                answer.addProperty("code", 200);
                answer.addProperty("msg", "成功");
            } catch (IllegalArgumentException e) {
                answer.addProperty("code", 404);
                answer.addProperty("msg", e.getMessage());
            }
            body = answer.toString();
        }
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", (body.startsWith("<") ? "text/html" : "application/json") + "; charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        exchange.getResponseBody().write(bytes);
        exchange.close();
    }

    private synchronized JsonElement answer(String path, Map<String, String> query) {
        switch (path) {
            case "/driver/isModifyPwd": {
                JsonObject result = new JsonObject();
                result.add("needChangePwd", find("drivers", "phone", query.get("phoneNo"), "手机号未注册").get("needChangePwd"));
                return result;
            }
            case "/driver/operator": {
                JsonObject operator = find("operators", "id", driver(query.get("driver")).get("operatorId").getAsString(), "车队不存在").deepCopy();
                operator.addProperty("url", url() + operator.get("url").getAsString());
                return operator;
            }
            case "/contract/startSign":
                return page("contract/sign/", query);
            case "/contract/startSignShip":
                return page("ship-contract/sign/" + query.get("type") + "/", query);
            case "/license/sign":
                return page("license/sign/", query);
            case "/contract/url":
                return page("contract/view/", query);
            case "/contract/urlShip":
                return page("ship-contract/view/", query);
            case "/goods/details":
                return find("goods", "id", query.get("id"), "货源不存在");
            case "/goods/ship":
                return find("shipGoods", "code", query.get("code"), "船运货源不存在");
            case "/waybill/list": {
                JsonArray list = new JsonArray();
                int status = Integer.parseInt(query.get("status"));
                for (JsonElement waybill : data.getAsJsonArray("waybills")) {
                    JsonObject w = waybill.getAsJsonObject();
                    if (w.get("driverId").getAsString().equals(query.get("driver")) && (status == 0 || w.get("status").getAsInt() == status)) {
                        list.add(w);
                    }
                }
                return list;
            }
            case "/waybill/startoff": {
                JsonObject waybill = find("waybills", "orderNo", query.get("orderNo"), "运单不存在");
                if (waybill.get("status").getAsInt() != 500) throw new IllegalArgumentException("运单不在待进厂状态");
                waybill.addProperty("status", 600);
                return JsonNull.INSTANCE;
            }
            default:
                throw new IllegalArgumentException("接口不存在：" + path);
        }
    }

    /** The address of the driver's contract page of the given kind. */
    private JsonElement page(String kind, Map<String, String> query) {
        JsonObject driver = driver(query.get("driverId"));
        return new JsonPrimitive(url() + "page/" + kind + driver.get("contractNo").getAsString());
    }

    private JsonObject driver(String id) {
        return find("drivers", "id", id, "司机不存在");
    }

    private JsonObject find(String table, String key, String value, String missing) {
        for (JsonElement row : data.getAsJsonArray(table)) {
            if (row.getAsJsonObject().get(key).getAsString().equals(value)) return row.getAsJsonObject();
        }
        throw new IllegalArgumentException(missing);
    }
}
