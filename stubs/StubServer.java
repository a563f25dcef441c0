/*
 * StubServer - a STAND-IN for the app's backend, which can't be had here.
 * It is not the real service: it keeps a small, plausible state in memory (seeded from
 * stubs/data.json at start) so the app's flows can be run end to end against it.
 *
 * Run (JDK 17 single-file launcher, JDK only):   java stubs/StubServer.java [port] [dataFile]
 *   port 0 = any free port (default 8099); dataFile default: stubs/data.json or ./data.json.
 *   Env: STUB_ACCESS_TTL (access token lifetime in s, default from data.json settings),
 *        STUB_JWT_SECRET (fixed HMAC key; default random per start).
 * Prints "STUB_SERVER_URL=http://127.0.0.1:<port>" once, then one line per request and
 * "OTP for <email>: <code>" for every one-time code (that is how a user reads a code).
 *
 * API under /api/v1/..., also without the prefix and under /api-trip/... (trip batch).
 * JSON names follow the app's DTOs (see the comment on each handler). Errors always use
 * ApiErrorWrapperDto: {"error":{statusCode,name,message,code,errorCode,additionalInfo}}.
 * TEST AIDS (not part of the real API): GET /__last-otp?email=..  GET /__last-token?kind=reset|invite|card-auth|register&email=..
 *   PUT /__remote-config {tree} (replaces the remote config tree)
 */
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.*;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;
import javax.crypto.Mac;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

@SuppressWarnings("unchecked")
public class StubServer {
    static final java.nio.charset.Charset UTF8 = StandardCharsets.UTF_8;
    static final SecureRandom RND = new SecureRandom();
    static final ZoneId TZ = ZoneId.of("Europe/Vienna");
    static final Object NOMATCH = new Object(), NO_CONTENT = new Object();
    static final int MAX_LINKS = 5; // linked accounts + pending invites per card

    static String BASE;
    static byte[] KEY;
    static long ACCESS_TTL = 3600, REFRESH_TTL = 30L * 24 * 3600, OTP_TTL = 600;
    static Map<String, Object> DATA;

    // ---- in-memory state ----
    static class User { String id, email, pw; List<Long> cards = new ArrayList<>(); LinkedHashSet<Long> favorites = new LinkedHashSet<>(); boolean marketing; List<Map<String, Object>> purchases = new ArrayList<>(); }
    static class Card { long id, number; String status, ticketName, validFrom, validTo, ageGroup, upgradeAt, birthDate, picture; Map<String, Object> person; double savings; List<Map<String, Object>> visits = new ArrayList<>(); List<Long> failed = new ArrayList<>(); }
    static class Invite { long id, card; String email, token; }
    static class Otp { String email, code, clientId, purpose; long expires; int attempts; }
    static class Session { String sid, userId, refresh; long expires; }
    static class AuthReq { String token, userId; long card; boolean granted; }
    static class Lock { String what; long expires; }

    static final Map<String, User> USERS = new LinkedHashMap<>();       // by lower-case e-mail
    static final Map<Long, Card> CARDS = new LinkedHashMap<>();         // by card number
    static final List<Invite> INVITES = new ArrayList<>();
    static final List<Otp> OTPS = new ArrayList<>();
    static final Map<String, List<Long>> OTP_SENDS = new HashMap<>();
    static final Map<String, Session> SESSIONS = new HashMap<>();       // by sid
    static final Map<String, String[]> RESETS = new HashMap<>();        // token -> {email, expiresMillis}
    static final Map<String, String[]> PENDING_REG = new HashMap<>();   // token -> {email, pwHash}
    static final List<AuthReq> AUTH_REQS = new ArrayList<>();
    static final Map<String, Lock> LOCKS = new HashMap<>();             // resource-lock session tokens
    static final Map<String, Map<String, Object>> CARTS = new LinkedHashMap<>();
    static final Map<String, String[]> LAST = new HashMap<>();          // test aid: kind:email -> {code, clientId}
    static final Map<Long, String> QR = new HashMap<>();
    static List<Map<String, Object>> ACTIVITIES, PRODUCTS, COUPONS, VOUCHERS, PAGES;
    static long nextId = 5000;

    // =====================================================================================
    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8099;
        Path df = args.length > 1 ? Paths.get(args[1]) : Files.exists(Paths.get("stubs/data.json")) ? Paths.get("stubs/data.json") : Paths.get("data.json");
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 64);
        BASE = "http://127.0.0.1:" + server.getAddress().getPort();
        DATA = (Map<String, Object>) Json.parse(Files.readString(df, UTF8).replace("{BASE}", BASE));
        seed();
        server.createContext("/", StubServer::handle);
        server.setExecutor(null); // one dispatcher thread: handlers never run concurrently
        server.start();
        System.out.println("STUB_SERVER_URL=" + BASE);
    }

    static void seed() throws Exception {
        Map<String, Object> st = map(DATA.get("settings"));
        if (st.get("accessTokenTtlSeconds") != null) ACCESS_TTL = num(st.get("accessTokenTtlSeconds"));
        if (st.get("refreshTokenTtlSeconds") != null) REFRESH_TTL = num(st.get("refreshTokenTtlSeconds"));
        if (st.get("otpTtlSeconds") != null) OTP_TTL = num(st.get("otpTtlSeconds"));
        if (System.getenv("STUB_ACCESS_TTL") != null) ACCESS_TTL = Long.parseLong(System.getenv("STUB_ACCESS_TTL"));
        String secret = System.getenv("STUB_JWT_SECRET");
        if (secret != null) KEY = secret.getBytes(UTF8); else { KEY = new byte[32]; RND.nextBytes(KEY); }
        for (Object o : list(DATA.get("cards"))) {
            Map<String, Object> m = map(o); Card c = new Card();
            c.id = num(m.get("id")); c.number = num(m.get("cardNumber")); c.status = (String) m.get("status");
            c.ticketName = (String) m.get("ticketName"); c.validFrom = (String) m.get("validFrom"); c.validTo = (String) m.get("validTo");
            c.ageGroup = (String) m.get("ageGroup"); c.upgradeAt = (String) m.get("adultCardUpgradeAt");
            c.savings = m.get("savings") == null ? 0 : ((Number) m.get("savings")).doubleValue();
            if (m.get("person") != null) { c.person = new LinkedHashMap<>(map(m.get("person"))); c.birthDate = isoDate((String) c.person.remove("birthDate")); }
            if (Boolean.TRUE.equals(m.get("picture"))) c.picture = b64(avatarPng(c.number));
            for (Object v : list(m.get("visits"))) c.visits.add(map(v));
            CARDS.put(c.number, c);
        }
        for (Object o : list(DATA.get("accounts"))) {
            Map<String, Object> m = map(o);
            User u = newUser((String) m.get("email"), m.get("password") == null ? null : hash((String) m.get("password")));
            for (Object n : list(m.get("cards"))) u.cards.add(num(n));
            for (Object n : list(m.get("favorites"))) u.favorites.add(num(n));
            u.marketing = Boolean.TRUE.equals(m.get("marketingConsent"));
            for (Object p : list(m.get("purchases"))) u.purchases.add(map(p));
        }
        ACTIVITIES = (List) list(DATA.get("activities")); PRODUCTS = (List) list(DATA.get("products"));
        COUPONS = (List) list(DATA.get("coupons")); VOUCHERS = (List) list(DATA.get("vouchers")); PAGES = (List) list(DATA.get("pages"));
    }

    static User newUser(String email, String pwHash) {
        User u = new User(); u.id = UUID.randomUUID().toString(); u.email = email.trim().toLowerCase(); u.pw = pwHash;
        USERS.put(u.email, u); return u;
    }

    // =====================================================================================
    // HTTP plumbing
    static class Raw { int status; String type; byte[] body; Raw(int s, String t, byte[] b) { status = s; type = t; body = b; } }

    static class ApiError extends RuntimeException {
        int status; String errorCode, info;
        ApiError(int status, String msg, String errorCode, String info) { super(msg); this.status = status; this.errorCode = errorCode; this.info = info; }
        Map<String, Object> body() {
            String name = switch (status) { case 400 -> "BadRequest"; case 401 -> "Unauthorized"; case 403 -> "Forbidden"; case 404 -> "NotFound";
                case 409 -> "Conflict"; case 429 -> "TooManyRequests"; default -> "InternalServerError"; };
            // ApiErrorWrapperDto { error: ApiErrorDto{statusCode:Int, name, message, code:Int, errorCode:String, additionalInfo:String} }
            return obj("error", obj("statusCode", status, "name", name, "message", getMessage(), "code", status, "errorCode", errorCode, "additionalInfo", info));
        }
    }
    static ApiError err(int status, String msg) { return new ApiError(status, msg, null, null); }
    static ApiError err(int status, String msg, String code, String info) { return new ApiError(status, msg, code, info); }

    static class Req {
        HttpExchange ex; String method, path, p; Map<String, String> q = new HashMap<>(); String raw; Object body; List<String> a = new ArrayList<>();
        Req(HttpExchange ex) throws IOException {
            this.ex = ex; method = ex.getRequestMethod().toUpperCase(); path = dec(ex.getRequestURI().getRawPath());
            String rq = ex.getRequestURI().getRawQuery();
            if (rq != null) for (String kv : rq.split("&")) { int i = kv.indexOf('='); if (i < 0) q.put(dec(kv), ""); else q.put(dec(kv.substring(0, i)), dec(kv.substring(i + 1))); }
            raw = new String(ex.getRequestBody().readAllBytes(), UTF8);
        }
        boolean is(String m, String pattern) {
            if (!method.equals(m)) return false;
            String[] ps = pattern.split("/"), ss = p.split("/");
            if (ps.length != ss.length) return false;
            List<String> caps = new ArrayList<>();
            for (int i = 0; i < ps.length; i++) { if (ps[i].equals("*")) caps.add(ss[i]); else if (!ps[i].equals(ss[i])) return false; }
            a = caps; return true;
        }
        Map<String, Object> b() {
            if (body == null) {
                if (raw.isBlank()) body = new LinkedHashMap<String, Object>();
                else try { body = Json.parse(raw); } catch (RuntimeException e) { throw err(400, "Ungültiges JSON: " + e.getMessage()); }
            }
            if (!(body instanceof Map)) throw err(400, "JSON-Objekt erwartet");
            return (Map<String, Object>) body;
        }
        String cookie(String name) {
            for (String h : ex.getRequestHeaders().getOrDefault("Cookie", List.of()))
                for (String c : h.split(";")) { String t = c.trim(); if (t.startsWith(name + "=")) return t.substring(name.length() + 1); }
            return null;
        }
    }
    static String dec(String s) { return URLDecoder.decode(s, UTF8); }

    static void handle(HttpExchange ex) {
        int st; byte[] out; String type = "application/json; charset=utf-8"; String method = ex.getRequestMethod();
        try {
            Req r = new Req(ex); method = r.method;
            Object res = route(r);
            if (res == NO_CONTENT) { st = 204; out = null; }
            else if (res instanceof Raw) { Raw w = (Raw) res; st = w.status; type = w.type; out = w.body; }
            else { st = 200; out = Json.write(res, false).getBytes(UTF8); }
        } catch (ApiError e) {
            st = e.status; out = Json.write(e.body(), false).getBytes(UTF8);
            if (st == 401) ex.getResponseHeaders().add("WWW-Authenticate", "Bearer realm=\"stub\"");
        } catch (Exception e) {
            e.printStackTrace(); st = 500; out = Json.write(err(500, "Interner Fehler: " + e).body(), false).getBytes(UTF8);
        }
        System.out.println(method + " " + ex.getRequestURI() + " -> " + st);
        try {
            if (out != null) ex.getResponseHeaders().set("Content-Type", type);
            ex.sendResponseHeaders(st, out == null ? -1 : out.length);
            if (out != null) ex.getResponseBody().write(out);
        } catch (IOException ignored) {
        } finally { ex.close(); }
    }

    static Object route(Req r) throws Exception {
        String p = r.path.length() > 1 && r.path.endsWith("/") ? r.path.substring(0, r.path.length() - 1) : r.path;
        if (p.equals("/api/v1") || p.startsWith("/api/v1/")) p = p.substring(7);
        else if (p.startsWith("/api-trip/")) p = p.substring(9);
        r.p = p.isEmpty() ? "/" : p;
        Object res = testAids(r);
        if (res == NOMATCH) res = auth(r);
        if (res == NOMATCH) res = cards(r);
        if (res == NOMATCH) res = payment(r);
        if (res == NOMATCH) res = shop(r);
        if (res == NOMATCH) res = excursions(r);
        if (res != NOMATCH) return res;
        if (r.method.equals("GET") && !r.path.startsWith("/api")) return web(r);
        throw err(404, "Unbekannter Endpunkt: " + r.method + " " + r.path);
    }

    // =====================================================================================
    // Test aids (not part of the real API) and remote config
    static Object testAids(Req r) {
        if (r.is("GET", "/__last-otp")) {
            String email = lower(r.q.get("email")); String[] v = LAST.get("otp:" + email);
            if (v == null) throw err(404, "Kein Code für " + email);
            return obj("email", email, "code", v[0], "clientId", v[1]);
        }
        if (r.is("GET", "/__last-token")) {
            String kind = r.q.getOrDefault("kind", "reset"), email = lower(r.q.get("email")); String[] v = LAST.get(kind + ":" + email);
            if (v == null) throw err(404, "Kein Token (" + kind + ") für " + email);
            return obj("email", email, "kind", kind, "token", v[0]);
        }
        // PUT /__remote-config {tree}: the tree served from now on (tests of maintenance and update); answers the one before
        if (r.is("PUT", "/__remote-config")) { Object before = DATA.get("remoteConfig"); DATA.put("remoteConfig", r.b()); return before; }
        // Remote config tree (Firebase node layout: FirebaseAppConfigDTO under "prod")
        if (r.is("GET", "/remote-config")) return DATA.get("remoteConfig");
        // Only a direct child of the tree is served, named with or without .json, and a missing
        // one gets 404; the Firebase Realtime Database REST API also serves deeper paths and
        // answers 200 with null where there is no data.
        if (r.is("GET", "/remote-config/*")) {
            Object node = map(DATA.get("remoteConfig")).get(r.a.get(0).replace(".json", ""));
            if (node == null) throw err(404, "Kein Konfigurationsknoten " + r.a.get(0)); return node;
        }
        return NOMATCH;
    }

    // =====================================================================================
    // Auth  (DTOs: com.norvilio.auth.datasource.dto.*, app.account.*)
    static Object auth(Req r) throws Exception {
        if (!r.p.startsWith("/auth")) return NOMATCH;
        // POST /auth/status  AuthStatusRequestBody{email} -> AuthStatusDto{status: login|not-found|login-with-otp-only}
        if (r.is("POST", "/auth/status")) {
            User u = USERS.get(needEmail(r.b(), "email"));
            return obj("status", u == null ? "not-found" : u.pw == null ? "login-with-otp-only" : "login");
        }
        // POST /auth/send-otp  SendOtpBody{email} -> SendOtpResponseDto{clientId}
        if (r.is("POST", "/auth/send-otp")) return obj("clientId", issueOtp(needEmail(r.b(), "email"), "otp").clientId);
        // POST /auth  LoginDto{grantType,email,password,refreshToken,clientId,token|otpCode|otp} -> TokenInfoDto{accessToken,refreshToken}
        if (r.is("POST", "/auth")) {
            Map<String, Object> b = r.b(); String gt = str(b, "grantType");
            if ("password".equals(gt)) {
                User u = USERS.get(needEmail(b, "email")); String pw = str(b, "password");
                if (u == null || u.pw == null || pw == null || !verify(pw, u.pw)) throw err(400, "E-Mail-Adresse oder Passwort ist falsch.");
                return tokens(u, newSession(u));
            }
            if ("otp".equals(gt)) {
                String email = needEmail(b, "email");
                checkOtp(email, str(b, "clientId"), str(b, "otpCode", "otp", "token"));
                User u = USERS.get(email);
                if (u == null) throw err(400, "Zu dieser E-Mail-Adresse gibt es kein Konto.");
                return tokens(u, newSession(u));
            }
            if ("token".equals(gt)) {
                String rt = str(b, "refreshToken", "token"); Session s = rt == null ? null : sessionByRefresh(rt);
                if (s == null) throw err(400, "Refresh-Token ungültig oder abgelaufen.");
                return tokens(userById(s.userId), s);
            }
            throw err(400, "Unbekannter grantType: " + gt);
        }
        // POST /auth/register/verify-with-otp  RegisterVerifyOtpInfoDto{clientId,email,token(|otp),password?} -> TokenInfoDto
        if (r.is("POST", "/auth/register/verify-with-otp")) {
            Map<String, Object> b = r.b(); String email = needEmail(b, "email"), pw = str(b, "password");
            if (USERS.containsKey(email)) throw err(409, "Zu dieser E-Mail-Adresse gibt es bereits ein Konto.");
            if (pw != null) checkPassword(pw);
            checkOtp(email, str(b, "clientId"), str(b, "token", "otp", "otpCode"));
            User u = newUser(email, pw == null ? null : hash(pw));
            System.out.println("Account created: " + email);
            return tokens(u, newSession(u));
        }
        // POST /auth/register  RegisterDto{email,password} -> 204 (older flow: verify token by e-mail link)
        if (r.is("POST", "/auth/register")) {
            Map<String, Object> b = r.b(); String email = needEmail(b, "email"), pw = str(b, "password");
            if (USERS.containsKey(email)) throw err(409, "Zu dieser E-Mail-Adresse gibt es bereits ein Konto.");
            checkPassword(pw); String t = token();
            PENDING_REG.put(t, new String[]{email, hash(pw)}); LAST.put("register:" + email, new String[]{t, null});
            System.out.println("Registration token for " + email + ": " + t);
            return NO_CONTENT;
        }
        // POST /auth/register/verify  VerifyRegistrationDto{token} -> TokenInfoDto
        if (r.is("POST", "/auth/register/verify")) {
            String[] v = PENDING_REG.remove(str(r.b(), "token"));
            if (v == null) throw err(400, "Bestätigungslink ungültig.");
            if (USERS.containsKey(v[0])) throw err(409, "Zu dieser E-Mail-Adresse gibt es bereits ein Konto.");
            User u = newUser(v[0], v[1]); return tokens(u, newSession(u));
        }
        // POST /auth/forgot-password  ResetPasswordInfoDto{email} -> 204 (verify token is logged)
        if (r.is("POST", "/auth/forgot-password")) {
            String email = needEmail(r.b(), "email");
            if (USERS.containsKey(email)) {
                String t = token(); RESETS.put(t, new String[]{email, String.valueOf(now() + 3600_000)});
                LAST.put("reset:" + email, new String[]{t, null});
                System.out.println("Password reset for " + email + ": verifyToken " + t + " (" + BASE + "/mycard/reset-password?verifyToken=" + t + ")");
            }
            return NO_CONTENT;
        }
        // POST /auth/forgot-password/verify  SetPasswordRequestBody{token,password} -> 204 (ApiBaseResponse on error)
        if (r.is("POST", "/auth/forgot-password/verify")) {
            Map<String, Object> b = r.b(); String[] v = RESETS.get(str(b, "token")); String pw = str(b, "password");
            if (v == null || Long.parseLong(v[1]) < now()) throw err(400, "Der Link ist ungültig oder abgelaufen.");
            checkPassword(pw);
            RESETS.remove(str(b, "token"));
            User u = USERS.get(v[0]); if (u == null) throw err(404, "Konto nicht gefunden.");
            u.pw = hash(pw); SESSIONS.values().removeIf(s -> s.userId.equals(u.id));
            return NO_CONTENT;
        }
        // POST /auth/logout  LogoutDto{refreshToken, allDevices=true, force=true} -> 204
        if (r.is("POST", "/auth/logout")) {
            Map<String, Object> b = r.b(); Session s = sessionByRefresh(str(b, "refreshToken"));
            if (s != null) {
                if (bool(b, true, "allDevices")) SESSIONS.values().removeIf(x -> x.userId.equals(s.userId)); else SESSIONS.remove(s.sid);
            }
            return NO_CONTENT;
        }
        // POST /auth/change-password (bearer)  ChangePasswordBody{password,token,clientId,logout} -> ChangePasswordResponseDto{accessToken?,refreshToken?}
        if (r.is("POST", "/auth/change-password")) {
            User u = user(r); Map<String, Object> b = r.b(); String pw = str(b, "password");
            checkPassword(pw);
            checkOtp(u.email, str(b, "clientId"), str(b, "token", "otp", "otpCode"));
            u.pw = hash(pw);
            if (bool(b, false, "logout")) { SESSIONS.values().removeIf(s -> s.userId.equals(u.id)); return tokens(u, newSession(u)); }
            return obj();
        }
        // POST /auth/prepare-delete-account (bearer)  PrepareDeleteBody{sendOtp} -> PrepareDeleteAccountResponseDto{clientId}
        //   (without sendOtp -> AccountDeletionInfoDto{message})
        if (r.is("POST", "/auth/prepare-delete-account")) {
            User u = user(r); Otp o = issueOtp(u.email, "delete");
            if (bool(r.b(), false, "sendOtp")) return obj("clientId", o.clientId);
            return obj("message", "Wir haben dir einen Bestätigungscode per E-Mail geschickt.");
        }
        // POST /auth/delete-account (bearer)  DeleteAccountRequestDto{clientId,token} -> 204
        if (r.is("POST", "/auth/delete-account")) {
            User u = user(r); Map<String, Object> b = r.b();
            checkOtp(u.email, str(b, "clientId"), str(b, "token", "otp", "otpCode"));
            USERS.remove(u.email); SESSIONS.values().removeIf(s -> s.userId.equals(u.id));
            AUTH_REQS.removeIf(a -> a.userId.equals(u.id));
            System.out.println("Account deleted: " + u.email + " (cards unlinked: " + u.cards + ")");
            return NO_CONTENT;
        }
        return NOMATCH;
    }

    static Otp issueOtp(String email, String purpose) {
        List<Long> sends = OTP_SENDS.computeIfAbsent(email, k -> new ArrayList<>());
        sends.removeIf(t -> t < now() - 600_000);
        if (sends.size() >= 5) {
            long wait = (sends.get(0) + 600_000 - now()) / 1000 + 1;
            throw err(429, "Zu viele Codes angefordert. Bitte warte " + wait + " Sekunden.", "AUTH-010", String.valueOf(wait));
        }
        sends.add(now());
        Otp o = new Otp(); o.email = email; o.purpose = purpose; o.clientId = UUID.randomUUID().toString();
        o.code = String.format("%06d", RND.nextInt(1_000_000)); o.expires = now() + OTP_TTL * 1000;
        OTPS.add(o); LAST.put("otp:" + email, new String[]{o.code, o.clientId});
        System.out.println("OTP for " + email + ": " + o.code);
        return o;
    }

    static void checkOtp(String email, String clientId, String code) {
        OTPS.removeIf(o -> o.expires < now());
        Otp found = null;
        for (Otp o : OTPS) if (o.email.equals(email) && (clientId == null || clientId.equals(o.clientId))) found = o;
        if (found == null || code == null) throw err(400, "Der Code ist ungültig oder abgelaufen.", "AUTH-013", null);
        if (!found.code.equals(code.trim())) {
            if (++found.attempts >= 5) OTPS.remove(found);
            throw err(400, "Der Code ist ungültig oder abgelaufen.", "AUTH-013", null);
        }
        OTPS.remove(found);
    }

    static void checkPassword(String pw) { if (pw == null || pw.length() < 8) throw err(400, "Das Passwort muss mindestens 8 Zeichen lang sein."); }

    static Session newSession(User u) {
        Session s = new Session(); s.sid = UUID.randomUUID().toString(); s.userId = u.id; s.expires = now() + REFRESH_TTL * 1000;
        s.refresh = jwt(obj("sub", u.id, "email", u.email, "sid", s.sid, "typ", "refresh", "iat", now() / 1000, "exp", s.expires / 1000));
        SESSIONS.put(s.sid, s); return s;
    }
    static Session sessionByRefresh(String rt) {
        for (Session s : SESSIONS.values()) if (s.refresh.equals(rt) && s.expires > now() && userById(s.userId) != null) return s;
        return null;
    }
    static Map<String, Object> tokens(User u, Session s) {
        long t = now() / 1000;
        String at = jwt(obj("sub", u.id, "email", u.email, "sid", s.sid, "typ", "access", "iat", t, "exp", t + ACCESS_TTL));
        return obj("accessToken", at, "refreshToken", s.refresh);
    }
    static User userById(String id) { for (User u : USERS.values()) if (u.id.equals(id)) return u; return null; }

    /** Bearer user or 401. */
    static User user(Req r) {
        String h = r.ex.getRequestHeaders().getFirst("Authorization");
        if (h == null || !h.regionMatches(true, 0, "Bearer ", 0, 7)) throw err(401, "Anmeldung erforderlich.");
        User u = userFromAccessToken(h.substring(7).trim());
        if (u == null) throw err(401, "Token ungültig oder abgelaufen.");
        return u;
    }
    /** Bearer user if a valid one is sent, else null (public endpoints never answer 401). */
    static User optUser(Req r) { try { return user(r); } catch (ApiError e) { return null; } }

    static User userFromAccessToken(String t) {
        Map<String, Object> c = jwtClaims(t);
        if (c == null || !"access".equals(c.get("typ")) || num(c.get("exp")) < now() / 1000) return null;
        Session s = SESSIONS.get(String.valueOf(c.get("sid")));
        return s == null ? null : userById(s.userId);
    }

    // JWT HS256. The payload JSON is written ASCII-only (with '>', '?', '~' escaped) and padded with
    // spaces to a multiple of 3 bytes, so its base64url text is also plain base64 without padding:
    // the app decodes the payload with android.util.Base64.DEFAULT to read the "email" claim.
    static String jwt(Map<String, Object> claims) {
        String p = Json.write(claims, true);
        while (p.length() % 3 != 0) p += " ";
        String hp = b64url("{\"alg\":\"HS256\",\"typ\":\"JWT\"}".getBytes(UTF8)) + "." + b64url(p.getBytes(UTF8));
        return hp + "." + b64url(hmac(hp));
    }
    static Map<String, Object> jwtClaims(String t) {
        String[] parts = t.split("\\.");
        if (parts.length != 3) return null;
        if (!MessageDigest.isEqual(b64url(hmac(parts[0] + "." + parts[1])).getBytes(UTF8), parts[2].getBytes(UTF8))) return null;
        try { return (Map<String, Object>) Json.parse(new String(Base64.getUrlDecoder().decode(parts[1]), UTF8)); } catch (RuntimeException e) { return null; }
    }
    static byte[] hmac(String s) {
        try { Mac m = Mac.getInstance("HmacSHA256"); m.init(new SecretKeySpec(KEY, "HmacSHA256")); return m.doFinal(s.getBytes(UTF8)); }
        catch (Exception e) { throw new IllegalStateException(e); }
    }
    // PBKDF2-HMAC-SHA256 with a random 16-byte salt: "pbkdf2_sha256$iterations$salt$hash"
    static String hash(String pw) throws Exception { byte[] salt = new byte[16]; RND.nextBytes(salt); return "pbkdf2_sha256$60000$" + b64(salt) + "$" + b64(pbkdf2(pw, salt, 60000)); }
    static boolean verify(String pw, String stored) throws Exception {
        String[] f = stored.split("\\$");
        return MessageDigest.isEqual(pbkdf2(pw, Base64.getDecoder().decode(f[2]), Integer.parseInt(f[1])), Base64.getDecoder().decode(f[3]));
    }
    static byte[] pbkdf2(String pw, byte[] salt, int it) throws Exception {
        return SecretKeyFactory.getInstance("PBKDF2WithHmacSHA256").generateSecret(new PBEKeySpec(pw.toCharArray(), salt, it, 256)).getEncoded();
    }

    // =====================================================================================
    // Cards  (DTOs: com.norvilio.card.datasource.network.dto.*, card.network.dto.*)
    static Object cards(Req r) throws Exception {
        if (!r.p.startsWith("/card")) return NOMATCH;
        // GET /card -> List<AlnoRioDto> in the user's order
        if (r.is("GET", "/card")) { User u = user(r); List<Object> l = new ArrayList<>(); for (long n : u.cards) l.add(cardJson(CARDS.get(n))); return l; }
        // GET /card/picture -> List<AlnoRioPictureWrapperDto{id, image: AlnoRioPictureDto{base64}?}>
        if (r.is("GET", "/card/picture")) {
            User u = user(r); List<Object> l = new ArrayList<>();
            for (long n : u.cards) { Card c = CARDS.get(n); l.add(obj("id", c.id, "image", c.picture == null ? null : obj("base64", c.picture))); }
            return l;
        }
        // POST /card/verify-number  VerifyCardRequest{cardNumber} -> VerifyCardResponseDTO{type: person|card, data: VerifyCardDataDTO}
        if (r.is("POST", "/card/verify-number")) {
            Card c = cardByNumber(lng(r.b(), "cardNumber", "companyId"));
            boolean reg = c.person != null;
            return obj("type", reg ? "person" : "card", "data", obj("firstName", reg ? c.person.get("firstName") : null, "lastName", reg ? c.person.get("lastName") : null,
                    "cardNumber", c.number, "status", c.status, "ticketName", c.ticketName, "ageGroup", c.ageGroup));
        }
        // POST /card/add-card-number (bearer)  AddCardNumberRequestBody{cardNumber,birthDate} -> 204; CARD-028 mismatch, 429 CARD-027 retry later
        if (r.is("POST", "/card/add-card-number")) {
            User u = user(r); Map<String, Object> b = r.b(); Card c = cardByNumber(lng(b, "cardNumber"));
            if (u.cards.contains(c.number)) throw err(409, "Diese Karte ist bereits in deinem Konto.");
            if (c.person == null) throw err(400, "Diese Karte ist noch nicht registriert. Bitte registriere sie zuerst.");
            checkBirthDate(c, needStr(b, "birthDate"));
            u.cards.add(c.number); return NO_CONTENT;
        }
        // POST /card/retrieve-card  RetrieveCardRequestBody{cardNumber,birthDate} -> AlnoRioDto
        if (r.is("POST", "/card/retrieve-card")) {
            Map<String, Object> b = r.b(); Card c = cardByNumber(lng(b, "cardNumber"));
            if (c.person == null) throw err(400, "Diese Karte ist noch nicht registriert.");
            checkBirthDate(c, needStr(b, "birthDate"));
            return cardJson(c);
        }
        // POST /card/personalization/{n} (bearer)  RegisterCardRequest{registerData: RegisterCardData, assignmentData: AssignmentData?} -> ApiErrorWrapperDto {}
        if (r.is("POST", "/card/personalization/*")) return personalize(user(r), cardRef(r.a.get(0)), r.b());
        // DELETE /card/personalization/{n}/picture (bearer) -> 204
        if (r.is("DELETE", "/card/personalization/*/picture")) { Card c = held(user(r), r.a.get(0)); c.picture = null; return NO_CONTENT; }
        // POST /card/reorder (bearer)  ReorderCardRequestBody{sourceIndex,destinationIndex} -> 204
        if (r.is("POST", "/card/reorder")) {
            User u = user(r); Map<String, Object> b = r.b();
            int from = (int) lng(b, "sourceIndex", "fromIndex"), to = (int) lng(b, "destinationIndex", "toIndex");
            if (from < 0 || to < 0 || from >= u.cards.size() || to >= u.cards.size()) throw err(400, "Position außerhalb der Liste.");
            u.cards.add(to, u.cards.remove(from)); return NO_CONTENT;
        }
        // GET /card/invite/{cardId} (bearer) -> CardInviteStatusDto{invitePossible, linkedAccounts[LinkedAccountDto{userId,email,own}], pendingInvites[PendingInviteDto{id,email}]}
        if (r.is("GET", "/card/invite/*")) { User u = user(r); return inviteStatus(held(u, r.a.get(0)), u); }
        // POST /card/invite (bearer)  SendCardInviteRequestBody{cardId,email} -> 204 (invite token is logged)
        if (r.is("POST", "/card/invite")) {
            User u = user(r); Map<String, Object> b = r.b(); Card c = held(u, str(b, "cardId", "companyId"));
            String email = needEmail(b, "email", "inviteeEmail");
            for (User x : linked(c)) if (x.email.equals(email)) throw err(409, "Diese Person hat bereits Zugriff auf die Karte.");
            for (Invite i : INVITES) if (i.card == c.number && i.email.equals(email)) throw err(409, "An diese E-Mail-Adresse wurde bereits eine Einladung geschickt.");
            if (!invitePossible(c)) throw err(409, "Für diese Karte sind keine weiteren Einladungen möglich.");
            invite(c, email); return NO_CONTENT;
        }
        // POST /card/invite/verify (bearer)  VerifyCardInviteRequestBody{token} -> 204
        if (r.is("POST", "/card/invite/verify")) {
            User u = user(r); String t = needStr(r.b(), "token");
            Invite inv = INVITES.stream().filter(i -> i.token.equals(t)).findFirst().orElseThrow(() -> err(404, "Die Einladung ist ungültig oder wurde zurückgezogen."));
            if (!u.cards.contains(inv.card)) u.cards.add(inv.card);
            INVITES.remove(inv); return NO_CONTENT;
        }
        // DELETE /card/invite/revoke/{inviteId} (bearer) -> CardInviteStatusDto
        if (r.is("DELETE", "/card/invite/revoke/*")) {
            User u = user(r); long id = parseLong(r.a.get(0));
            Invite inv = INVITES.stream().filter(i -> i.id == id).findFirst().orElseThrow(() -> err(404, "Einladung nicht gefunden."));
            Card c = held(u, String.valueOf(inv.card)); INVITES.remove(inv); return inviteStatus(c, u);
        }
        // DELETE /card/invite/{cardId}/{userId} (bearer) -> 204 (removes that account's access)
        if (r.is("DELETE", "/card/invite/*/*")) {
            Card c = held(user(r), r.a.get(0)); User x = userById(r.a.get(1));
            if (x == null || !x.cards.remove(c.number)) throw err(404, "Dieses Konto hat keinen Zugriff auf die Karte.");
            return NO_CONTENT;
        }
        // GET /card/{n}/visited (bearer) -> List<ExcursionDto> with visited dates
        if (r.is("GET", "/card/*/visited")) {
            User u = user(r); Card c = held(u, r.a.get(0)); List<Object> l = new ArrayList<>();
            for (Map<String, Object> v : c.visits) { Map<String, Object> a = activity(num(v.get("activityId"))); if (a != null) { Map<String, Object> e = excursionJson(a, u); e.put("visited", v.get("date")); l.add(e); } }
            return l;
        }
        // GET /card/auth/{cardId} (bearer) -> EditCardAuthStatusDto{isPending,isAuthorized,sendPossible} (names from app.cards.flow.FetchStateFlow)
        if (r.is("GET", "/card/auth/*")) {
            User u = user(r); Card c = held(u, r.a.get(0));
            boolean authd = ownerOf(c, u) || AUTH_REQS.stream().anyMatch(a -> a.card == c.number && a.userId.equals(u.id) && a.granted);
            boolean pending = !authd && AUTH_REQS.stream().anyMatch(a -> a.card == c.number && a.userId.equals(u.id) && !a.granted);
            return obj("isPending", pending, "isAuthorized", authd, "sendPossible", !authd && !pending && c.person != null && c.person.get("email") != null);
        }
        // POST /card/request-authorization (bearer)  RequestCardEditAuthorizationRequestBody{cardId} -> 204 (approval link logged)
        if (r.is("POST", "/card/request-authorization")) {
            User u = user(r); Card c = held(u, str(r.b(), "cardId", "companyId"));
            String owner = c.person == null ? null : (String) c.person.get("email");
            if (owner == null) throw err(400, "Für diese Karte ist keine E-Mail-Adresse des Karteninhabers hinterlegt.");
            AuthReq a = new AuthReq(); a.token = token(); a.userId = u.id; a.card = c.number; AUTH_REQS.add(a);
            LAST.put("card-auth:" + lower(owner), new String[]{a.token, null});
            System.out.println("Card data approval for " + owner + ": " + BASE + "/card-daten-freigabe-genehmigen?data=" + a.token);
            return NO_CONTENT;
        }
        // POST /card/auth/verify-request  GrantVerifyCardEditRequestRequestBody{token} -> VerifyCardEditDataDto{email,cardNumber(String)}
        if (r.is("POST", "/card/auth/verify-request")) {
            AuthReq a = authReq(needStr(r.b(), "token")); User req = userById(a.userId);
            return obj("email", req == null ? null : req.email, "cardNumber", String.valueOf(a.card));
        }
        // POST /card/auth/grant-request  {token} -> GrantCardEditResponseDto{granted} (name from app.cards.flow.CheckCardEditFlow)
        if (r.is("POST", "/card/auth/grant-request")) { AuthReq a = authReq(needStr(r.b(), "token")); a.granted = true; return obj("granted", true); }
        // DELETE /card/{id} (bearer) -> 204
        if (r.is("DELETE", "/card/*")) { User u = user(r); Card c = held(u, r.a.get(0)); u.cards.remove(c.number); return NO_CONTENT; }
        return NOMATCH;
    }

    static Object personalize(User u, Card c, Map<String, Object> b) {
        Map<String, Object> d = map(b.get("registerData")), as = map(b.get("assignmentData"));
        boolean isNew = c.person == null;
        if (!isNew && !u.cards.contains(c.number)) throw err(409, "Diese Karte ist bereits registriert.");
        for (String k : new String[]{"contactStreet", "contactStreetNumber", "contactCity", "contactPostalCode", "contactCountry"}) needStr(d, k);
        if (isNew) for (String k : new String[]{"firstName", "lastName", "birthDate"}) needStr(d, k);
        Map<String, Object> p = isNew ? new LinkedHashMap<>() : c.person;
        for (String k : new String[]{"gender", "firstName", "lastName", "email"}) if (d.get(k) != null || isNew) p.put(k, d.get(k));
        if (d.get("birthDate") != null) c.birthDate = isoDate(str(d, "birthDate"));
        p.put("address", obj("street", d.get("contactStreet"), "streetNumber", d.get("contactStreetNumber"), "streetNumberSuffix", d.get("contactStreetNumberSuffix"),
                "zip", d.get("contactPostalCode"), "city", d.get("contactCity"), "countryCode", d.get("contactCountry")));
        c.person = p;
        String img = str(d, "profileImage");
        if (img != null && !img.isBlank()) c.picture = img.contains(",") && img.startsWith("data:") ? img.substring(img.indexOf(',') + 1) : img;
        if (d.get("marketingInfo") != null) u.marketing = bool(d, false, "marketingInfo");
        if (isNew) {
            boolean self = as.isEmpty() || bool(as, false, "selfAssigned");
            if (self && !u.cards.contains(c.number)) u.cards.add(c.number);
            for (Object e : list(as.get("emailInvites"))) { String em = lower(String.valueOf(e)); if (em.contains("@") && !em.equals(u.email)) invite(c, em); }
        }
        return obj();
    }

    static void invite(Card c, String email) {
        Invite i = new Invite(); i.id = ++nextId; i.card = c.number; i.email = email; i.token = token(); INVITES.add(i);
        LAST.put("invite:" + email, new String[]{i.token, null});
        System.out.println("Card invite for " + email + ": token " + i.token + " (" + BASE + "/mycard?token=" + i.token + ")");
    }
    static boolean invitePossible(Card c) { return linked(c).size() + INVITES.stream().filter(i -> i.card == c.number).count() < MAX_LINKS; }
    static Map<String, Object> inviteStatus(Card c, User me) {
        List<Object> la = new ArrayList<>(), pi = new ArrayList<>();
        for (User x : linked(c)) la.add(obj("userId", x.id, "email", x.email, "own", x.id.equals(me.id)));
        for (Invite i : INVITES) if (i.card == c.number) pi.add(obj("id", i.id, "email", i.email));
        return obj("invitePossible", invitePossible(c), "linkedAccounts", la, "pendingInvites", pi);
    }
    static List<User> linked(Card c) { List<User> l = new ArrayList<>(); for (User u : USERS.values()) if (u.cards.contains(c.number)) l.add(u); return l; }
    static boolean ownerOf(Card c, User u) { return c.person != null && u.email.equalsIgnoreCase(String.valueOf(c.person.get("email"))); }
    static AuthReq authReq(String t) { return AUTH_REQS.stream().filter(a -> a.token.equals(t)).findFirst().orElseThrow(() -> err(404, "Die Anfrage ist ungültig oder abgelaufen.")); }

    static void checkBirthDate(Card c, String given) {
        c.failed.removeIf(t -> t < now() - 600_000);
        if (c.failed.size() >= 3) throw err(429, "Zu viele Versuche. Bitte versuche es später noch einmal.", "CARD-027", null);
        String iso;
        try { iso = isoDate(given); } catch (RuntimeException e) { throw err(400, "Geburtsdatum im Format yyyy-MM-dd erwartet."); }
        if (!iso.equals(c.birthDate)) { c.failed.add(now()); throw err(400, "Das Geburtsdatum stimmt nicht mit den Daten der Karte überein.", "CARD-028", null); }
    }
    static Card cardByNumber(long n) { Card c = CARDS.get(n); if (c == null) throw err(404, "Die Kartennummer " + n + " ist uns nicht bekannt."); return c; }
    /** A path/body reference may be the card id or the card number. */
    static Card cardRef(String s) {
        long n = parseLong(s); Card c = CARDS.get(n);
        if (c == null) for (Card x : CARDS.values()) if (x.id == n) c = x;
        if (c == null) throw err(404, "Karte " + s + " nicht gefunden.");
        return c;
    }
    static Card held(User u, String ref) {
        if (ref == null) throw err(400, "cardId fehlt.");
        Card c = cardRef(ref); if (!u.cards.contains(c.number)) throw err(404, "Karte " + ref + " ist nicht in deinem Konto."); return c;
    }

    // AlnoRioDto{id,cardNumber,status,ticketName,validFrom,validTo,person: PersonDto?,ageGroup,isRegistered,qrCode,savings,visited,pendingInvite: PendingInviteDto?,adultCardUpgradeAt}
    static Map<String, Object> cardJson(Card c) {
        Map<String, Object> person = null;
        if (c.person != null) {
            person = obj("gender", c.person.get("gender"), "firstName", c.person.get("firstName"), "lastName", c.person.get("lastName"),
                    "dateOfBirth", c.birthDate == null ? null : LocalDate.parse(c.birthDate).format(DateTimeFormatter.ofPattern("dd.MM.yyyy")),
                    "email", c.person.get("email"), "address", c.person.get("address"));
        }
        Invite pending = INVITES.stream().filter(i -> i.card == c.number).findFirst().orElse(null);
        return obj("id", c.id, "cardNumber", c.number, "status", c.status, "ticketName", c.ticketName, "validFrom", c.validFrom, "validTo", c.validTo,
                "person", person, "ageGroup", c.ageGroup, "isRegistered", c.person != null, "qrCode", QR.computeIfAbsent(c.number, n -> b64(qrPng("NRC-" + n))),
                "savings", c.savings, "visited", c.visits.size(), "pendingInvite", pending == null ? null : obj("id", pending.id, "email", pending.email), "adultCardUpgradeAt", c.upgradeAt);
    }

    // =====================================================================================
    // Payment  (DTOs: PurchaseStripeDto/PurchaseLegacyDto, InvoiceReceiptUrlDto, VoucherUrlDto, InitCheckoutRequest/Response)
    static Object payment(Req r) throws Exception {
        if (!r.p.startsWith("/payment")) return NOMATCH;
        // GET /payment/purchases?limit&offset (bearer) -> List<PurchaseDto> newest first (Stripe form, or {"type":"legacy",date,data:{items}})
        if (r.is("GET", "/payment/purchases")) {
            User u = user(r); int limit = Integer.parseInt(r.q.getOrDefault("limit", "20")), off = Integer.parseInt(r.q.getOrDefault("offset", "0"));
            List<Map<String, Object>> all = new ArrayList<>(u.purchases);
            all.sort((x, y) -> String.valueOf(y.get("date")).compareTo(String.valueOf(x.get("date"))));
            return new ArrayList<Object>(all.subList(Math.min(off, all.size()), Math.min(off + limit, all.size())));
        }
        // GET /payment/invoice/{id}[/cancellation/{c}] (bearer) -> InvoiceReceiptUrlDto{invoiceUrl}
        if (r.is("GET", "/payment/invoice/*") || r.is("GET", "/payment/invoice/*/cancellation/*")) {
            User u = user(r); String id = r.a.get(0);
            if (findInvoice(u, id) == null) throw err(404, "Rechnung " + id + " nicht gefunden.");
            String url = BASE + "/documents/invoice/" + findInvoice(u, id).get("id") + (r.a.size() > 1 ? "/cancellation/" + r.a.get(1) : "");
            return obj("invoiceUrl", url);
        }
        // GET /payment/voucher/{id} (bearer) -> VoucherUrlDto{voucherUrl}
        if (r.is("GET", "/payment/voucher/*")) {
            User u = user(r); String id = r.a.get(0); boolean ok = false;
            for (Map<String, Object> p : u.purchases) for (Object it : list(map(p.get("data")).get("items"))) if (id.equals(String.valueOf(map(it).get("id")))) ok = true;
            if (!ok) throw err(404, "Gutschein " + id + " nicht gefunden.");
            return obj("voucherUrl", BASE + "/documents/voucher/" + id);
        }
        // POST /payment/mobile/session  InitCheckoutRequest -> InitCheckoutResponse{paymentIntent, customer} (fake Stripe strings)
        if (r.is("POST", "/payment/mobile/session")) {
            Map<String, Object> p = checkout(r, false); String id = (String) map(p.get("data")).get("id");
            return obj("paymentIntent", "pi_stub_" + id + "_secret_" + token().substring(0, 12), "customer", "cus_stub_" + Integer.toHexString(String.valueOf(p.get("_email")).hashCode()));
        }
        return NOMATCH;
    }

    static Map<String, Object> findInvoice(User u, String id) {
        for (Map<String, Object> p : u.purchases) for (Object i : list(map(p.get("data")).get("invoices"))) if (id.equals(map(i).get("id"))) return map(i);
        // The app asks with the purchase's id (Purchase.id): that purchase's first invoice.
        for (Map<String, Object> p : u.purchases) if (id.equals(map(p.get("data")).get("id")) && !list(map(p.get("data")).get("invoices")).isEmpty()) return map(list(map(p.get("data")).get("invoices")).get(0));
        return null;
    }

    /** Validates an InitCheckoutRequest and stores a pending purchase (PurchaseStripeDto form) for the user or the account with that e-mail. */
    static Map<String, Object> checkout(Req r, boolean voucher) {
        User u = optUser(r); Map<String, Object> b = r.b(); String email = needEmail(b, "email");
        if (!bool(b, false, "termsAndConditionsConsent")) throw err(400, "Bitte akzeptiere die AGB.");
        for (String k : new String[]{"billingFirstName", "billingLastName", "billingAddressLine1", "billingZipCode", "billingCity", "billingCountryCode"}) needStr(b, k);
        List<Object> items = list(b.get("checkoutItems"));
        if (items.isEmpty()) throw err(400, "Der Warenkorb ist leer.");
        List<Object> out = new ArrayList<>(); long total = 0; Map<String, Object> fullCoupon = null;
        for (Object o : items) {
            Map<String, Object> it = map(o); Map<String, Object> prod = product(str(it, "itemId"));
            if (prod == null) throw err(400, "Unbekannter Artikel: " + str(it, "itemId"));
            double price = dbl(prod.get("displayPrice"));
            String code = str(map(it.get("couponRedemption")), "code");
            if (code != null) {
                Map<String, Object> cp = coupon(code); if (!applies(cp, prod)) throw err(400, "Der Gutschein " + code + " gilt nicht für " + prod.get("title") + ".");
                if ("FULL_CHECKOUT".equals(cp.get("redemptionType"))) fullCoupon = cp; else price = discounted(prod, cp);
            }
            long cents = Math.round(price * 100); total += cents;
            Map<String, Object> meta = map(it.get("cardMetadata"));
            out.add(obj("id", "item-" + (++nextId), "title", prod.get("title"), "unitPrice", cents, "isVoucher", voucher || it.get("voucherPersonalisation") != null,
                    "cardNumber", meta.get("cardNumber") == null ? null : lng(meta, "cardNumber"), "isCancelled", false));
        }
        if (fullCoupon != null) total = "PERCENTAGE".equals(fullCoupon.get("amountType")) ? Math.round(total * (1 - dbl(fullCoupon.get("percentageAmount")) / 100)) : Math.max(0, total - Math.round(dbl(fullCoupon.get("fixedAmount")) * 100));
        Map<String, Object> bill = address(b, "billing"), ship = b.get("shippingFirstName") == null ? bill : address(b, "shipping");
        String id = "cs_stub_" + (++nextId);
        Map<String, Object> data = obj("id", id, "orderNumber", "NR-" + ZonedDateTime.now(TZ).getYear() + "-" + nextId, "status", "payment_intent.created",
                "totalAmount", total, "paymentMethod", null, "items", out, "invoices", new ArrayList<>(), "billingAddress", bill, "shippingAddress", ship);
        Map<String, Object> purchase = obj("date", nowIso(), "data", data);
        User owner = u != null ? u : USERS.get(email);
        if (owner != null) owner.purchases.add(purchase);
        for (Object t : list(b.get("sessionTokens"))) LOCKS.remove(String.valueOf(t));
        System.out.println("Purchase " + id + " pending for " + email + ": " + total + " cent");
        Map<String, Object> res = new LinkedHashMap<>(purchase); res.put("_email", email); return res;
    }
    // PurchaseAddressDto{firstName,lastName,addressLine,postalCode,city,countryCode,company: CompanyAddressDTO{name,vatId}?}
    static Map<String, Object> address(Map<String, Object> b, String pre) {
        String line = String.join(" ", Arrays.asList(str(b, pre + "AddressLine1"), str(b, pre + "AddressLine2"), str(b, pre + "AddressLine3")).stream().filter(s -> s != null && !s.isBlank()).toList());
        String company = str(b, pre + "CompanyName");
        return obj("firstName", str(b, pre + "FirstName"), "lastName", str(b, pre + "LastName"), "addressLine", line, "postalCode", str(b, pre + "ZipCode"),
                "city", str(b, pre + "City"), "countryCode", str(b, pre + "CountryCode"), "company", company == null ? null : obj("name", company, "vatId", str(b, pre + "VatId")));
    }

    // =====================================================================================
    // Shop  (DTOs: com.norvilio.shop.network.dto.*, shop.network.dto.*)
    static Object shop(Req r) throws Exception {
        // GET /shop-page/app-content -> ShopContentDTO{title,text,shopPages[ShopElementsDTO{uri,title,text,info,teaser,products[ProductsSegmentDTO{title,icon,products}]}]}
        if (r.is("GET", "/shop-page/app-content")) {
            Map<String, Object> sp = deepCopy(map(DATA.get("shopPage")));
            for (Object page : list(sp.get("shopPages"))) for (Object seg : list(map(page).get("products"))) {
                List<Object> ps = new ArrayList<>(); for (Object id : list(map(seg).get("products"))) ps.add(productJson(product(String.valueOf(id))));
                map(seg).put("products", ps);
            }
            return sp;
        }
        // GET /products -> List<ShopProductDTO>
        if (r.is("GET", "/products")) { List<Object> l = new ArrayList<>(); for (Map<String, Object> p : PRODUCTS) l.add(productJson(p)); return l; }
        // POST /products/types  GetProductsByTypeRequestBody{productTypes} -> List<ShopProductDTO>
        if (r.is("POST", "/products/types")) {
            List<Object> types = list(r.b().get("productTypes")); List<Object> l = new ArrayList<>();
            for (Map<String, Object> p : PRODUCTS) if (types.isEmpty() || types.contains(p.get("type"))) l.add(productJson(p));
            return l;
        }
        // POST /products/card-renewal-products  RenewalCardProductsRequestBody{cardNumberRequests[CardIdentificationData{cardNumber,birthDate}], shouldFetchCardsOfUser}
        //   -> List<RenewalProductCardMappingDto{cardNumber,product,oldDisplayPriceText,newDisplayPriceText,userCard,statusMessage}>
        if (r.is("POST", "/products/card-renewal-products")) {
            Map<String, Object> b = r.b(); User u = optUser(r); List<Object> l = new ArrayList<>(); Set<Long> done = new HashSet<>();
            if (u != null && bool(b, false, "shouldFetchCardsOfUser", "fetchUserCards")) for (long n : u.cards) { done.add(n); l.add(renewal(CARDS.get(n), true)); }
            Object reqs = b.containsKey("cardNumberRequests") ? b.get("cardNumberRequests") : b.get("cards");
            for (Object o : list(reqs)) {
                Map<String, Object> m = o instanceof Map ? map(o) : obj("cardNumber", o);
                Card c = cardByNumber(lng(m, "cardNumber"));
                if (done.add(c.number)) {
                    if (m.get("birthDate") != null) checkBirthDate(c, str(m, "birthDate"));
                    else if (u == null || !u.cards.contains(c.number)) throw err(400, "Geburtsdatum für Karte " + c.number + " fehlt.");
                    l.add(renewal(c, true));
                }
            }
            return l;
        }
        // POST /coupon/check-product  CheckProductRequestBody{couponCode,productId,sessionTokens} -> CheckProductDTO{couponProductCheck: CheckProductItemDTO{product,promoApplied,promoAppliedMessage}, sessionToken}
        if (r.is("POST", "/coupon/check-product")) {
            Map<String, Object> b = r.b(); Map<String, Object> cp = coupon(needStr(b, "couponCode", "code"));
            Map<String, Object> prod = product(needStr(b, "productId"));
            if (prod == null) throw err(404, "Produkt nicht gefunden.");
            String lock = lockCoupon(cp, list(b.get("sessionTokens")));
            boolean ok = applies(cp, prod);
            return obj("couponProductCheck", obj("product", ok ? productJson(prod, discounted(prod, cp)) : productJson(prod), "promoApplied", ok, "promoAppliedMessage", promoMessage(cp, ok)), "sessionToken", lock);
        }
        // POST /coupon/retrieve  RetrieveCouponRequestBody{code, items[RetrieveCouponCartItemDescription{localCartId,stripeProductId,cardNumber}], sessionTokens}
        //   -> CouponRetrieveDTO{promotedProducts[CouponRetrieveItemDTO{product,promoApplied,promoAppliedMessage,localCartId}], code, coupon: CouponDTO, couponProducts[ApplicableCouponDataDTO], sessionToken}
        if (r.is("POST", "/coupon/retrieve")) {
            Map<String, Object> b = r.b(); Map<String, Object> cp = coupon(needStr(b, "code", "couponCode"));
            String lock = lockCoupon(cp, list(b.get("sessionTokens")));
            List<Object> promoted = new ArrayList<>(), cps = new ArrayList<>();
            for (Object o : list(b.containsKey("items") ? b.get("items") : b.get("cartItems"))) {
                if (!(o instanceof Map)) continue;
                Map<String, Object> it = map(o); Map<String, Object> prod = product(str(it, "stripeProductId"));
                if (prod == null) continue;
                boolean ok = applies(cp, prod);
                promoted.add(obj("product", ok ? productJson(prod, discounted(prod, cp)) : productJson(prod), "promoApplied", ok, "promoAppliedMessage", promoMessage(cp, ok), "localCartId", str(it, "localCartId")));
            }
            for (Map<String, Object> p : PRODUCTS) if (applies(cp, p))
                cps.add(obj("id", cp.get("id") + "-" + p.get("id"), "stripeProductId", p.get("id"), "stripePriceId", p.get("priceId") + "_" + cp.get("id"), "couponId", cp.get("id")));
            return obj("promotedProducts", promoted, "code", cp.get("code"), "coupon", couponJson(cp), "couponProducts", cps, "sessionToken", lock);
        }
        // POST /resource-lock/release-sessions  ReleaseSessionsRequestBody{sessionTokens} -> 204
        if (r.is("POST", "/resource-lock/release-sessions")) { for (Object t : list(r.b().get("sessionTokens"))) LOCKS.remove(String.valueOf(t)); return NO_CONTENT; }
        // POST /temporary-shop-cart  PostTemporaryCartRequest{checkoutItems,sessionTokens} -> TemporaryCartDTO{id,checkoutItems,userId}
        //   (the DTO has no URL field; the web cart for it is served at {BASE}/shop/warenkorb?cartId={id})
        if (r.is("POST", "/temporary-shop-cart")) {
            Map<String, Object> b = r.b(); User u = optUser(r);
            List<Object> items = list(b.containsKey("checkoutItems") ? b.get("checkoutItems") : b.get("items"));
            for (Object o : items) if (!(o instanceof Map) || product(str(map(o), "itemId")) == null) throw err(400, "Unbekannter Artikel im Warenkorb.");
            String id = UUID.randomUUID().toString();
            Map<String, Object> cart = obj("id", id, "checkoutItems", items, "userId", u == null ? null : u.id); CARTS.put(id, cart);
            System.out.println("Temporary cart " + id + ": " + BASE + "/shop/warenkorb?cartId=" + id);
            return cart;
        }
        if (r.is("GET", "/temporary-shop-cart/*")) { Map<String, Object> c = CARTS.get(r.a.get(0)); if (c == null) throw err(404, "Warenkorb nicht gefunden."); return c; }
        // POST /vouchers/checkout  InitCheckoutRequest -> InitVoucherCheckoutResponse{checkoutSessionId,status}
        if (r.is("POST", "/vouchers/checkout")) return obj("checkoutSessionId", map(checkout(r, true).get("data")).get("id"), "status", "open");
        // POST /vouchers/retrieve  RetrieveVoucherRequestBody{voucherCode,cardNumbers,sessionTokens} -> VoucherRetrieveDTO{product,voucherCode,voucherName,message,usableCardNumbers,sessionToken}
        if (r.is("POST", "/vouchers/retrieve")) {
            Map<String, Object> b = r.b(); String code = needStr(b, "voucherCode");
            Map<String, Object> v = VOUCHERS.stream().filter(x -> code.equalsIgnoreCase(String.valueOf(x.get("voucherCode")))).findFirst().orElseThrow(() -> err(404, "Der Gutscheincode " + code + " ist ungültig."));
            Map<String, Object> prod = product(String.valueOf(v.get("productId")));
            List<Object> usable = new ArrayList<>();
            for (Object n : list(b.get("cardNumbers"))) { Card c = CARDS.get(parseLong(String.valueOf(n))); if (c != null && String.valueOf(prod.get("type")).startsWith(c.ageGroup.equals("Erwachsen") ? "adult" : "youth")) usable.add(c.number); }
            String lock = lockThing("voucher:" + code.toUpperCase(), list(b.get("sessionTokens")));
            return obj("product", productJson(prod, 0.0), "voucherCode", v.get("voucherCode"), "voucherName", v.get("voucherName"), "message", v.get("message"), "usableCardNumbers", usable, "sessionToken", lock);
        }
        return NOMATCH;
    }

    static Map<String, Object> product(String id) {
        if (id == null) return null;
        for (Map<String, Object> p : PRODUCTS) if (id.equals(p.get("id")) || id.equals(p.get("priceId")) || id.equals(p.get("defaultPriceId"))) return p;
        return null;
    }
    static Map<String, Object> productJson(Map<String, Object> p) { return productJson(p, null); }
    // ShopProductDTO: all 19 keys always present (nullable ones as null), dates ISO with millis
    static Map<String, Object> productJson(Map<String, Object> p, Double price) {
        Map<String, Object> m = new LinkedHashMap<>(p);
        if (price != null) m.put("displayPrice", Math.round(price * 100) / 100.0);
        Object dv = p.get("digitalProductVersion");
        if (dv instanceof String) { Map<String, Object> d = new LinkedHashMap<>(product((String) dv)); d.put("digitalProductVersion", null); m.put("digitalProductVersion", d); }
        return m;
    }
    static Map<String, Object> renewal(Card c, boolean withCard) {
        boolean adult = "Erwachsen".equals(c.ageGroup);
        String type = adult ? "adultCardRenewal" : "youthCardRenewal";
        if (!adult && c.birthDate != null && LocalDate.parse(c.birthDate).plusYears(18).isBefore(LocalDate.now(TZ).plusMonths(6))) type = "youthAdultUpgradePurchase";
        Map<String, Object> prod = null; String msg = null;
        if ("VALID_NEXT".equals(c.status)) msg = "Diese Karte ist bereits für die nächste Saison verlängert.";
        else if ("BLOCKED".equals(c.status) || "DISABLED".equals(c.status)) msg = "Diese Karte kann nicht verlängert werden. Bitte kontaktiere das Service-Team.";
        else for (Map<String, Object> p : PRODUCTS) if (type.equals(p.get("type"))) { prod = p; break; }
        return obj("cardNumber", c.number, "product", prod == null ? null : productJson(prod), "oldDisplayPriceText", prod == null ? null : euro(dbl(prod.get("defaultDisplayPrice"))),
                "newDisplayPriceText", prod == null ? null : euro(dbl(prod.get("displayPrice"))), "userCard", withCard ? cardJson(c) : null, "statusMessage", msg);
    }
    static String euro(double d) { return String.format(Locale.GERMANY, "%.2f €", d); }

    static Map<String, Object> coupon(String code) {
        return COUPONS.stream().filter(c -> code.trim().equalsIgnoreCase(String.valueOf(c.get("code")))).findFirst()
                .orElseThrow(() -> err(404, "Der Gutscheincode " + code + " ist ungültig oder abgelaufen."));
    }
    // CouponDTO{id,type,title,redemptionType,amountType,fixedAmount,percentageAmount}
    static Map<String, Object> couponJson(Map<String, Object> c) {
        return obj("id", c.get("id"), "type", c.get("type"), "title", c.get("title"), "redemptionType", c.get("redemptionType"), "amountType", c.get("amountType"),
                "fixedAmount", c.get("fixedAmount"), "percentageAmount", c.get("percentageAmount"));
    }
    static boolean applies(Map<String, Object> c, Map<String, Object> p) { List<Object> t = list(c.get("productTypes")); return t.isEmpty() || t.contains(p.get("type")); }
    static double discounted(Map<String, Object> p, Map<String, Object> c) {
        double price = dbl(p.get("displayPrice"));
        if ("FULL_CHECKOUT".equals(c.get("redemptionType"))) return price;
        return "PERCENTAGE".equals(c.get("amountType")) ? price * (1 - dbl(c.get("percentageAmount")) / 100) : Math.max(0, price - dbl(c.get("fixedAmount")));
    }
    static String promoMessage(Map<String, Object> c, boolean ok) { return ok ? c.get("title") + " wurde angewendet." : "Der Gutschein " + c.get("code") + " gilt nicht für dieses Produkt."; }
    static String lockCoupon(Map<String, Object> c, List<Object> mine) {
        return Boolean.TRUE.equals(c.get("singleUse")) ? lockThing("coupon:" + c.get("code"), mine) : mine.isEmpty() ? token() : String.valueOf(mine.get(0));
    }
    /** Resource lock: one session token holds a single-use code for 15 minutes; others get 409 meanwhile. */
    static String lockThing(String what, List<Object> mine) {
        LOCKS.values().removeIf(l -> l.expires < now());
        for (Map.Entry<String, Lock> e : LOCKS.entrySet()) if (e.getValue().what.equals(what)) {
            if (mine.contains(e.getKey())) { e.getValue().expires = now() + 900_000; return e.getKey(); }
            throw err(409, "Dieser Code wird gerade in einer anderen Bestellung verwendet.");
        }
        Lock l = new Lock(); l.what = what; l.expires = now() + 900_000; String t = token(); LOCKS.put(t, l); return t;
    }

    // =====================================================================================
    // Excursions, favourites, search, marketing consent, trips  (DTOs: com.norvilio.excursions.network.dto.*, excursions.dto.*, search.excursion.network.dto.*)
    static Object excursions(Req r) {
        // GET /activity-categories -> FilterOptionsDto{categories[ExcursionCategoryDto{id,title,idType,color}], features[ExcursionFeatureDto], regions[ExcursionRegionDto{id,title}]}
        if (r.is("GET", "/activity-categories")) return obj("categories", DATA.get("categories"), "features", DATA.get("features"), "regions", DATA.get("regions"));
        // GET /activity -> List<ExcursionDto>;  GET /activity/{id} -> ExcursionDto
        if (r.is("GET", "/activity")) { User u = optUser(r); List<Object> l = new ArrayList<>(); for (Map<String, Object> a : ACTIVITIES) l.add(excursionJson(a, u)); return l; }
        if (r.is("GET", "/activity/*")) { Map<String, Object> a = activity(parseLong(r.a.get(0))); if (a == null) throw err(404, "Ausflugsziel nicht gefunden."); return excursionJson(a, optUser(r)); }
        // POST /activity/search  FilterRequestBodyDto -> List<ExcursionDto>;  POST /activity/search/lite  FilterRequestBodyDto -> List<ExcursionSearchDto>
        if (r.is("POST", "/activity/search") || r.is("POST", "/activity/search/lite")) {
            User u = optUser(r); boolean lite = r.p.endsWith("/lite"); List<Object> l = new ArrayList<>();
            for (Map<String, Object> a : filter(r.b(), u)) l.add(lite ? searchJson(a, u) : excursionJson(a, u));
            return l;
        }
        // GET /favorites (bearer) -> List<ExcursionDto>;  POST /favorites FavoriteRequestBodyDto{activityId} -> 204;  DELETE /favorites/{id} -> 204
        if (r.is("GET", "/favorites")) { User u = user(r); List<Object> l = new ArrayList<>(); for (long id : u.favorites) { Map<String, Object> a = activity(id); if (a != null) l.add(excursionJson(a, u)); } return l; }
        if (r.is("POST", "/favorites")) {
            User u = user(r); long id = lng(r.b(), "activityId");
            if (activity(id) == null) throw err(404, "Ausflugsziel " + id + " nicht gefunden.");
            u.favorites.add(id); return NO_CONTENT;
        }
        if (r.is("DELETE", "/favorites/*")) { user(r).favorites.remove(parseLong(r.a.get(0))); return NO_CONTENT; }
        // POST /search  SearchRequestBodyDto{search} -> ExcursionSearchResultDto{pages[ExcursionSearchResultItemDto{id,type,title,uri,slug}], activities[...]}
        if (r.is("POST", "/search")) {
            String q = norm(str(r.b(), "search")); List<Object> pages = new ArrayList<>(), acts = new ArrayList<>();
            if (!q.isBlank()) {
                for (Map<String, Object> p : PAGES) if (norm(p.get("title") + " " + p.get("text")).contains(q))
                    pages.add(obj("id", p.get("id"), "type", "page", "title", p.get("title"), "uri", p.get("uri"), "slug", p.get("slug")));
                for (Map<String, Object> a : ACTIVITIES) if (matchesText(a, q))
                    acts.add(obj("id", a.get("id"), "type", a.get("type"), "title", a.get("title"), "uri", a.get("uri"), "slug", a.get("slug")));
            }
            return obj("pages", pages, "activities", acts);
        }
        // POST /marketing/consent-visibility  MarketingConsentVisibilityRequest{email} -> MarketingConsentVisibilityDto{visible}
        if (r.is("POST", "/marketing/consent-visibility")) { User u = USERS.get(needEmail(r.b(), "email")); return obj("visible", u == null || !u.marketing); }
        // POST /trip/batch-request (also /api-trip/...)  TripBatchRequest{dateTime,searchForArrival,origin{lat,lng},dest[{location{lat,lng},key}]}
        //   -> TripBatchResponse{trips[TripItemResponse{key,trip: TripDto?,externalLink}]}
        if (r.is("POST", "/trip/batch-request")) return trips(r.b());
        return NOMATCH;
    }

    static Map<String, Object> activity(long id) { for (Map<String, Object> a : ACTIVITIES) if (num(a.get("id")) == id) return a; return null; }
    static String visitedAt(Map<String, Object> a, User u) {
        if (u == null) return null; String last = null;
        for (long n : u.cards) for (Map<String, Object> v : CARDS.get(n).visits)
            if (num(v.get("activityId")) == num(a.get("id")) && (last == null || String.valueOf(v.get("date")).compareTo(last) > 0)) last = (String) v.get("date");
        return last;
    }
    static List<Object> lookup(String key, List<Object> ids) {
        List<Object> out = new ArrayList<>();
        for (Object id : ids) for (Object o : list(DATA.get(key))) if (String.valueOf(id).equals(map(o).get("id"))) out.add(o);
        return out;
    }
    // ExcursionDto{categories,description,features,id,lat,lng,mainImage,region,slug,title,type,openingHours,contact,priceInformation,isFavorite,visited,lengthOfStay,uri,score,localTransportInfo}
    static Map<String, Object> excursionJson(Map<String, Object> a, User u) {
        List<Object> reg = lookup("regions", a.get("region") == null ? List.of() : List.of(a.get("region")));
        return obj("categories", lookup("categories", list(a.get("categories"))), "description", a.get("description"), "features", lookup("features", list(a.get("features"))),
                "id", a.get("id"), "lat", a.get("lat"), "lng", a.get("lng"), "mainImage", a.get("mainImage"), "region", reg.isEmpty() ? null : reg.get(0),
                "slug", a.get("slug"), "title", a.get("title"), "type", a.get("type"), "openingHours", a.get("openingHours"), "contact", a.get("contact"),
                "priceInformation", a.get("priceInformation"), "isFavorite", u != null && u.favorites.contains(num(a.get("id"))), "visited", visitedAt(a, u),
                "lengthOfStay", a.get("lengthOfStay"), "uri", a.get("uri"), "score", a.get("score"), "localTransportInfo", a.get("localTransportInfo"));
    }
    // ExcursionSearchDto{id,type,uri,title,categories[ids],features[ids],lat,lng,mainImage,region(id),city,zipCode,score,onlineBookable,isFavorite,visited,localTransportInfo}
    static Map<String, Object> searchJson(Map<String, Object> a, User u) {
        Map<String, Object> c = map(a.get("contact"));
        return obj("id", a.get("id"), "type", a.get("type"), "uri", a.get("uri"), "title", a.get("title"), "categories", list(a.get("categories")), "features", list(a.get("features")),
                "lat", a.get("lat"), "lng", a.get("lng"), "mainImage", a.get("mainImage"), "region", a.get("region"), "city", c.get("city"), "zipCode", c.get("zipcode"),
                "score", a.get("score"), "onlineBookable", Boolean.TRUE.equals(a.get("onlineBookable")), "isFavorite", u != null && u.favorites.contains(num(a.get("id"))),
                "visited", visitedAt(a, u), "localTransportInfo", a.get("localTransportInfo"));
    }
    static boolean matchesText(Map<String, Object> a, String q) {
        return norm(a.get("title") + " " + a.get("description") + " " + map(a.get("contact")).get("city") + " " + a.get("slug")).contains(q);
    }
    static String norm(String s) { return s == null ? "" : java.text.Normalizer.normalize(s.toLowerCase(Locale.ROOT), java.text.Normalizer.Form.NFD).replaceAll("\\p{M}", "").trim(); }

    /** FilterRequestBodyDto{categories,features,regions,visited,notVisited,includeTavern,includeSelectedStay,onlineBookable,opened{from,to},sortBy{field,order},currentLocation}
     *  plus lenient extras: text|search, currentLocation/location {lat,lng} with radius (km). */
    static List<Map<String, Object>> filter(Map<String, Object> b, User u) {
        List<Object> cats = list(S(b, "categories", "selectedCategoryIds")), feats = list(S(b, "features", "selectedFeatureIds")), regs = list(S(b, "regions", "selectedRegionIds"));
        boolean vis = bool(b, false, "visited", "visitedActivities"), notVis = bool(b, false, "notVisited", "notVisitedActivities");
        boolean tav = bool(b, true, "includeTavern", "showTaverns"), online = bool(b, false, "onlineBookable");
        String q = norm(str(b, "text", "search", "query"));
        Map<String, Object> opened = map(b.get("opened")), loc = map(S(b, "currentLocation", "location")), sort = map(b.get("sortBy"));
        Object la0 = S(loc, "lat", "latitude"), lo0 = S(loc, "lng", "longitude");
        Double lat = la0 == null ? null : Double.valueOf(dbl(la0)), lng = lo0 == null ? null : Double.valueOf(dbl(lo0));
        Object rad = S(b, "radius", "radiusKm"); if (rad == null) rad = S(loc, "radius", "radiusKm");
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> a : ACTIVITIES) {
            boolean tavern = "tavernActivity".equals(a.get("type"));
            if (tavern && !tav) continue;
            if (!cats.isEmpty() && !tavern && Collections.disjoint(strs(cats), strs(list(a.get("categories"))))) continue;
            if (!cats.isEmpty() && tavern && !tav) continue;
            if (!feats.isEmpty() && !strs(list(a.get("features"))).containsAll(strs(feats))) continue;
            if (!regs.isEmpty() && !strs(regs).contains(String.valueOf(a.get("region")))) continue;
            if (online && !Boolean.TRUE.equals(a.get("onlineBookable"))) continue;
            boolean v = visitedAt(a, u) != null;
            if (vis != notVis && v != vis) continue;
            if (!q.isBlank() && !matchesText(a, q)) continue;
            if (opened.get("from") != null) {
                int dow = Instant.ofEpochMilli(num(opened.get("from"))).atZone(TZ).getDayOfWeek().getValue();
                if (!list(a.get("openWeekdays")).isEmpty() && !list(a.get("openWeekdays")).contains((long) dow)) continue;
            }
            if (lat != null && lng != null && rad != null && km(lat, lng, dbl(a.get("lat")), dbl(a.get("lng"))) > dbl(rad)) continue;
            out.add(a);
        }
        String field = str(sort, "field"); boolean desc = "desc".equalsIgnoreCase(str(sort, "order"));
        Comparator<Map<String, Object>> cmp = null;
        if ("title".equals(field)) cmp = Comparator.comparing(a -> norm(String.valueOf(a.get("title"))));
        else if ("score".equals(field)) cmp = Comparator.comparingDouble(a -> dbl(a.get("score")));
        else if (lat != null && lng != null) { double la = lat, ln = lng; cmp = Comparator.comparingDouble(a -> km(la, ln, dbl(a.get("lat")), dbl(a.get("lng")))); }
        if (cmp != null) out.sort(desc ? cmp.reversed() : cmp);
        return out;
    }
    static List<String> strs(List<Object> l) { List<String> s = new ArrayList<>(); for (Object o : l) s.add(String.valueOf(o)); return s; }
    static double km(double la1, double lo1, double la2, double lo2) {
        double dLa = Math.toRadians(la2 - la1), dLo = Math.toRadians(lo2 - lo1);
        double h = Math.sin(dLa / 2) * Math.sin(dLa / 2) + Math.cos(Math.toRadians(la1)) * Math.cos(Math.toRadians(la2)) * Math.sin(dLo / 2) * Math.sin(dLo / 2);
        return 6371 * 2 * Math.atan2(Math.sqrt(h), Math.sqrt(1 - h));
    }

    static Map<String, Object> trips(Map<String, Object> b) {
        Map<String, Object> o = map(b.get("origin")); long t0 = b.get("dateTime") == null ? now() : num(b.get("dateTime"));
        boolean arrival = bool(b, false, "searchForArrival"); List<Object> trips = new ArrayList<>();
        for (Object d : list(b.get("dest"))) {
            Map<String, Object> dm = map(d), l = map(dm.get("location"));
            double dist = km(dbl(o.get("lat")), dbl(o.get("lng")), dbl(l.get("lat")), dbl(l.get("lng")));
            long walk1 = 6, walk2 = 8, ride = Math.max(5, Math.round(dist / 45 * 60)), total = walk1 + ride + walk2;
            long start = arrival ? t0 - total * 60_000 : t0, t1 = start + walk1 * 60_000, t2 = t1 + ride * 60_000, end = t2 + walk2 * 60_000;
            List<Object> legs = List.of(
                    leg("WALK", "Start", "Bahnhof", start, t1, walk1, "#000000", "#FFFFFF", "walk", 450, "Fußweg", null),
                    leg(dist > 30 ? "TRAIN" : "REGIONAL_BUS", "Bahnhof", "Haltestelle Ziel", t1, t2, ride, "#FFFFFF", dist > 30 ? "#E2001A" : "#0066B3", dist > 30 ? "train" : "bus", (int) (dist * 1000), dist > 30 ? "REX 7" : "Bus 451", "Verkehrsverbund (Stub)"),
                    leg("WALK", "Haltestelle Ziel", "Ziel", t2, end, walk2, "#000000", "#FFFFFF", "walk", 600, "Fußweg", null));
            trips.add(obj("key", dm.get("key"), "trip", obj("durationMinutes", total, "departureTime", iso(start), "arrivalTime", iso(end), "numLegs", 3, "legs", legs),
                    "externalLink", BASE + "/fahrplan?to=" + l.get("lat") + "," + l.get("lng")));
        }
        return obj("trips", trips);
    }
    // TripLegDto{type,departureName,arrivalName,departureTime,arrivalTime,durationMinutes,icon: TripLegIconDto{foregroundColor,backgroundColor,res},dist,name,operator}
    static Map<String, Object> leg(String type, String from, String to, long t1, long t2, long min, String fg, String bg, String res, int dist, String name, String op) {
        return obj("type", type, "departureName", from, "arrivalName", to, "departureTime", iso(t1), "arrivalTime", iso(t2), "durationMinutes", min,
                "icon", obj("foregroundColor", fg, "backgroundColor", bg, "res", res), "dist", dist, "name", name, "operator", op);
    }

    // =====================================================================================
    // Simple HTML for web views (portal pages, web cart, invoices, vouchers) and placeholder images
    static Object web(Req r) throws Exception {
        String p = r.p;
        if (p.startsWith("/img/") && p.endsWith(".png")) return new Raw(200, "image/png", placeholderPng(p));
        if (p.equals("/favicon.ico")) throw err(404, "Kein Favicon.");
        User u = null; String at = r.cookie("jwt_at"); if (at != null) u = userFromAccessToken(at);
        boolean app = "app".equals(r.q.get("view-mode"));
        StringBuilder b = new StringBuilder();
        String title;
        if (p.startsWith("/ausflugsziel/")) {
            String slug = p.substring(p.lastIndexOf('/') + 1).replaceFirst("^a-", "");
            Map<String, Object> a = ACTIVITIES.stream().filter(x -> slug.equals(x.get("slug"))).findFirst().orElse(null);
            if (a == null) return page(404, "Ausflugsziel nicht gefunden", "<p>Unbekanntes Ausflugsziel.</p>", u, app);
            title = (String) a.get("title"); Map<String, Object> c = map(a.get("contact"));
            b.append("<img src=\"").append(esc(String.valueOf(map(a.get("mainImage")).get("url")))).append("\" alt=\"\" style=\"max-width:100%\">")
                    .append("<p>").append(esc(String.valueOf(a.get("description")))).append("</p><p>").append(esc(c.get("street") + " " + c.get("streetNumber") + ", " + c.get("zipcode") + " " + c.get("city")))
                    .append("</p><p>Öffnungszeiten: ").append(esc(String.valueOf(map(a.get("openingHours")).get("description")))).append("</p>")
                    .append("<p><button onclick=\"window.Android&&Android.postMessage(JSON.stringify({type:'showCategoryOnMap',id:").append(a.get("id")).append("}))\">Auf der Karte zeigen</button></p>");
        } else if (p.equals("/alle-ausflugsziele") || p.equals("/karte")) {
            title = "Alle Ausflugsziele"; b.append("<ul>");
            for (Map<String, Object> a : ACTIVITIES) b.append("<li><a href=\"").append(esc(String.valueOf(a.get("uri")))).append("\">").append(esc(String.valueOf(a.get("title")))).append("</a></li>");
            b.append("</ul>");
        } else if (p.equals("/mycard/reset-password")) {
            title = "Neues Passwort setzen";
            b.append("<form onsubmit=\"event.preventDefault();fetch('/api/v1/auth/forgot-password/verify',{method:'POST',headers:{'Content-Type':'application/json'},body:JSON.stringify({token:'")
                    .append(esc(r.q.getOrDefault("verifyToken", ""))).append("',password:document.getElementById('pw').value})}).then(function(x){document.getElementById('out').textContent=x.status==204?'Passwort geändert.':'Fehler '+x.status;});\">")
                    .append("<input id=\"pw\" type=\"password\" minlength=\"8\" placeholder=\"Neues Passwort\"> <button>Speichern</button></form><p id=\"out\"></p>");
        } else if (p.equals("/mycard/meine-kaeufe")) {
            title = "Meine Käufe";
            if (u == null) b.append("<p>Bitte melde dich an.</p>");
            else { b.append("<ul>"); for (Map<String, Object> x : u.purchases) { Map<String, Object> d = map(x.get("data")); b.append("<li>").append(esc(x.get("date") + " " + (d.get("orderNumber") != null ? d.get("orderNumber") : "Kauf") + " " + (d.get("totalAmount") != null ? euro(num(d.get("totalAmount")) / 100.0) : ""))).append("</li>"); } b.append("</ul>"); }
        } else if (p.startsWith("/documents/")) {
            title = p.contains("/voucher/") ? "Gutschein" : p.contains("/cancellation/") ? "Stornorechnung" : "Rechnung";
            b.append("<p>").append(esc(title)).append(" ").append(esc(p.substring(p.lastIndexOf('/') + 1))).append(" (Beleg des Stand-in-Servers, kein echtes Dokument).</p>");
        } else if (p.startsWith("/shop/warenkorb")) {
            title = "Warenkorb"; Map<String, Object> cart = CARTS.get(r.q.getOrDefault("cartId", ""));
            if (cart == null) b.append("<p>Der Warenkorb ist leer.</p>");
            else { b.append("<ul>"); for (Object o : list(cart.get("checkoutItems"))) { Map<String, Object> pr = product(str(map(o), "itemId")); b.append("<li>").append(esc(pr.get("title") + " – " + euro(dbl(pr.get("displayPrice"))))).append("</li>"); } b.append("</ul><p><button>Zur Kasse</button></p>"); }
        } else {
            Map<String, Object> pg = PAGES.stream().filter(x -> p.equals(x.get("uri"))).findFirst().orElse(null);
            title = pg != null ? (String) pg.get("title") : p.equals("/") ? "Start" : "Seite " + p;
            b.append("<p>").append(esc(pg != null ? String.valueOf(pg.get("text")) : "Inhalt der Portalseite " + p + " (Stand-in).")).append("</p>");
        }
        return page(200, title, b.toString(), u, app);
    }
    static Raw page(int status, String title, String body, User u, boolean app) {
        StringBuilder s = new StringBuilder("<!doctype html><html lang=\"de\"><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width,initial-scale=1\"><title>")
                .append(esc(title)).append("</title><style>body{font-family:sans-serif;margin:1em;max-width:46em}a{color:#a20c00}nav a{margin-right:.8em}</style></head><body>");
        if (!app) s.append("<nav><a href=\"/\">Start</a><a href=\"/alle-ausflugsziele\">Ausflugsziele</a><a href=\"/shop\">Shop</a><a href=\"/faqs\">FAQ</a><a href=\"/mycard/meine-kaeufe\">Meine Käufe</a></nav>");
        s.append("<h1>").append(esc(title)).append("</h1>").append(body)
                .append("<p><small>").append(u == null ? "Nicht angemeldet." : "Angemeldet als " + esc(u.email) + ".").append(" Stand-in-Server, keine echten Inhalte.</small></p></body></html>");
        return new Raw(status, "text/html; charset=utf-8", s.toString().getBytes(UTF8));
    }
    static String esc(String s) { return s == null ? "" : s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;").replace("'", "&#39;"); }

    // =====================================================================================
    // PNG images, written by hand (no AWT): pseudo QR codes, avatars, placeholders
    static byte[] png(int w, int h, int[] rgb) {
        try {
            ByteArrayOutputStream raw = new ByteArrayOutputStream();
            try (DeflaterOutputStream z = new DeflaterOutputStream(raw)) {
                for (int y = 0; y < h; y++) { z.write(0); for (int x = 0; x < w; x++) { int c = rgb[y * w + x]; z.write(c >> 16); z.write(c >> 8); z.write(c); } }
            }
            ByteArrayOutputStream o = new ByteArrayOutputStream();
            o.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', 13, 10, 26, 10});
            ByteArrayOutputStream ih = new ByteArrayOutputStream(); DataOutputStream d = new DataOutputStream(ih);
            d.writeInt(w); d.writeInt(h); d.write(new byte[]{8, 2, 0, 0, 0});
            chunk(o, "IHDR", ih.toByteArray()); chunk(o, "IDAT", raw.toByteArray()); chunk(o, "IEND", new byte[0]);
            return o.toByteArray();
        } catch (IOException e) { throw new IllegalStateException(e); }
    }
    static void chunk(ByteArrayOutputStream o, String type, byte[] data) throws IOException {
        DataOutputStream d = new DataOutputStream(o); CRC32 crc = new CRC32(); byte[] t = type.getBytes(UTF8);
        crc.update(t); crc.update(data); d.writeInt(data.length); d.write(t); d.write(data); d.writeInt((int) crc.getValue());
    }
    /** A QR-looking 25x25 module image (finder and timing patterns, data modules from SHA-256 of the text). Not scannable. */
    static byte[] qrPng(String text) {
        int n = 25, q = 4, sc = 6, size = (n + 2 * q) * sc; boolean[][] m = new boolean[n][n]; byte[] bits = new byte[0];
        try { MessageDigest md = MessageDigest.getInstance("SHA-256"); ByteArrayOutputStream bo = new ByteArrayOutputStream(); for (int i = 0; i < 3; i++) bo.write(md.digest((text + i).getBytes(UTF8))); bits = bo.toByteArray(); } catch (Exception e) { throw new IllegalStateException(e); }
        int k = 0;
        for (int y = 0; y < n; y++) for (int x = 0; x < n; x++) { m[y][x] = ((bits[(k / 8) % bits.length] >> (k % 8)) & 1) == 1; k++; }
        for (int i = 8; i < n - 8; i++) { m[6][i] = i % 2 == 0; m[i][6] = i % 2 == 0; }
        int[][] corners = {{0, 0}, {n - 7, 0}, {0, n - 7}};
        for (int[] c : corners) for (int y = -1; y <= 7; y++) for (int x = -1; x <= 7; x++) {
            int yy = c[1] + y, xx = c[0] + x; if (yy < 0 || xx < 0 || yy >= n || xx >= n) continue;
            boolean ring = y >= 0 && y <= 6 && x >= 0 && x <= 6 && (y == 0 || y == 6 || x == 0 || x == 6), core = y >= 2 && y <= 4 && x >= 2 && x <= 4;
            m[yy][xx] = ring || core;
        }
        int[] px = new int[size * size]; Arrays.fill(px, 0xFFFFFF);
        for (int y = 0; y < n; y++) for (int x = 0; x < n; x++) if (m[y][x])
            for (int dy = 0; dy < sc; dy++) for (int dx = 0; dx < sc; dx++) px[((y + q) * sc + dy) * size + (x + q) * sc + dx] = 0;
        return png(size, size, px);
    }
    static byte[] avatarPng(long seed) {
        int s = 96, col = 0x404040 | (int) (Math.abs(seed * 2654435761L) & 0x7F7F7F); int[] px = new int[s * s];
        for (int y = 0; y < s; y++) for (int x = 0; x < s; x++) {
            double dh = Math.hypot(x - 48, y - 34), db = Math.hypot(x - 48, y - 104);
            px[y * s + x] = dh < 18 || db < 44 ? 0xF2F2F2 : col;
        }
        return png(s, s, px);
    }
    static byte[] placeholderPng(String name) {
        int w = 480, h = 270, hue = name.hashCode(); int[] px = new int[w * h];
        int r0 = 80 + (hue & 0x7F), g0 = 80 + ((hue >> 7) & 0x7F), b0 = 80 + ((hue >> 14) & 0x7F);
        for (int y = 0; y < h; y++) for (int x = 0; x < w; x++) {
            double ridge = h * 0.55 + 40 * Math.sin(x / 60.0 + (hue & 7)) + 20 * Math.sin(x / 23.0);
            double f = y / (double) h; int c = y > ridge ? ((int) (r0 * 0.5) << 16) | ((int) (g0 * 0.7) << 8) | (int) (b0 * 0.4)
                    : ((int) Math.min(255, r0 + 120 * f) << 16) | ((int) Math.min(255, g0 + 100 * f) << 8) | (int) Math.min(255, b0 + 140 * (1 - f));
            px[y * w + x] = c;
        }
        return png(w, h, px);
    }

    // =====================================================================================
    // small helpers
    static long now() { return System.currentTimeMillis(); }
    static String iso(long ms) { return Instant.ofEpochMilli(ms).atZone(TZ).format(DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSSXXX")); }
    static String nowIso() { return iso(now()); }
    static String token() { byte[] b = new byte[24]; RND.nextBytes(b); return b64url(b); }
    static String b64(byte[] b) { return Base64.getEncoder().encodeToString(b); }
    static String b64url(byte[] b) { return Base64.getUrlEncoder().withoutPadding().encodeToString(b); }
    static String lower(String s) { return s == null ? null : s.trim().toLowerCase(Locale.ROOT); }
    /** Accepts yyyy-MM-dd or dd.MM.yyyy, returns yyyy-MM-dd. */
    static String isoDate(String s) {
        if (s == null) return null; s = s.trim();
        if (s.matches("\\d{1,2}\\.\\d{1,2}\\.\\d{4}")) { String[] f = s.split("\\."); return LocalDate.of(Integer.parseInt(f[2]), Integer.parseInt(f[1]), Integer.parseInt(f[0])).toString(); }
        return LocalDate.parse(s.length() > 10 ? s.substring(0, 10) : s).toString();
    }
    static Map<String, Object> obj(Object... kv) { Map<String, Object> m = new LinkedHashMap<>(); for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]); return m; }
    static Map<String, Object> map(Object o) { return o instanceof Map ? (Map<String, Object>) o : new LinkedHashMap<>(); }
    static List<Object> list(Object o) { return o instanceof List ? (List<Object>) o : new ArrayList<>(); }
    static Map<String, Object> deepCopy(Map<String, Object> m) { return (Map<String, Object>) Json.parse(Json.write(m, false)); }
    static Object S(Map<String, Object> m, String... keys) { for (String k : keys) if (m.get(k) != null) return m.get(k); return null; }
    static String str(Map<String, Object> m, String... keys) {
        Object v = S(m, keys); if (v == null) return null;
        if (v instanceof Double && (Double) v == Math.rint((Double) v)) return String.valueOf(((Double) v).longValue());
        return String.valueOf(v);
    }
    static String needStr(Map<String, Object> m, String... keys) { String s = str(m, keys); if (s == null || s.isBlank()) throw err(400, "Feld '" + keys[0] + "' fehlt."); return s; }
    static String needEmail(Map<String, Object> m, String... keys) {
        String e = lower(needStr(m, keys)); if (!e.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw err(400, "Bitte gib eine gültige E-Mail-Adresse ein."); return e;
    }
    static long lng(Map<String, Object> m, String... keys) { return parseLong(needStr(m, keys)); }
    static long parseLong(String s) { try { return Long.parseLong(s.trim()); } catch (RuntimeException e) { throw err(400, "Zahl erwartet: " + s); } }
    static long num(Object o) { return o instanceof Number ? ((Number) o).longValue() : Long.parseLong(String.valueOf(o)); }
    static double dbl(Object o) { return o == null ? 0 : o instanceof Number ? ((Number) o).doubleValue() : Double.parseDouble(String.valueOf(o)); }
    static boolean bool(Map<String, Object> m, boolean def, String... keys) { Object v = S(m, keys); return v == null ? def : v instanceof Boolean ? (Boolean) v : Boolean.parseBoolean(String.valueOf(v)); }

    // =====================================================================================
    /** Minimal JSON: objects -> LinkedHashMap, arrays -> ArrayList, numbers -> Long or Double. */
    static final class Json {
        private final String s; private int i;
        private Json(String s) { this.s = s; }
        static Object parse(String s) { Json j = new Json(s); Object v = j.value(); j.ws(); if (j.i < s.length()) throw new IllegalArgumentException("unexpected text at " + j.i); return v; }
        private void ws() { while (i < s.length() && Character.isWhitespace(s.charAt(i))) i++; }
        private boolean eat(char c) { ws(); if (i < s.length() && s.charAt(i) == c) { i++; return true; } return false; }
        private void expect(char c) { if (!eat(c)) throw new IllegalArgumentException("'" + c + "' expected at " + i); }
        private Object value() {
            ws(); if (i >= s.length()) throw new IllegalArgumentException("unexpected end");
            char c = s.charAt(i);
            if (c == '{') {
                i++; Map<String, Object> m = new LinkedHashMap<>(); if (eat('}')) return m;
                do { ws(); String k = string(); expect(':'); m.put(k, value()); } while (eat(','));
                expect('}'); return m;
            }
            if (c == '[') { i++; List<Object> l = new ArrayList<>(); if (eat(']')) return l; do l.add(value()); while (eat(',')); expect(']'); return l; }
            if (c == '"') return string();
            if (s.startsWith("true", i)) { i += 4; return Boolean.TRUE; }
            if (s.startsWith("false", i)) { i += 5; return Boolean.FALSE; }
            if (s.startsWith("null", i)) { i += 4; return null; }
            int st = i; while (i < s.length() && "+-0123456789.eE".indexOf(s.charAt(i)) >= 0) i++;
            String n = s.substring(st, i);
            if (n.isEmpty()) throw new IllegalArgumentException("unexpected '" + c + "' at " + i);
            if (n.contains(".") || n.contains("e") || n.contains("E")) return Double.parseDouble(n);
            try { return Long.parseLong(n); } catch (NumberFormatException e) { return Double.parseDouble(n); }
        }
        private String string() {
            if (i >= s.length() || s.charAt(i) != '"') throw new IllegalArgumentException("string expected at " + i);
            i++; StringBuilder b = new StringBuilder();
            while (true) {
                if (i >= s.length()) throw new IllegalArgumentException("unterminated string");
                char c = s.charAt(i++);
                if (c == '"') return b.toString();
                if (c != '\\') { b.append(c); continue; }
                char e = s.charAt(i++);
                switch (e) {
                    case 'n' -> b.append('\n'); case 't' -> b.append('\t'); case 'r' -> b.append('\r'); case 'b' -> b.append('\b'); case 'f' -> b.append('\f');
                    case 'u' -> { b.append((char) Integer.parseInt(s.substring(i, i + 4), 16)); i += 4; }
                    default -> b.append(e);
                }
            }
        }
        /** ascii=true escapes every non-ASCII char and '<', '>', '?', '~', '&' (used for JWT payloads). */
        static String write(Object v, boolean ascii) { StringBuilder b = new StringBuilder(); w(b, v, ascii); return b.toString(); }
        private static void w(StringBuilder b, Object v, boolean ascii) {
            if (v == null) b.append("null");
            else if (v instanceof String) quote(b, (String) v, ascii);
            else if (v instanceof Map) {
                b.append('{'); boolean first = true;
                for (Map.Entry<?, ?> e : ((Map<?, ?>) v).entrySet()) { if (!first) b.append(','); first = false; quote(b, String.valueOf(e.getKey()), ascii); b.append(':'); w(b, e.getValue(), ascii); }
                b.append('}');
            } else if (v instanceof Collection) {
                b.append('['); boolean first = true;
                for (Object o : (Collection<?>) v) { if (!first) b.append(','); first = false; w(b, o, ascii); }
                b.append(']');
            } else if (v instanceof Double || v instanceof Float) {
                double d = ((Number) v).doubleValue();
                if (Double.isNaN(d) || Double.isInfinite(d)) b.append("null");
                else if (d == Math.rint(d) && Math.abs(d) < 1e15) b.append((long) d).append(".0");
                else b.append(d);
            } else b.append(v);
        }
        private static void quote(StringBuilder b, String s, boolean ascii) {
            b.append('"');
            for (char c : s.toCharArray()) {
                if (c == '"' || c == '\\') b.append('\\').append(c);
                else if (c == '\n') b.append("\\n");
                else if (c < 0x20 || (ascii && (c >= 0x7F || "<>?~&".indexOf(c) >= 0))) b.append(String.format("\\u%04x", (int) c));
                else b.append(c);
            }
            b.append('"');
        }
    }
}
