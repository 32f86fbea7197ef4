// Backend stand-in: the in-memory state of the local server, seeded from catalogue.json beside this file.
package com.example.backend;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Users, sessions, SMS codes and the catalogue. Handlers run one at a time while holding this object's lock. */
public final class Store {

    /** One account. Cart lines and orders are kept here by the parts that serve them. */
    public static final class User {
        public final String id;
        public String phone;
        public String password;
        /** REGISTERED_NO_COMMOIT, WAIT_AUDIT, NOT_PASS, PASS or DISABLED. */
        public String status = "REGISTERED_NO_COMMOIT";
        public String auditMessage = "";
        public String nickname = "";
        public String logoUrl = "";
        public long memberPoints;
        public boolean clubUser;
        public boolean weishang;
        /** Length of the trial period in days (0: none) and when it began. */
        public int trialDays;
        public long trialStart;
        public String wxOpenId;
        public String realName;
        public String idCard;
        public String imToken;
        /** The enterprise data last submitted (shopName, shopType, name, contacts, ...). */
        public final Map<String, String> enterprise = new LinkedHashMap<>();
        /** Cart lines; a line with "reserve": true is a reservation line. */
        public final List<Map<String, Object>> cart = new ArrayList<>();
        /** Orders: "reserve" (boolean) and "status" (WAIT_PAY, WAIT_CHECK, WAIT_DELIVER, WAIT_RECEIVE, FINISH). */
        public final List<Map<String, Object>> orders = new ArrayList<>();
        /** Whether the account's first sm/user/initialLoginInfo came (the socket IM's first-login setup is done). */
        public boolean imInitialized;

        User(String id) {
            this.id = id;
        }
    }

    private static Store instance;

    public final Map<String, Object> catalogue;
    public final Map<String, User> byPhone = new LinkedHashMap<>();
    public final Map<String, User> byId = new HashMap<>();
    private final Map<String, User> tokens = new HashMap<>();
    /** WeChat authorizations not yet tied to an account: sessionId to openid, nickname, headimgurl. */
    public final Map<String, Map<String, String>> wxSessions = new HashMap<>();
    private final SecureRandom random = new SecureRandom();
    private long nextId = 10001;

    @SuppressWarnings("unchecked")
    private Store() throws IOException {
        try (InputStream in = open("com/example/backend/catalogue.json")) {
            catalogue = (Map<String, Object>) Json.parse(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
        for (Object o : (List<Object>) catalogue.getOrDefault("users", List.of())) {
            Map<String, Object> seed = (Map<String, Object>) o;
            User u = addUser(String.valueOf(seed.get("phone")), String.valueOf(seed.get("password")));
            u.status = String.valueOf(seed.getOrDefault("status", u.status));
            u.nickname = String.valueOf(seed.getOrDefault("nickname", ""));
            u.memberPoints = ((Number) seed.getOrDefault("memberPoints", 0L)).longValue();
            u.clubUser = Boolean.TRUE.equals(seed.get("clubUser"));
            u.trialDays = ((Number) seed.getOrDefault("trialDays", 0L)).intValue();
            u.trialStart = System.currentTimeMillis() - ((Number) seed.getOrDefault("trialStartedDaysAgo", 0L)).longValue() * DAY;
            ((Map<String, Object>) seed.getOrDefault("enterprise", Map.of())).forEach((k, v) -> u.enterprise.put(k, String.valueOf(v)));
        }
    }

    static final long DAY = 24L * 3600 * 1000;

    public static synchronized Store get() {
        if (instance == null) {
            try {
                instance = new Store();
            } catch (IOException e) {
                throw new IllegalStateException("backend stand-in: cannot read its data", e);
            }
        }
        return instance;
    }

    /**
     * Opens a file of the stand-in: from the class path if the build put it there, else from the stubs
     * directory found upwards from the working directory (or named by -Dbackend.stubs).
     */
    static InputStream open(String name) throws IOException {
        InputStream in = Store.class.getClassLoader() == null ? null : Store.class.getClassLoader().getResourceAsStream(name);
        return in != null ? in : Files.newInputStream(stubsDir().resolve(name));
    }

    static Path stubsDir() {
        String set = System.getProperty("backend.stubs");
        if (set != null) {
            return Paths.get(set);
        }
        for (Path d = Paths.get("").toAbsolutePath(); d != null; d = d.getParent()) {
            Path stubs = d.resolve("stubs");
            if (Files.exists(stubs.resolve("com/example/backend/catalogue.json"))) {
                return stubs;
            }
        }
        throw new IllegalStateException("backend stand-in: no stubs/com/example/backend/catalogue.json above " + Paths.get("").toAbsolutePath());
    }

    public User addUser(String phone, String password) {
        User u = new User(String.valueOf(nextId++));
        u.phone = phone;
        u.password = password;
        byPhone.put(phone, u);
        byId.put(u.id, u);
        return u;
    }

    public void removeUser(User u) {
        byPhone.remove(u.phone);
        byId.remove(u.id);
        tokens.values().removeIf(x -> x == u);
    }

    public User byPhone(String phone) {
        return review(byPhone.get(phone));
    }

    public User byToken(String token) {
        return token == null || token.isEmpty() ? null : review(tokens.get(token));
    }

    /** Applies a verdict left by BackendServer.review. */
    private User review(User u) {
        if (u != null) {
            String verdict = System.getProperty("backend.review." + u.phone);
            if (verdict != null) {
                System.clearProperty("backend.review." + u.phone);
                int bar = verdict.indexOf('|');
                u.status = verdict.substring(0, bar);
                u.auditMessage = verdict.substring(bar + 1);
            }
        }
        return u;
    }

    public String newToken(User u) {
        String token = randomHex(16);
        tokens.put(token, u);
        return token;
    }

    /** Ends one session; false if the token was not a live one. */
    public boolean endSession(String token) {
        return tokens.remove(token) != null;
    }

    public String randomHex(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) {
            sb.append(String.format("%02x", x));
        }
        return sb.toString();
    }

    /** Makes and "sends" a six-digit SMS code: kept here, logged, and left as a system property for tests. */
    public String sendSmsCode(String phone) {
        String code = String.format("%06d", random.nextInt(1_000_000));
        smsCodes.put(phone, code);
        System.setProperty("backend.sms." + phone, code);
        System.out.println("[backend stand-in] SMS to " + phone + ": " + code);
        return code;
    }

    /** Takes the code if it is the one last sent to this phone; a code serves once. */
    public boolean useSmsCode(String phone, String code) {
        if (code == null || code.isEmpty() || !code.equals(smsCodes.get(phone))) {
            return false;
        }
        smsCodes.remove(phone);
        System.clearProperty("backend.sms." + phone);
        return true;
    }

    public final Map<String, String> smsCodes = new HashMap<>();
}
