package tech.dalnenex.framework.stubs;

/*
 * A stand-in for the Aliyun mobile push service, not the service itself: it answers the Push
 * action that aliyun-java-sdk-push sends, keeps each push in memory for delivery and prints one
 * line for it. It sends nothing to any device and checks no signature.
 * Start it with: java -cp stubs/target/stubs-1.0.0-SNAPSHOT.jar tech.dalnenex.framework.stubs.PushServiceStub PORT
 */

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

public class PushServiceStub {

    /**
     * A push kept for delivery.
     */
    public static class KeptPush {
        public final String appKey;
        public final String target;
        public final List<String> targetValues;
        public final String pushType;
        public final String title;
        public final String body;

        KeptPush(Map<String, String> query) {
            appKey = query.get("AppKey");
            target = query.get("Target");
            targetValues = Arrays.asList(query.get("TargetValue").split(","));
            pushType = query.get("PushType");
            title = query.get("Title");
            body = query.get("Body");
        }

        @Override
        public String toString() {
            return "push " + pushType + " to " + target + " " + targetValues + " of app " + appKey + ": " + title + " / " + body;
        }
    }

    private final HttpServer server;

    private final List<KeptPush> pushes = new CopyOnWriteArrayList<>();

    public PushServiceStub(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public static void main(String[] args) throws IOException {
        PushServiceStub stub = new PushServiceStub(Integer.parseInt(args[0]));
        System.out.println("push service stand-in listening on 127.0.0.1:" + stub.getPort());
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public List<KeptPush> getPushes() {
        return pushes;
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        Map<String, String> query = parse(exchange.getRequestURI().getRawQuery());
        String requestId = UUID.randomUUID().toString();
        if (!"Push".equals(query.get("Action"))) {
            answer(exchange, 400, error(requestId, "InvalidAction.NotFound", "Only the Push action is served."));
            return;
        }
        // Only these four parameters are checked here, while the Aliyun Push API also requires
        // PushType and DeviceType, which this stub accepts when they are missing.
        for (String name : new String[]{"AppKey", "Target", "TargetValue", "Body"}) {
            if (query.get(name) == null || query.get(name).isEmpty()) {
                answer(exchange, 400, error(requestId, "MissingParameter", name + " is mandatory for this action."));
                return;
            }
        }
        KeptPush push = new KeptPush(query);
        pushes.add(push);
        System.out.println(push);
        answer(exchange, 200, "{\"RequestId\":\"" + requestId + "\",\"MessageId\":\"" + UUID.randomUUID() + "\"}");
    }

    private static String error(String requestId, String code, String message) {
        return "{\"RequestId\":\"" + requestId + "\",\"Code\":\"" + code + "\",\"Message\":\"" + message + "\"}";
    }

    private static Map<String, String> parse(String rawQuery) throws UnsupportedEncodingException {
        Map<String, String> query = new HashMap<>();
        if (rawQuery != null) {
            for (String pair : rawQuery.split("&")) {
                int equals = pair.indexOf('=');
                if (equals > 0) {
                    query.put(URLDecoder.decode(pair.substring(0, equals), "UTF-8"), URLDecoder.decode(pair.substring(equals + 1), "UTF-8"));
                }
            }
        }
        return query;
    }

    private static void answer(HttpExchange exchange, int status, String json) throws IOException {
        byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json;charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
