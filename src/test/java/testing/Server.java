package testing;

import com.google.gson.Gson;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import util.StringUtils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * A test's own calls to the server stand-in, over HTTP (it runs outside Robolectric's sandbox).
 */
public final class Server {
    private static final OkHttpClient HTTP = new OkHttpClient();

    /** The server's answer {code, msg, data} to a form POST. */
    public static Map<?, ?> post(String path, String token, String... params) throws IOException {
        FormBody.Builder form = new FormBody.Builder();
        for (int i = 0; i < params.length; i += 2) {
            form.add(params[i], params[i + 1]);
        }
        Request.Builder request = new Request.Builder().url(System.getProperty("wanpu.api.url") + path).post(form.build());
        if (token != null) {
            request.header("Authorization", "Bearer " + token);
        }
        try (Response response = HTTP.newCall(request.build()).execute()) {
            return new Gson().fromJson(response.body().string(), Map.class);
        }
    }

    /** The data of the server's answer, which must be a success. */
    public static Object data(String path, String token, String... params) throws IOException {
        Map<?, ?> answer = post(path, token, params);
        assertEquals(answer.toString(), 200, ((Number) answer.get("code")).intValue());
        return answer.get("data");
    }

    /** A member registered and logged in over HTTP: its token and its profile. */
    public static final class Member {
        public String token;
        public Map<String, Object> detail;

        public String id() {
            return StringUtils.asString(detail.get("id"));
        }

        public String name() {
            return StringUtils.toText(detail.get("nickname"));
        }
    }

    @SuppressWarnings("unchecked")
    public static Member member() throws IOException {
        String email = newMember("secret1");
        Member member = new Member();
        member.token = (String) ((Map<?, ?>) data("/prod-api/loginByPassword", null, "email", email, "password", "secret1")).get("access_token");
        member.detail = (Map<String, Object>) data("/prod-api/customerdetail", member.token);
        return member;
    }

    /** A new e-mail address: the server outlives each test, so every member has its own. */
    public static String newEmail() {
        return "member" + System.nanoTime() + "@mail.example";
    }

    /** The mails the server stand-in kept for the address. */
    public static List<?> mailsTo(String email) throws IOException {
        List<Object> mails = new ArrayList<>();
        for (Object mail : (List<?>) post("/stub/mails", null).get("data")) {
            if (email.equals(((Map<?, ?>) mail).get("to"))) {
                mails.add(mail);
            }
        }
        return mails;
    }

    /** The code in the last mail to the address. */
    public static String lastCode(String email) throws IOException {
        List<?> mails = mailsTo(email);
        assertFalse("no mail to " + email, mails.isEmpty());
        Matcher code = Pattern.compile("\\d{6}").matcher((String) ((Map<?, ?>) mails.get(mails.size() - 1)).get("body"));
        assertTrue(code.find());
        return code.group();
    }

    /** A member registered as the register screen does it; answers the e-mail. */
    public static String newMember(String password) throws IOException {
        String email = newEmail();
        post("/prod-api/sendemailcode", null, "email", email);
        assertEquals(200.0, post("/prod-api/register", null, "email", email, "password", password, "code", lastCode(email)).get("code"));
        return email;
    }
}
