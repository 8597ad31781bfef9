// Stand-in of the app's API server (QDApplication.Url, paths /prod-api/...): a small working server
// on a free port of localhost, with storage in memory. Not part of the app: the tests and the
// README's start run it (ServerListener) and point the app at it with -Dwanpu.api.url.
package apiserver;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Answers every request in the envelope the app reads, {code, msg, data}: code 200 with the data,
 * 401 when the login token is missing or unknown, 500 with a message when a rule refuses.
 * Parameters come as a form, a JSON object or multipart parts, by POST or in the query.
 */
public final class ApiServer {

    /** A refusal: the code and message the app shows. */
    public static final class ApiError extends RuntimeException {
        final int code;

        public ApiError(int code, String msg) {
            super(msg);
            this.code = code;
        }

        public ApiError(String msg) {
            this(500, msg);
        }
    }

    /** One request: its parameters, uploaded files and the member its token belongs to. */
    public final class Request {
        public final String path;
        public final Map<String, String> params = new LinkedHashMap<>();
        public final Map<String, byte[]> files = new LinkedHashMap<>();
        final String token;

        Request(String path, String token) {
            this.path = path;
            this.token = token;
        }

        public String param(String name) {
            String value = params.get(name);
            if (value == null || value.isEmpty()) {
                throw new ApiError(name + " is required");
            }
            return value;
        }

        public String param(String name, String orElse) {
            String value = params.get(name);
            return value == null || value.isEmpty() ? orElse : value;
        }

        public int intParam(String name, int orElse) {
            String value = params.get(name);
            return value == null || value.isEmpty() ? orElse : (int) Double.parseDouble(value);
        }

        /** The logged-in member; a request without a valid token is refused with 401. */
        public Map<String, Object> member() {
            String id = token == null ? null : tokens.get(token);
            Map<String, Object> member = id == null ? null : members.get(id);
            if (member == null) {
                throw new ApiError(401, "login expired");
            }
            return member;
        }
    }

    public interface Route {
        Object handle(Request request);
    }

    private static final Gson GSON = new Gson();
    private final HttpServer http;
    private final Map<String, Route> routes = new ConcurrentHashMap<>();
    /** Members by id; each member is the map customerdetail answers. */
    public final Map<String, Map<String, Object>> members = new ConcurrentHashMap<>();
    /** Login tokens to member ids. */
    public final Map<String, String> tokens = new ConcurrentHashMap<>();
    /** E-mails the server would send, newest last: {to, subject, body}. */
    public final List<Map<String, String>> mails = new CopyOnWriteArrayList<>();
    /** Texts (SMS) the server would send, newest last: {to, body}. */
    public final List<Map<String, String>> texts = new CopyOnWriteArrayList<>();

    public ApiServer() throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        http.createContext("/", this::serve);
        AccountRoutes.register(this);
        ListRoutes.register(this);
        PurchaseRoutes.register(this);
        EventRoutes.register(this);
        MediaRoutes.register(this);
        StubRoutes.register(this);
    }

    public void route(String path, Route route) {
        routes.put(path, route);
    }

    public String start() {
        http.start();
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    private void serve(HttpExchange exchange) throws IOException {
        Object answer;
        int code = 200;
        String msg = "success";
        try {
            String auth = exchange.getRequestHeaders().getFirst("Authorization");
            Request request = new Request(exchange.getRequestURI().getPath(),
                    auth != null && auth.startsWith("Bearer ") ? auth.substring(7) : null);
            parse(exchange, request);
            Route route = routes.get(request.path);
            if (route == null) {
                throw new ApiError(404, "no such path: " + request.path);
            }
            answer = route.handle(request);
        } catch (ApiError e) {
            answer = null;
            code = e.code;
            msg = e.getMessage();
        } catch (RuntimeException e) {
            answer = null;
            code = 500;
            msg = String.valueOf(e.getMessage());
        }
        Map<String, Object> envelope = new LinkedHashMap<>();
        envelope.put("code", code);
        envelope.put("msg", msg);
        envelope.put("data", answer);
        byte[] body = GSON.toJson(envelope).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json;charset=UTF-8");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static void parse(HttpExchange exchange, Request request) throws IOException {
        form(exchange.getRequestURI().getRawQuery(), request.params);
        byte[] body = readAll(exchange.getRequestBody());
        String type = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"));
        if (type.startsWith("multipart/")) {
            multipart(body, type.substring(type.indexOf("boundary=") + 9), request);
        } else if (type.contains("json") && body.length > 0) {
            JsonElement json = JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
            if (json.isJsonObject()) {
                json.getAsJsonObject().entrySet().forEach(e -> request.params.put(e.getKey(),
                        e.getValue().isJsonPrimitive() ? e.getValue().getAsString() : e.getValue().toString()));
            }
        } else {
            form(new String(body, StandardCharsets.UTF_8), request.params);
        }
    }

    private static void form(String text, Map<String, String> params) {
        if (text == null || text.isEmpty()) {
            return;
        }
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            params.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
    }

    /** Text parts become parameters, file parts files (by their file name). */
    private static void multipart(byte[] body, String boundary, Request request) {
        String text = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : text.split("--" + boundary)) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) {
                continue;
            }
            String headers = part.substring(0, split);
            String content = part.substring(split + 4, Math.max(split + 4, part.length() - 2));
            String name = headers.replaceAll("(?s).*[^e]name=\"([^\"]*)\".*", "$1");
            if (headers.contains("filename=")) {
                request.files.put(headers.replaceAll("(?s).*filename=\"([^\"]*)\".*", "$1"), content.getBytes(StandardCharsets.ISO_8859_1));
            } else {
                request.params.put(name, new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            }
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        in.transferTo(out);
        return out.toByteArray();
    }

    /** A page of a list, in the shape the app's PageableList reads. */
    public static Map<String, Object> page(List<?> all, Request request) {
        // the app's lists count pages from 0 or from 1: both start at the first
        int pageNum = Math.max(1, request.intParam("pageNum", 1));
        int pageSize = request.intParam("pageSize", 10);
        int from = Math.min(all.size(), (pageNum - 1) * pageSize);
        int to = Math.min(all.size(), from + pageSize);
        Map<String, Object> page = new LinkedHashMap<>();
        page.put("list", all.subList(from, to));
        page.put("pageNum", pageNum);
        page.put("pageSize", pageSize);
        page.put("rows", all.size());
        page.put("startRowNum", from);
        page.put("totalPages", (all.size() + pageSize - 1) / pageSize);
        return page;
    }
}
