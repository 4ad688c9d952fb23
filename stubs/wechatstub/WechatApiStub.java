/*
 * A stand-in for the WeChat API server, which cannot be reached from here. It serves only the
 * endpoints this library calls, on 127.0.0.1, and keeps uploaded media and live rooms in memory.
 * Start it with `main PORT`, or in-process with `new WechatApiStub(0)`.
 */
package wechatstub;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Pattern;

public class WechatApiStub {

    private interface Endpoint {
        JSONObject handle(HttpExchange exchange, Map<String, String> query, byte[] body);
    }

    private final HttpServer server;

    // The server has no executor of its own, so every exchange runs on its one dispatcher thread.
    private final Map<String, byte[]> media = new HashMap<>();

    private final List<JSONObject> rooms = new ArrayList<>();

    public WechatApiStub(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        serve("/cgi-bin/media/upload", "POST", this::upload);
        serve("/wxaapi/broadcast/room/create", "POST", this::createRoom);
        serve("/wxa/business/getliveinfo", "POST", this::listRooms);
        serve("/wxaapi/broadcast/room/getpushurl", "GET", this::pushUrl);
        server.start();
    }

    public static void main(String[] args) throws IOException {
        WechatApiStub stub = new WechatApiStub(Integer.parseInt(args[0]));
        System.out.println("WeChat API stand-in listening on http://127.0.0.1:" + stub.getPort());
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private void serve(String path, String method, Endpoint endpoint) {
        server.createContext(path, exchange -> {
            Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
            byte[] body = read(exchange.getRequestBody());
            JSONObject result;
            String token = query.get("access_token");
            // Any non-empty token passes this check, while the real WeChat server rejects tokens
            // it did not issue.
            if (token == null || token.isEmpty()) {
                result = error(41001, "access_token missing");
            } else if (!method.equals(exchange.getRequestMethod())) {
                result = error("GET".equals(method) ? 43001 : 43002, "require " + method + " method");
            } else {
                try {
                    result = endpoint.handle(exchange, query, body);
                } catch (RuntimeException e) {
                    result = error(47001, "data format error: " + e.getMessage());
                }
            }
            byte[] out = result.toJSONString().getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            exchange.sendResponseHeaders(200, out.length);
            exchange.getResponseBody().write(out);
            exchange.close();
        });
    }

    private JSONObject upload(HttpExchange exchange, Map<String, String> query, byte[] body) {
        String type = query.get("type");
        if (type == null || type.isEmpty()) {
            return error(40004, "invalid media type");
        }
        byte[] file = part(exchange.getRequestHeaders().getFirst("Content-Type"), body, "media");
        if (file == null) {
            return error(41005, "media data missing");
        }
        String mediaId = UUID.randomUUID().toString().replace("-", "");
        media.put(mediaId, file);
        JSONObject result = new JSONObject();
        result.put("type", type);
        result.put("media_id", mediaId);
        result.put("created_at", System.currentTimeMillis() / 1000);
        return result;
    }

    private JSONObject createRoom(HttpExchange exchange, Map<String, String> query, byte[] body) {
        JSONObject cond = json(body);
        String name = cond.getString("name");
        if (name == null || name.isEmpty()) {
            return error(47001, "name missing");
        }
        if (!media.containsKey(cond.getString("coverImg"))) {
            return error(40007, "invalid media_id for coverImg");
        }
        JSONObject room = new JSONObject(true);
        room.put("roomid", (long) rooms.size() + 1);
        room.put("name", name);
        room.put("cover_img", cond.getString("coverImg"));
        room.put("start_time", cond.getLong("startTime"));
        room.put("end_time", cond.getLong("endTime"));
        room.put("anchor_name", cond.getString("anchorName"));
        rooms.add(room);
        return ok().fluentPut("roomId", room.getLong("roomid"));
    }

    private JSONObject listRooms(HttpExchange exchange, Map<String, String> query, byte[] body) {
        JSONObject cond = json(body);
        int from = Math.min(Math.max(cond.getIntValue("start"), 0), rooms.size());
        Integer limit = cond.getInteger("limit");
        int to = limit == null ? rooms.size() : Math.min(from + Math.max(limit, 0), rooms.size());
        long now = System.currentTimeMillis() / 1000;
        JSONArray page = new JSONArray();
        for (JSONObject room : rooms.subList(from, to)) {
            Long start = room.getLong("start_time");
            Long end = room.getLong("end_time");
            // 101 live, 102 not started yet, 103 ended
            int status = start != null && now < start ? 102 : end != null && now > end ? 103 : 101;
            // Only statuses 101 to 103 are derived here from the room times, while the real WeChat
            // API also reports other states, such as paused or expired rooms.
            page.add(((JSONObject) room.clone()).fluentPut("live_status", status));
        }
        return ok().fluentPut("total", rooms.size()).fluentPut("room_info", page);
    }

    private JSONObject pushUrl(HttpExchange exchange, Map<String, String> query, byte[] body) {
        String roomId = query.get("roomId");
        for (JSONObject room : rooms) {
            if (room.getString("roomid").equals(roomId)) {
                String host = exchange.getRequestHeaders().getFirst("Host");
                return ok().fluentPut("pushAddr", "rtmp://" + host + "/live/" + roomId);
            }
        }
        return error(47003, "room not found: " + roomId);
    }

    private static JSONObject ok() {
        return error(0, "ok");
    }

    private static JSONObject error(int errcode, String errmsg) {
        return new JSONObject(true).fluentPut("errcode", errcode).fluentPut("errmsg", errmsg);
    }

    private static JSONObject json(byte[] body) {
        JSONObject json = JSON.parseObject(new String(body, StandardCharsets.UTF_8));
        return json == null ? new JSONObject() : json;
    }

    /**
     * The named part of a multipart/form-data body, or null when it has none.
     */
    private static byte[] part(String contentType, byte[] body, String name) {
        int at = contentType == null ? -1 : contentType.indexOf("boundary=");
        if (at < 0) {
            return null;
        }
        String boundary = "--" + contentType.substring(at + "boundary=".length()).split(";")[0].replace("\"", "");
        // ISO-8859-1 maps every byte to one char and back, so the file's bytes survive the split.
        for (String part : new String(body, StandardCharsets.ISO_8859_1).split(Pattern.quote(boundary))) {
            int headerEnd = part.indexOf("\r\n\r\n");
            if (headerEnd >= 0 && part.substring(0, headerEnd).contains("name=\"" + name + "\"")) {
                return part.substring(headerEnd + 4, part.length() - 2).getBytes(StandardCharsets.ISO_8859_1);
            }
        }
        return null;
    }

    private static Map<String, String> query(String rawQuery) throws IOException {
        Map<String, String> query = new HashMap<>();
        if (rawQuery != null) {
            for (String pair : rawQuery.split("&")) {
                String[] keyValue = pair.split("=", 2);
                query.put(URLDecoder.decode(keyValue[0], "UTF-8"), keyValue.length > 1 ? URLDecoder.decode(keyValue[1], "UTF-8") : "");
            }
        }
        return query;
    }

    private static byte[] read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }
}
