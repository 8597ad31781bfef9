// Part of the API server stand-in (see ApiServer).
package apiserver;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.security.SecureRandom;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * The server's account endpoints: registering with a code sent by e-mail, logging in by e-mail
 * and password, a new password by e-mail code, the member's profile, and uploads. Members live in
 * ApiServer.members (the map customerdetail answers), their passwords and e-mail codes here.
 * Uploads go to a small file host beside the server, as they would to the cloud store the path
 * names, and are served from the URL the upload answers.
 */
final class AccountRoutes {

    private static final SecureRandom RANDOM = new SecureRandom();

    static void register(ApiServer server) {
        Map<String, String> passwords = new ConcurrentHashMap<>();
        Map<String, String> codes = new ConcurrentHashMap<>();
        AtomicInteger ids = new AtomicInteger();

        server.route("/prod-api/checkEmailExist", request -> byEmail(server, request.param("email")) == null ? 0 : 1);

        server.route("/prod-api/sendemailcode", request -> {
            String email = request.param("email");
            if (!email.contains("@")) {
                throw new ApiServer.ApiError("invalid e-mail address");
            }
            String code = String.format("%06d", RANDOM.nextInt(1_000_000));
            codes.put(email, code);
            Map<String, String> mail = new LinkedHashMap<>();
            mail.put("to", email);
            mail.put("subject", "Verification code");
            mail.put("body", "Your verification code is " + code);
            server.mails.add(mail);
            return 1;
        });

        server.route("/prod-api/register", request -> {
            String email = request.param("email");
            String password = request.param("password");
            if (byEmail(server, email) != null) {
                throw new ApiServer.ApiError("e-mail already registered");
            }
            useCode(codes, email, request.param("code"));
            String id = String.valueOf(ids.incrementAndGet());
            Map<String, Object> member = new ConcurrentHashMap<>();
            member.put("id", Integer.valueOf(id));
            member.put("email", email);
            member.put("nickname", email.substring(0, email.indexOf('@')));
            member.put("lastname", "");
            member.put("mobile", "");
            member.put("image", "");
            member.put("province", "");
            member.put("city", "");
            member.put("county", "");
            member.put("zipcode", "");
            member.put("recommondCode", UUID.randomUUID().toString().substring(0, 8).toUpperCase());
            member.put("lx", "0");
            member.put("capacitys", "1024");
            member.put("useCapacitys", "0");
            Map<String, Object> counts = new ConcurrentHashMap<>();
            for (String count : new String[] {"fans", "contacts", "follows", "comments"}) {
                counts.put(count, 0);
            }
            member.put("reportMap", counts);
            passwords.put(id, password);
            server.members.put(id, member);
            return 1;
        });

        server.route("/prod-api/loginByPassword", request -> {
            Map<String, Object> member = byEmail(server, request.param("email"));
            String id = member == null ? null : String.valueOf(member.get("id"));
            if (id == null || !request.param("password").equals(passwords.get(id))) {
                throw new ApiServer.ApiError("wrong e-mail or password");
            }
            String token = UUID.randomUUID().toString();
            server.tokens.put(token, id);
            Map<String, Object> answer = new LinkedHashMap<>();
            answer.put("access_token", token);
            answer.put("token_type", "Bearer");
            answer.put("expires_in", 86400);
            return answer;
        });

        // A new password ends every login of the member.
        server.route("/prod-api/forgetpwd/update", request -> {
            String email = request.param("email");
            String password = request.param("password");
            Map<String, Object> member = byEmail(server, email);
            if (member == null) {
                throw new ApiServer.ApiError("e-mail not registered");
            }
            useCode(codes, email, request.param("code"));
            String id = String.valueOf(member.get("id"));
            passwords.put(id, password);
            server.tokens.values().removeIf(id::equals);
            return 1;
        });

        server.route("/prod-api/customerdetail", request -> request.member());

        // The type says which fields change: 1 mobile, 2 nickname and lastname, 3 image (the
        // avatar's URL), 4 county (the picked address), 5 zipcode.
        server.route("/prod-api/customer/updatepersonalinfo", request -> {
            Map<String, Object> member = request.member();
            String[] fields;
            switch (request.param("type")) {
                case "1": fields = new String[] {"mobile"}; break;
                case "2": fields = new String[] {"nickname", "lastname"}; break;
                case "3": fields = new String[] {"image"}; break;
                case "4": fields = new String[] {"county"}; break;
                case "5": fields = new String[] {"zipcode"}; break;
                default: throw new ApiServer.ApiError("unknown type");
            }
            Map<String, String> values = new LinkedHashMap<>();
            for (String field : fields) {
                values.put(field, field.equals("lastname") ? request.param(field, "") : request.param(field));
            }
            member.putAll(values);
            return 1;
        });

        Map<String, byte[]> files = new ConcurrentHashMap<>();
        String fileHost = fileHost(files);
        server.route("/prod-api/aliyun/oss/uploadToQqOSSYun", request -> {
            Map.Entry<String, byte[]> file = request.files.isEmpty() ? null : request.files.entrySet().iterator().next();
            if (file == null) {
                throw new ApiServer.ApiError("file is required");
            }
            // a file store keeps the uploaded file's extension
            String name = UUID.randomUUID().toString().replace("-", "") + file.getKey().replaceAll("^.*?(\\.[^.]*)?$", "$1");
            files.put(name, file.getValue());
            return fileHost + "/" + name;
        });
    }

    private static Map<String, Object> byEmail(ApiServer server, String email) {
        for (Map<String, Object> member : server.members.values()) {
            if (email.equalsIgnoreCase(String.valueOf(member.get("email")))) {
                return member;
            }
        }
        return null;
    }

    /** The code last sent to the e-mail, used up by a match; refused otherwise. */
    private static void useCode(Map<String, String> codes, String email, String code) {
        if (!codes.remove(email, code)) {
            throw new ApiServer.ApiError("wrong verification code");
        }
    }

    /** Serves the uploaded files by name, on a free port of localhost; answers its base URL. */
    private static String fileHost(Map<String, byte[]> files) {
        try {
            HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
            http.createContext("/", exchange -> {
                byte[] file = files.get(exchange.getRequestURI().getPath().substring(1));
                if (file == null) {
                    exchange.sendResponseHeaders(404, -1);
                } else {
                    exchange.getResponseHeaders().set("Content-Type", "application/octet-stream");
                    exchange.sendResponseHeaders(200, file.length);
                    try (OutputStream out = exchange.getResponseBody()) {
                        out.write(file);
                    }
                }
                exchange.close();
            });
            http.start();
            return "http://127.0.0.1:" + http.getAddress().getPort();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
