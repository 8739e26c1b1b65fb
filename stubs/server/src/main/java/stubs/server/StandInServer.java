package stubs.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.security.Signature;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for the TopControl server (the real one cannot be had): a small HTTP server on the
 * JDK's com.sun.net.httpserver with Gson. It answers the app's Retrofit service (ApiService),
 * the log upload (logger/WebService), the update check (AppUpdaterApi), the ESIA and SIER
 * sign-in pages and the web pages the app opens. State lives in memory, seeded from
 * stubs/server/seed.json. Sign-in checks passwords and issues tokens; every other API call needs
 * the access-token/client/uid headers of a live session, else 401.
 *
 * Start: {@code main(port [, seed file])}; tests: {@link #start(String, int, Path)} with port 0.
 */
public final class StandInServer {

    /** An error answer: {"errors":[{"attribute", "type", "details":{"message"}}]}. */
    static final class ApiError extends RuntimeException {
        final int status;
        final String attribute;

        ApiError(int status, String attribute, String message) {
            super(message);
            this.status = status;
            this.attribute = attribute;
        }
    }

    /** A non-JSON answer. */
    private static final class Raw {
        final int status;
        final String contentType;
        final byte[] data;
        final Map<String, String> headers = new LinkedHashMap<>();

        Raw(int status, String contentType, byte[] data) {
            this.status = status;
            this.contentType = contentType;
            this.data = data;
        }
    }

    private static final class Session {
        final String token = randomHex(16);
        final String client = randomHex(8);
        final JsonObject user;
        boolean cryptoAuthorized;
        boolean selfieConfirmed;

        Session(JsonObject user) {
            this.user = user;
        }

        String uid() {
            return str(user, "email");
        }
    }

    private static final class Req {
        final HttpExchange exchange;
        final Matcher match;
        final Map<String, String> query;
        final byte[] body;
        Session session;

        Req(HttpExchange exchange, Matcher match, byte[] body) {
            this.exchange = exchange;
            this.match = match;
            this.query = parseQuery(exchange.getRequestURI().getRawQuery());
            this.body = body;
        }

        JsonObject json() {
            if (body.length == 0) throw new ApiError(400, "body", "JSON body expected");
            JsonElement e = JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
            if (!e.isJsonObject()) throw new ApiError(400, "body", "JSON object expected");
            return e.getAsJsonObject();
        }

        Multipart multipart() {
            return new Multipart(exchange.getRequestHeaders().getFirst("Content-Type"), body);
        }

        int pathInt(int group) {
            return Integer.parseInt(match.group(group));
        }

        JsonObject user() {
            return session.user;
        }

        int userId() {
            return session.user.get("id").getAsInt();
        }
    }

    private interface Handler {
        Object handle(Req req) throws Exception;
    }

    private static final class Route {
        final String method;
        final Pattern path;
        final boolean auth;
        final Handler handler;

        Route(String method, String path, boolean auth, Handler handler) {
            this.method = method;
            this.path = Pattern.compile(path);
            this.auth = auth;
            this.handler = handler;
        }
    }

    private static final Gson GSON = new GsonBuilder().serializeNulls().create();
    private static final SecureRandom RANDOM = new SecureRandom();
    private static final Pattern TIME_TOKEN = Pattern.compile("@(now|iso)((?:[+-]\\d+[dhm])*)");
    private static final Pattern OFFSET = Pattern.compile("([+-]\\d+)([dhm])");
    private static final String[] URL_PREFIXES = {"/static/", "/uploads/", "/files/"};
    private static final int STATE_AVAILABLE = 0;
    private static final int STATE_RESERVED = 1;
    private static final int STATE_EXECUTED = 2;

    private final Object lock = new Object();
    private final List<Route> routes = new ArrayList<>();
    private final long startedAt = Instant.now().getEpochSecond();
    private final JsonObject seed;
    private final Map<String, Session> sessions = new HashMap<>();
    private final Map<String, Raw> uploads = new HashMap<>();
    private final Map<Integer, String> supportAttachments = new HashMap<>();
    private final Map<Integer, Integer> supportAttachmentOwners = new HashMap<>();
    private final Map<Integer, KeyPair> certificateKeys = new HashMap<>();
    private final List<JsonObject> logs = new ArrayList<>();
    private final Map<Integer, List<JsonObject>> tracks = new HashMap<>();
    private final Map<Integer, String> attachmentUrls = new HashMap<>();
    private int nextId = 100000;
    private HttpServer http;
    private ExecutorService executor;

    public StandInServer(Path seedFile) throws IOException {
        this.seed = (JsonObject) resolveTimes(JsonParser.parseString(Files.readString(seedFile, StandardCharsets.UTF_8)));
        defineRoutes();
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        Path seedFile = Paths.get(args.length > 1 ? args[1] : "stubs/server/seed.json");
        StandInServer server = start("0.0.0.0", port, seedFile);
        System.out.println("TopControl stand-in server: " + server.baseUrl() + " (seed " + seedFile + ")");
    }

    /** Starts a server; port 0 takes a free port (see {@link #port()}). */
    public static StandInServer start(String host, int port, Path seedFile) throws IOException {
        StandInServer server = new StandInServer(seedFile);
        server.http = HttpServer.create(new InetSocketAddress(host, port), 0);
        server.executor = Executors.newFixedThreadPool(4);
        server.http.setExecutor(server.executor);
        server.http.createContext("/", server::serve);
        server.http.start();
        return server;
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** A copy of what the server holds for an execution (its state, answers, backup). */
    public JsonObject taskState(int executionId) {
        synchronized (lock) {
            return task(executionId).deepCopy();
        }
    }

    /** A copy of the server's data as it is now (the seed with every change made through the API). */
    public JsonObject snapshot() {
        synchronized (lock) {
            return seed.deepCopy();
        }
    }

    /** The log files uploaded to /api/logs so far (id, name, user_uid, app_version, url). */
    public List<JsonObject> logs() {
        synchronized (lock) {
            return new ArrayList<>(logs);
        }
    }

    /** http://127.0.0.1:port/ (with the trailing slash Retrofit needs). */
    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    /** Ends every session, as the server does when tokens expire: later calls get 401. */
    public void expireSessions() {
        synchronized (lock) {
            sessions.clear();
        }
    }

    /** From now on the answers to this user name the screen (by its name) in the SCREEN header. */
    public void requestScreen(String email, String screenName) {
        synchronized (lock) {
            for (JsonElement u : seed.getAsJsonArray("users")) {
                if (email.equals(str(u.getAsJsonObject(), "email"))) u.getAsJsonObject().addProperty("requested_screen", screenName);
            }
        }
    }

    // ------------------------------------------------------------------------------ routes

    private void defineRoutes() {
        String v1 = "/api/v1";
        // sign-in
        route("POST", v1 + "/auth/sign_in", false, this::signIn);
        route("PUT", v1 + "/auth/password", true, this::changePassword);
        route("POST", v1 + "/auth/selfie", true, this::selfie);
        route("GET", v1 + "/auth/esia", false, this::esia);
        route("GET", "/login", false, r -> html("Вход", "<p>Вход выполнен.</p>"));
        route("GET", v1 + "/auth/sier", false, r -> redirect("/sier/auth-result"));
        route("GET", "/sier/auth-result", false, this::sierPage);
        route("POST", v1 + "/auth/sier", false, this::sierSignIn);
        route("GET", v1 + "/auth/sier/result", false, r -> success());
        // profile
        route("GET", v1 + "/profile", true, r -> profileJson(r.user()));
        route("GET", v1 + "/profile/schema", true, r -> seed.get("profile_schema"));
        route("PUT", v1 + "/profile", true, this::updateProfile);
        route("GET", v1 + "/pushes", true, r -> r.user().get("pushes"));
        // tasks
        route("GET", v1 + "/filters", true, r -> seed.get("filters"));
        route("POST", v1 + "/tasks", true, r -> taskLists(r, false));
        route("POST", v1 + "/tests", true, r -> taskLists(r, false));
        route("POST", v1 + "/tasks/completed", true, r -> taskLists(r, true));
        route("GET", v1 + "/tasks/executed", true, this::executedTasks);
        route("GET", v1 + "/rejection_reasons", true, r -> seed.get("rejection_reasons"));
        route("GET", v1 + "/executions/(\\d+)/short", true, r -> taskJson(task(r.pathInt(1)), null));
        route("POST", v1 + "/executions/(\\d+)/reserve", true, this::reserve);
        route("GET", v1 + "/executions/(\\d+)", true, this::execution);
        route("POST", v1 + "/executions/(\\d+)/reject", true, this::reject);
        route("POST", v1 + "/executions/(\\d+)/attachments", true, this::executionAttachment);
        route("POST", v1 + "/executions/(\\d+)/answers", true, this::answers);
        route("POST", v1 + "/executions/(\\d+)/backups", true, this::backup);
        route("PUT", v1 + "/executions/(\\d+)/plan", true, this::plan);
        route("GET", v1 + "/executions/(\\d+)/paper_templates", true, this::paperTemplates);
        route("POST", v1 + "/executions/(\\d+)/paper_templates/(\\d+)", true, this::generatePaper);
        // documents signing
        route("POST", v1 + "/crypto/authorize", true, this::cryptoAuthorize);
        route("GET", v1 + "/crypto/certificates", true, r -> cryptoAccount(r).get("certificates"));
        route("POST", v1 + "/crypto/sign", true, this::sign);
        // planning
        route("GET", v1 + "/calendar/events", true, this::events);
        route("GET", v1 + "/calendar/event_types", true, r -> seed.get("event_types"));
        route("POST", v1 + "/calendar/events", true, r -> saveEvent(r, null));
        route("PUT", v1 + "/calendar/events/(\\d+)", true, r -> saveEvent(r, r.pathInt(1)));
        route("DELETE", v1 + "/calendar/events/(\\d+)", true, this::deleteEvent);
        // support
        route("GET", v1 + "/support/issues", true, this::supportIssues);
        route("GET", v1 + "/support/issues/(\\d+)", true, r -> issueJson(issue(r, r.pathInt(1))));
        route("GET", v1 + "/support/project_topics", true, this::projectTopics);
        route("POST", v1 + "/support/issues/(\\d+)/cancel", true, this::cancelIssue);
        route("POST", v1 + "/support/attachments", true, this::supportAttachment);
        route("POST", v1 + "/support/issues", true, this::createIssue);
        // statuses, track
        route("GET", v1 + "/actor_statuses", true, r -> seed.get("statuses"));
        route("POST", v1 + "/actor_statuses/changes", true, this::statusChanges);
        route("POST", v1 + "/daily_track", true, this::dailyTrack);
        // logs, updates, files, web pages
        route("POST", "/api/logs", false, this::uploadLog);
        route("GET", v1 + "/appstore/current/android/([^/]+)", false, this::updateDescription);
        route("GET", "/files/([^/]+)", false, r -> file(r.match.group(1)));
        route("GET", "/uploads/([^/]+)", false, r -> upload(r.match.group(1)));
        route("GET", "/static/(.+)", false, r -> staticFile(r.match.group(1)));
        route("GET", "/menu/registers/?", false, r -> webPage("Реестры"));
        route("GET", "/menu/administration/?", false, r -> webPage("Администрирование"));
        route("GET", "/report_view/online_course", false, r -> webPage("Отчёт по обучению"));
    }

    private void route(String method, String path, boolean auth, Handler handler) {
        routes.add(new Route(method, path, auth, handler));
    }

    private void serve(HttpExchange exchange) throws IOException {
        try {
            byte[] body;
            try (InputStream in = exchange.getRequestBody()) {
                body = in.readAllBytes();
            }
            String path = exchange.getRequestURI().getPath();
            Object result;
            Session session = null;
            synchronized (lock) {
                try {
                    result = dispatch(exchange, path, body);
                    Req done = (Req) exchange.getAttribute("req");
                    session = done == null ? null : done.session;
                } catch (ApiError e) {
                    result = error(e);
                } catch (RuntimeException e) {
                    e.printStackTrace();
                    result = error(new ApiError(500, "server", String.valueOf(e)));
                }
            }
            send(exchange, result, session);
        } catch (Exception e) {
            e.printStackTrace();
            exchange.sendResponseHeaders(500, -1);
        } finally {
            exchange.close();
        }
    }

    private Object dispatch(HttpExchange exchange, String path, byte[] body) throws Exception {
        boolean pathKnown = false;
        for (Route route : routes) {
            Matcher m = route.path.matcher(path);
            if (!m.matches()) continue;
            pathKnown = true;
            if (!route.method.equals(exchange.getRequestMethod())) continue;
            Req req = new Req(exchange, m, body);
            exchange.setAttribute("req", req);
            if (route.auth) req.session = authenticate(exchange);
            return route.handler.handle(req);
        }
        // When every route for the path has another method, the answer is 405 without the Allow
        // header that HTTP requires on a 405. No route is registered for HEAD, so a HEAD request
        // also gets this 405, where HTTP expects a server to answer HEAD as it would GET, without
        // the body.
        throw new ApiError(pathKnown ? 405 : 404, "path", "No route for " + exchange.getRequestMethod() + " " + path);
    }

    private Session authenticate(HttpExchange exchange) {
        String token = exchange.getRequestHeaders().getFirst("access-token");
        String client = exchange.getRequestHeaders().getFirst("client");
        String uid = exchange.getRequestHeaders().getFirst("uid");
        Session s = token == null ? null : sessions.get(token);
        if (s == null || !s.client.equals(client) || !s.uid().equals(uid)) {
            throw new ApiError(401, "access-token", "Authorized users only.");
        }
        return s;
    }

    private void send(HttpExchange exchange, Object result, Session session) throws IOException {
        Raw raw;
        if (result instanceof Raw) {
            raw = (Raw) result;
        } else {
            JsonElement json = absoluteUrls(result == null ? JsonNull.INSTANCE : (JsonElement) result, host(exchange));
            raw = new Raw(200, "application/json; charset=utf-8", GSON.toJson(json).getBytes(StandardCharsets.UTF_8));
        }
        raw.headers.forEach((k, v) -> exchange.getResponseHeaders().set(k, v));
        if (session != null && raw.status < 400) screenHeaders(exchange, session);
        exchange.getResponseHeaders().set("Content-Type", raw.contentType);
        boolean noBody = raw.data.length == 0 || "HEAD".equals(exchange.getRequestMethod());
        exchange.sendResponseHeaders(raw.status, noBody ? -1 : raw.data.length);
        if (!noBody) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(raw.data);
            }
        }
    }

    /** Server-driven screens: SCREENS (allowed ids), SCREEN_ALL, SCREEN (a screen to open). */
    private void screenHeaders(HttpExchange exchange, Session session) {
        StringBuilder ids = new StringBuilder();
        for (JsonElement id : session.user.getAsJsonArray("screen_ids")) {
            if (ids.length() > 0) ids.append(',');
            ids.append(id.getAsInt());
        }
        exchange.getResponseHeaders().set("SCREENS", ids.toString());
        exchange.getResponseHeaders().set("SCREEN_ALL", String.valueOf(bool(session.user, "screen_all")));
        if (bool(session.user, "selfie_required") && !session.selfieConfirmed) {
            for (JsonElement screen : seed.getAsJsonArray("screens")) {
                if ("user_confirmation".equals(str(screen.getAsJsonObject(), "name"))) {
                    exchange.getResponseHeaders().set("SCREEN", String.valueOf(screen.getAsJsonObject().get("id").getAsInt()));
                }
            }
        }
        String requested = str(session.user, "requested_screen");
        for (JsonElement screen : seed.getAsJsonArray("screens")) {
            if (requested != null && requested.equals(str(screen.getAsJsonObject(), "name"))) {
                exchange.getResponseHeaders().set("SCREEN", String.valueOf(screen.getAsJsonObject().get("id").getAsInt()));
            }
        }
    }

    private static Raw error(ApiError e) {
        JsonObject details = new JsonObject();
        details.addProperty("message", e.getMessage());
        JsonObject item = new JsonObject();
        item.addProperty("attribute", e.attribute);
        // Errors go out without a WWW-Authenticate header, so a 401 from here lacks the header
        // that HTTP requires with that status.
        item.addProperty("type", e.status == 401 ? "unauthorized" : "invalid");
        item.add("details", details);
        JsonArray errors = new JsonArray();
        errors.add(item);
        JsonObject body = new JsonObject();
        body.addProperty("success", false);
        body.add("errors", errors);
        return new Raw(e.status, "application/json; charset=utf-8", GSON.toJson(body).getBytes(StandardCharsets.UTF_8));
    }

    // ------------------------------------------------------------------------------ sign-in

    private Object signIn(Req r) {
        JsonObject body = r.json();
        String email = str(body, "email");
        String password = str(body, "password");
        JsonObject user = null;
        for (JsonElement e : seed.getAsJsonArray("users")) {
            JsonObject u = e.getAsJsonObject();
            if (email != null && email.trim().equalsIgnoreCase(str(u, "email")) && str(u, "password").equals(password)) user = u;
        }
        if (user == null) throw new ApiError(401, "password", "Неверный логин или пароль");
        Session s = newSession(user);
        r.session = s;
        JsonObject data = new JsonObject();
        data.add("id", user.get("id"));
        data.add("email", user.get("email"));
        data.addProperty("uid", s.uid());
        data.add("first_name", user.get("first_name"));
        data.add("last_name", user.get("last_name"));
        data.add("screens", seed.get("screens"));
        JsonObject answer = new JsonObject();
        answer.add("data", data);
        Raw raw = json(answer, r);
        raw.headers.put("access-token", s.token);
        raw.headers.put("client", s.client);
        raw.headers.put("uid", s.uid());
        raw.headers.put("token-type", "Bearer");
        return raw;
    }

    private Session newSession(JsonObject user) {
        Session s = new Session(user);
        sessions.put(s.token, s);
        user.addProperty("last_sign_in_at", now());
        return s;
    }

    private Object changePassword(Req r) {
        JsonObject body = r.json();
        if (!str(r.user(), "password").equals(str(body, "current_password"))) {
            throw new ApiError(422, "current_password", "Текущий пароль указан неверно");
        }
        String password = str(body, "password");
        if (password == null || password.length() < 6) throw new ApiError(422, "password", "Пароль короче 6 символов");
        if (!password.equals(str(body, "password_confirmation"))) {
            throw new ApiError(422, "password_confirmation", "Пароли не совпадают");
        }
        r.user().addProperty("password", password);
        return success();
    }

    private Object selfie(Req r) {
        Multipart m = r.multipart();
        Multipart.Part photo = m.file();
        if (photo == null) throw new ApiError(422, "file", "Нет фотографии");
        JsonObject selfie = new JsonObject();
        selfie.addProperty("url", store(photo));
        selfie.addProperty("lat", Double.parseDouble(required(m.text("lat"), "lat")));
        selfie.addProperty("lon", Double.parseDouble(required(m.text("lon"), "lon")));
        selfie.addProperty("at", now());
        r.user().add("last_selfie", selfie);
        r.session.selfieConfirmed = true;
        return success();
    }

    private Object esia(Req r) {
        Session s = newSession(userById(seed.get("esia_user_id").getAsInt()));
        return redirect("/login?auth_token=" + s.token + "&client_id=" + s.client + "&uid=" + encode(s.uid()));
    }

    private Object sierPage(Req r) {
        JsonObject sier = seed.getAsJsonObject("sier");
        return html("СИЭР", "<p>Вход через СИЭР выполнен.</p>"
                + "<input type=\"hidden\" id=\"userInfo\" value=\"" + attr(GSON.toJson(sier.get("user_info"))) + "\"/>"
                + "<input type=\"hidden\" id=\"organizationInfo\" value=\"" + attr(GSON.toJson(sier.get("organization_info"))) + "\"/>");
    }

    private Object sierSignIn(Req r) throws Exception {
        JsonObject body = r.json();
        JsonObject userInfo = body.has("userInfo") && body.get("userInfo").isJsonObject() ? body.getAsJsonObject("userInfo") : null;
        String sierId = userInfo == null ? null : str(userInfo, "id");
        if (sierId == null) throw new ApiError(422, "userInfo", "userInfo.id expected");
        String expected = sha256Hex(str(seed.getAsJsonObject("sier"), "secret") + " " + sierId);
        if (!expected.equalsIgnoreCase(r.query.get("token"))) throw new ApiError(403, "token", "Неверная подпись СИЭР");
        JsonObject user = null;
        for (JsonElement e : seed.getAsJsonArray("users")) {
            if (sierId.equals(str(e.getAsJsonObject(), "sier_id"))) user = e.getAsJsonObject();
        }
        if (user == null) throw new ApiError(403, "userInfo", "Пользователь СИЭР не зарегистрирован");
        Session s = newSession(user);
        return redirect("/api/v1/auth/sier/result?auth_token=" + s.token + "&client_id=" + s.client + "&uid=" + encode(s.uid()));
    }

    // ------------------------------------------------------------------------------ profile

    private JsonObject profileJson(JsonObject user) {
        JsonObject p = new JsonObject();
        for (String key : new String[]{"id", "first_name", "last_name", "role_id", "email", "actor_position", "middle_name",
                "phone_number", "avatar", "company", "self_position", "subject_id", "snils", "company_id", "work_address",
                "home_address", "work_geo", "home_geo", "last_sign_in_at", "mask", "subject"}) {
            p.add(key, user.has(key) ? user.get(key) : JsonNull.INSTANCE);
        }
        JsonArray screens = new JsonArray();
        for (JsonElement screen : seed.getAsJsonArray("screens")) {
            if (user.getAsJsonArray("screen_ids").contains(screen.getAsJsonObject().get("id"))) screens.add(screen);
        }
        p.add("screens", screens);
        return p;
    }

    private Object updateProfile(Req r) {
        Multipart m = r.multipart();
        JsonObject user = r.user();
        for (JsonElement f : seed.getAsJsonObject("profile_schema").getAsJsonArray("fields")) {
            JsonObject field = f.getAsJsonObject();
            String value = m.text(str(field, "name"));
            if (bool(field, "required") && value != null && value.isBlank()) {
                throw new ApiError(422, str(field, "name"), "Поле «" + str(field, "title") + "» не заполнено");
            }
        }
        for (String key : new String[]{"email", "first_name", "last_name", "middle_name", "self_position", "home_address",
                "home_geo", "work_address", "work_geo"}) {
            String value = m.text(key);
            if (value != null) user.addProperty(key, value);
        }
        String company = m.text("company");
        if (company != null) user.getAsJsonObject("company").addProperty("name", company);
        Multipart.Part avatar = m.part("avatar");
        if (avatar != null && avatar.fileName != null) user.addProperty("avatar", store(avatar));
        return profileJson(user);
    }

    // ------------------------------------------------------------------------------ tasks

    private JsonObject task(int executionId) {
        for (JsonElement e : seed.getAsJsonArray("tasks")) {
            if (e.getAsJsonObject().get("execution_id").getAsInt() == executionId) return e.getAsJsonObject();
        }
        throw new ApiError(404, "execution_id", "Задание " + executionId + " не найдено");
    }

    private JsonObject myTask(Req r, int state) {
        JsonObject task = task(r.pathInt(1));
        if (intOr(task, "actor_id", -1) != r.userId() || intOr(task, "state", -1) != state) {
            throw new ApiError(422, "execution_id", "Задание не в работе у пользователя");
        }
        return task;
    }

    private boolean isTest(JsonObject task) {
        return intOr(task, "stage_type", 0) == seed.get("tests_stage_type").getAsInt();
    }

    /** Map and lists: available and own reserved tasks (or own executed ones), filtered. */
    private Object taskLists(Req r, boolean completed) {
        JsonObject body = r.json();
        List<JsonObject> filters = new ArrayList<>();
        if (body.has("filters") && body.get("filters").isJsonArray()) {
            for (JsonElement f : body.getAsJsonArray("filters")) filters.add(f.getAsJsonObject());
        }
        double[] center = null;
        double radius = 0;
        for (JsonObject f : filters) {
            if ("distance".equals(str(f, "type")) && f.has("value")) {
                JsonObject v = f.getAsJsonObject("value");
                double lat = v.get("lat").getAsDouble(), lon = v.get("lon").getAsDouble();
                // (0, 0) is how the app says "no position" (the executed list)
                if (lat != 0.0 || lon != 0.0) {
                    center = new double[]{lat, lon};
                    radius = Double.parseDouble(str(v, "distance"));
                }
            }
        }
        Map<Integer, JsonArray> byMarker = new LinkedHashMap<>();
        JsonArray tests = new JsonArray();
        JsonArray available = new JsonArray(), availableTests = new JsonArray();
        Map<Integer, JsonArray> availableByMarker = new LinkedHashMap<>();
        for (JsonElement e : seed.getAsJsonArray("tasks")) {
            JsonObject task = e.getAsJsonObject();
            int state = intOr(task, "state", STATE_AVAILABLE);
            boolean mine = intOr(task, "actor_id", -1) == r.userId();
            boolean assigned = completed ? mine && state == STATE_EXECUTED : mine && state == STATE_RESERVED;
            boolean free = !completed && state == STATE_AVAILABLE;
            if (!assigned && !free) continue;
            if (!passesListFilters(task, filters)) continue;
            Double distance = null;
            if (center != null && task.has("coord") && task.get("coord").isJsonArray()) {
                JsonArray c = task.getAsJsonArray("coord");
                distance = meters(center[0], center[1], c.get(0).getAsDouble(), c.get(1).getAsDouble());
                if (distance > radius) continue;
            }
            JsonObject json = taskJson(task, distance);
            if (isTest(task)) {
                (assigned ? tests : availableTests).add(json);
            } else {
                (assigned ? byMarker : availableByMarker).computeIfAbsent(intOr(task, "marker_id", 0), k -> new JsonArray()).add(json);
            }
        }
        JsonObject answer = new JsonObject();
        answer.add("available_tasks", markers(availableByMarker));
        answer.add("assigned_tasks", markers(byMarker));
        answer.add("available_tests", availableTests);
        answer.add("assigned_tests", tests);
        return answer;
    }

    private boolean passesListFilters(JsonObject task, List<JsonObject> filters) {
        JsonObject fields = seed.getAsJsonObject("filter_fields");
        for (JsonObject f : filters) {
            if (!"list".equals(str(f, "type")) || !f.has("value")) continue;
            String field = fields.has(str(f, "filter_attribute")) ? str(fields, str(f, "filter_attribute")) : null;
            JsonArray ids = f.getAsJsonObject("value").getAsJsonArray("ids");
            if (field == null || ids == null || ids.size() == 0 || bool(f, "check_all")) continue;
            if (!task.has(field) || !ids.contains(task.get(field))) return false;
        }
        return true;
    }

    private JsonArray markers(Map<Integer, JsonArray> byMarker) {
        JsonArray markers = new JsonArray();
        for (Map.Entry<Integer, JsonArray> entry : byMarker.entrySet()) {
            JsonObject marker = null;
            for (JsonElement e : seed.getAsJsonArray("markers")) {
                if (e.getAsJsonObject().get("id").getAsInt() == entry.getKey()) marker = e.getAsJsonObject().deepCopy();
            }
            if (marker == null) throw new ApiError(500, "marker_id", "Маркер " + entry.getKey() + " не найден");
            marker.addProperty("marker_url", "/static/markers/" + str(marker, "marker") + ".png");
            marker.add("tasks", entry.getValue());
            markers.add(marker);
        }
        return markers;
    }

    private Object executedTasks(Req r) {
        JsonArray list = new JsonArray();
        for (JsonElement e : seed.getAsJsonArray("tasks")) {
            JsonObject task = e.getAsJsonObject();
            if (intOr(task, "actor_id", -1) == r.userId() && intOr(task, "state", -1) == STATE_EXECUTED) list.add(taskJson(task, null));
        }
        return list;
    }

    /** A task in the form the app reads (times in seconds). */
    private JsonObject taskJson(JsonObject task, Double distance) {
        JsonObject t = new JsonObject();
        for (String key : new String[]{"execution_id", "header", "issue_task_id", "actor_id", "coord", "location", "polygon", "name",
                "address", "marker_priority", "marker_id", "icon_color", "research", "reservation_time", "completion_time",
                "death_time", "start_time", "end_time", "instruction", "state", "dimensions", "measures", "planned_start_time",
                "planned_finish_time", "phone", "can_cancel"}) {
            t.add(key, task.has(key) ? task.get(key) : JsonNull.INSTANCE);
        }
        JsonElement markerId = task.get("marker_id");
        for (JsonElement e : seed.getAsJsonArray("markers")) {
            if (e.getAsJsonObject().get("id").equals(markerId)) t.add("marker", e.getAsJsonObject().get("marker"));
        }
        JsonObject details = new JsonObject();
        details.add("files", task.has("files") ? task.get("files") : new JsonArray());
        for (String key : new String[]{"acceptance_type", "is_accepted", "accepted_count", "rejected_count", "moderated_at"}) {
            details.add(key, task.has(key) ? task.get(key) : JsonNull.INSTANCE);
        }
        t.add("task_details", details);
        t.addProperty("position", 0);
        t.addProperty("distance", distance == null ? 0.0 : distance);
        t.addProperty("backup", task.has("backup"));
        return t;
    }

    private JsonObject project(JsonObject task) {
        for (JsonElement e : seed.getAsJsonArray("projects")) {
            if (e.getAsJsonObject().get("id").equals(task.get("project_id"))) return e.getAsJsonObject();
        }
        throw new ApiError(500, "project_id", "Проект задания не найден");
    }

    private Object reserve(Req r) {
        JsonObject task = task(r.pathInt(1));
        int state = intOr(task, "state", STATE_AVAILABLE);
        int actor = intOr(task, "actor_id", -1);
        if (state == STATE_EXECUTED) throw new ApiError(422, "execution_id", "Задание уже выполнено");
        if (state == STATE_RESERVED && actor != r.userId()) throw new ApiError(422, "execution_id", "Задание взято другим исполнителем");
        if (state == STATE_AVAILABLE) {
            task.addProperty("state", STATE_RESERVED);
            task.addProperty("actor_id", r.userId());
            task.addProperty("reservation_time", now());
        }
        boolean restore = "true".equals(r.query.get("backup"));
        if (restore && !task.has("backup")) throw new ApiError(422, "backup", "Резервной копии ответов нет");
        JsonArray selected = restore
                ? selectedChains(task, task.getAsJsonObject("backup"))
                : (task.has("selected_chains") ? task.getAsJsonArray("selected_chains") : new JsonArray());
        return reserveJson(task, selected);
    }

    /** Read-only view of an own executed task: the template with the answers sent. */
    private Object execution(Req r) {
        JsonObject task = myTask(r, STATE_EXECUTED);
        return reserveJson(task, selectedChains(task, task.getAsJsonObject("answers")));
    }

    private JsonObject reserveJson(JsonObject task, JsonArray selectedChains) {
        JsonObject project = project(task);
        JsonObject answer = new JsonObject();
        JsonObject execution = new JsonObject();
        execution.add("id", task.get("execution_id"));
        execution.add("issue_task_id", task.get("issue_task_id"));
        execution.add("stage_id", task.get("stage_id"));
        execution.add("project_id", task.get("project_id"));
        execution.add("actor_id", task.get("actor_id"));
        answer.add("execution", execution);
        answer.add("stages", project.get("stages"));
        answer.add("question_chains", project.get("question_chains"));
        JsonArray params = project.getAsJsonArray("project_component_params").deepCopy();
        for (JsonElement p : params) p.getAsJsonObject().add("execution_id", task.get("execution_id"));
        answer.add("project_component_params", params);
        answer.add("selected_component_params", task.has("selected_component_params") ? task.get("selected_component_params") : new JsonArray());
        answer.add("entities", project.get("entities"));
        answer.add("attachments", project.get("attachments"));
        answer.add("selected_chains", selectedChains);
        answer.add("read_only_answers", task.has("read_only_answers") ? task.get("read_only_answers") : new JsonArray());
        JsonObject updated = new JsonObject();
        updated.add("actor_id", task.get("actor_id"));
        updated.addProperty("reserve_time", String.valueOf(task.get("reservation_time")));
        updated.addProperty("start_time", String.valueOf(task.get("start_time")));
        answer.add("updated_fields", updated);
        return answer;
    }

    /** Answers (as the app sends them) turned into the selected chains of a reserve answer. */
    private JsonArray selectedChains(JsonObject task, JsonObject answers) {
        JsonObject project = project(task);
        JsonArray result = new JsonArray();
        Map<Integer, Integer> positions = new HashMap<>();
        for (JsonElement c : answers.getAsJsonArray("question_chains")) {
            JsonObject chain = c.getAsJsonObject();
            int chainId = chain.get("id").getAsInt();
            JsonObject template = chainOf(project, chainId);
            JsonObject selected = new JsonObject();
            selected.addProperty("id", chainId);
            selected.add("selected_chain_id", chain.has("selected_chain_id") && !chain.get("selected_chain_id").isJsonNull()
                    ? chain.get("selected_chain_id") : new JsonPrimitive(nextId++));
            selected.add("execution_id", task.get("execution_id"));
            selected.add("name", template.get("name"));
            int position = positions.merge(chainId, 1, Integer::sum) - 1;
            selected.addProperty("position", position);
            JsonArray questions = new JsonArray();
            for (JsonElement q : chain.getAsJsonArray("questions")) {
                JsonObject question = new JsonObject();
                question.add("id", q.getAsJsonObject().get("id"));
                JsonArray components = new JsonArray();
                for (JsonElement a : q.getAsJsonObject().getAsJsonArray("question_components")) {
                    JsonObject sent = a.getAsJsonObject();
                    JsonObject component = new JsonObject();
                    component.add("id", sent.get("id"));
                    component.add("answer", sent.get("answer"));
                    component.add("type", componentOf(project, sent.get("id").getAsInt()).get("type"));
                    component.addProperty("answer_status", "answered");
                    component.add("start_time", sent.get("start_time"));
                    component.add("end_time", sent.get("end_time"));
                    if (sent.has("geo_data") && sent.get("geo_data").isJsonObject()) {
                        JsonObject geo = sent.getAsJsonObject("geo_data").deepCopy();
                        String status = str(geo, "status");
                        // the app sends the status lower-cased and reads the enum name
                        if (status != null && !status.isEmpty()) geo.addProperty("status", Character.toUpperCase(status.charAt(0)) + status.substring(1));
                        component.add("geo_data", geo);
                    }
                    components.add(component);
                }
                question.add("question_components", components);
                questions.add(question);
            }
            selected.add("questions", questions);
            result.add(selected);
        }
        return result;
    }

    private JsonObject chainOf(JsonObject project, int chainId) {
        for (JsonElement c : project.getAsJsonArray("question_chains")) {
            if (c.getAsJsonObject().get("id").getAsInt() == chainId) return c.getAsJsonObject();
        }
        throw new ApiError(422, "question_chains", "Блок " + chainId + " не входит в задание");
    }

    private JsonObject componentOf(JsonObject project, int componentId) {
        for (JsonElement c : project.getAsJsonArray("question_chains")) {
            for (JsonElement q : c.getAsJsonObject().getAsJsonArray("questions")) {
                for (JsonElement comp : q.getAsJsonObject().getAsJsonArray("question_components")) {
                    if (comp.getAsJsonObject().get("id").getAsInt() == componentId) return comp.getAsJsonObject();
                }
            }
        }
        throw new ApiError(422, "question_components", "Компонент " + componentId + " не входит в задание");
    }

    private Object reject(Req r) {
        JsonObject task = myTask(r, STATE_RESERVED);
        JsonObject body = r.json();
        JsonObject reason = null;
        for (JsonElement e : seed.getAsJsonArray("rejection_reasons")) {
            if (e.getAsJsonObject().get("id").equals(body.get("rejection_reason_id"))) reason = e.getAsJsonObject();
        }
        if (reason == null) throw new ApiError(422, "rejection_reason_id", "Неизвестная причина отказа");
        String comment = str(body, "comment");
        if (bool(reason, "comment_required") && (comment == null || comment.isBlank())) {
            throw new ApiError(422, "comment", "Укажите комментарий");
        }
        if (!bool(task, "can_cancel")) throw new ApiError(422, "execution_id", "От задания нельзя отказаться");
        JsonObject rejection = new JsonObject();
        rejection.add("actor_id", task.get("actor_id"));
        rejection.add("rejection_reason_id", reason.get("id"));
        rejection.addProperty("comment", comment);
        rejection.addProperty("at", now());
        if (!task.has("rejections")) task.add("rejections", new JsonArray());
        task.getAsJsonArray("rejections").add(rejection);
        task.addProperty("state", STATE_AVAILABLE);
        task.add("actor_id", JsonNull.INSTANCE);
        for (String key : new String[]{"reservation_time", "planned_start_time", "planned_finish_time", "backup"}) task.remove(key);
        return success();
    }

    private Object executionAttachment(Req r) {
        myTask(r, STATE_RESERVED);
        Multipart.Part file = r.multipart().file();
        if (file == null) throw new ApiError(422, "file", "Файл не передан");
        int id = nextId++;
        String url = store(file);
        attachmentUrls.put(id, url);
        JsonObject answer = new JsonObject();
        answer.addProperty("id", id);
        answer.addProperty("url", url);
        return answer;
    }

    private Object answers(Req r) {
        JsonObject task = myTask(r, STATE_RESERVED);
        JsonObject answers = r.json();
        checkAnswers(task, answers, r);
        checkRequired(task, answers);
        task.add("answers", answers);
        task.addProperty("state", STATE_EXECUTED);
        task.addProperty("completion_time", now());
        task.remove("backup");
        return success();
    }

    private Object backup(Req r) {
        JsonObject task = myTask(r, STATE_RESERVED);
        JsonObject body = r.json();
        if (!body.has("data") || !body.get("data").isJsonObject()) throw new ApiError(422, "data", "Нет данных резервной копии");
        checkAnswers(task, body.getAsJsonObject("data"), r);
        task.add("backup", body.getAsJsonObject("data"));
        return success();
    }

    /** Every chain, question and component must belong to the task; files must be uploaded here. */
    private void checkAnswers(JsonObject task, JsonObject answers, Req r) {
        JsonObject project = project(task);
        if (!answers.has("question_chains") || answers.getAsJsonArray("question_chains").size() == 0) {
            throw new ApiError(422, "question_chains", "Нет ответов");
        }
        for (JsonElement c : answers.getAsJsonArray("question_chains")) {
            JsonObject template = chainOf(project, c.getAsJsonObject().get("id").getAsInt());
            for (JsonElement q : c.getAsJsonObject().getAsJsonArray("questions")) {
                JsonObject question = null;
                for (JsonElement tq : template.getAsJsonArray("questions")) {
                    if (tq.getAsJsonObject().get("id").equals(q.getAsJsonObject().get("id"))) question = tq.getAsJsonObject();
                }
                if (question == null) throw new ApiError(422, "questions", "Вопрос " + q.getAsJsonObject().get("id") + " не из блока " + template.get("id"));
                for (JsonElement a : q.getAsJsonObject().getAsJsonArray("question_components")) {
                    JsonElement id = a.getAsJsonObject().get("id");
                    boolean known = false;
                    for (JsonElement comp : question.getAsJsonArray("question_components")) known |= comp.getAsJsonObject().get("id").equals(id);
                    if (!known) throw new ApiError(422, "question_components", "Компонент " + id + " не из вопроса " + question.get("id"));
                    JsonElement answer = a.getAsJsonObject().get("answer");
                    if (answer != null && answer.isJsonArray()) {
                        for (JsonElement file : answer.getAsJsonArray()) {
                            if (file.isJsonObject() && file.getAsJsonObject().has("value") && !isUpload(str(file.getAsJsonObject(), "value"))) {
                                throw new ApiError(422, "answer", "Файл " + str(file.getAsJsonObject(), "value") + " не загружен");
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Answers (not backups) must answer every required component of each sent question, except the
     * read-only ones the task gives with its selected chains.
     */
    private void checkRequired(JsonObject task, JsonObject answers) {
        Set<JsonElement> given = new HashSet<>();
        if (task.has("selected_chains")) {
            for (JsonElement c : task.getAsJsonArray("selected_chains")) {
                for (JsonElement q : c.getAsJsonObject().getAsJsonArray("questions")) {
                    for (JsonElement a : q.getAsJsonObject().getAsJsonArray("question_components")) {
                        if (a.getAsJsonObject().has("permission")) given.add(a.getAsJsonObject().get("id"));
                    }
                }
            }
        }
        JsonObject project = project(task);
        for (JsonElement c : answers.getAsJsonArray("question_chains")) {
            JsonObject template = chainOf(project, c.getAsJsonObject().get("id").getAsInt());
            for (JsonElement q : c.getAsJsonObject().getAsJsonArray("questions")) {
                for (JsonElement tq : template.getAsJsonArray("questions")) {
                    if (!tq.getAsJsonObject().get("id").equals(q.getAsJsonObject().get("id"))) continue;
                    for (JsonElement comp : tq.getAsJsonObject().getAsJsonArray("question_components")) {
                        JsonObject required = comp.getAsJsonObject();
                        if (!bool(required, "required") || given.contains(required.get("id"))) continue;
                        boolean answered = false;
                        for (JsonElement a : q.getAsJsonObject().getAsJsonArray("question_components")) {
                            JsonElement v = a.getAsJsonObject().get("answer");
                            answered |= a.getAsJsonObject().get("id").equals(required.get("id")) && v != null && !v.isJsonNull()
                                    && !(v.isJsonArray() && v.getAsJsonArray().size() == 0)
                                    && !(v.isJsonPrimitive() && v.getAsString().isEmpty());
                        }
                        if (!answered) throw new ApiError(422, "question_components", "Не заполнено: " + str(required, "header"));
                    }
                }
            }
        }
    }

    private boolean isUpload(String url) {
        int i = url == null ? -1 : url.indexOf("/uploads/");
        return i >= 0 && uploads.containsKey(url.substring(i + "/uploads/".length()));
    }

    private Object plan(Req r) {
        JsonObject task = myTask(r, STATE_RESERVED);
        JsonObject body = r.json();
        long start = body.get("start").getAsLong(), finish = body.get("finish").getAsLong();
        if (start == 0 && finish == 0) {
            task.remove("planned_start_time");
            task.remove("planned_finish_time");
        } else {
            if (finish <= start) throw new ApiError(422, "finish", "Окончание раньше начала");
            task.addProperty("planned_start_time", start);
            task.addProperty("planned_finish_time", finish);
        }
        return success();
    }

    private Object paperTemplates(Req r) {
        JsonObject task = task(r.pathInt(1));
        JsonArray list = new JsonArray();
        for (JsonElement e : seed.getAsJsonArray("paper_templates")) {
            if (e.getAsJsonObject().get("project_id").equals(task.get("project_id"))) {
                JsonObject t = new JsonObject();
                t.add("id", e.getAsJsonObject().get("id"));
                t.add("name", e.getAsJsonObject().get("name"));
                list.add(t);
            }
        }
        return list;
    }

    /** A PDF of the template filled with the answers in the request. */
    private Object generatePaper(Req r) {
        JsonObject task = task(r.pathInt(1));
        if (intOr(task, "actor_id", -1) != r.userId()) throw new ApiError(422, "execution_id", "Задание не у пользователя");
        JsonObject template = null;
        for (JsonElement e : seed.getAsJsonArray("paper_templates")) {
            JsonObject t = e.getAsJsonObject();
            if (t.get("id").getAsInt() == r.pathInt(2) && t.get("project_id").equals(task.get("project_id"))) template = t;
        }
        if (template == null) throw new ApiError(404, "template_id", "Шаблон не найден");
        JsonObject answers = r.json();
        checkAnswers(task, answers, r);
        JsonObject project = project(task);
        List<String> lines = new ArrayList<>();
        lines.add(str(template, "name"));
        lines.add(str(task, "name") + (task.has("address") ? ", " + str(task, "address") : ""));
        lines.add("Zadanie " + task.get("execution_id") + ", " + LocalDate.now());
        lines.add("");
        for (JsonElement c : answers.getAsJsonArray("question_chains")) {
            lines.add(str(chainOf(project, c.getAsJsonObject().get("id").getAsInt()), "name"));
            for (JsonElement q : c.getAsJsonObject().getAsJsonArray("questions")) {
                for (JsonElement a : q.getAsJsonObject().getAsJsonArray("question_components")) {
                    JsonObject component = componentOf(project, a.getAsJsonObject().get("id").getAsInt());
                    lines.add("  " + str(component, "header") + ": " + answerText(project, a.getAsJsonObject().get("answer")));
                }
            }
        }
        String name = "paper-" + task.get("execution_id") + "-" + template.get("id") + ".pdf";
        JsonObject answer = new JsonObject();
        answer.addProperty("url", store(name, "application/pdf", Documents.pdf(lines)));
        return answer;
    }

    private String answerText(JsonObject project, JsonElement answer) {
        if (answer == null || answer.isJsonNull()) return "-";
        if (answer.isJsonPrimitive() && answer.getAsJsonPrimitive().isNumber()) {
            String name = entityValueName(project, answer.getAsInt());
            return name != null ? name : answer.getAsString();
        }
        if (answer.isJsonPrimitive()) return answer.getAsString();
        if (answer.isJsonArray()) {
            List<String> parts = new ArrayList<>();
            for (JsonElement e : answer.getAsJsonArray()) {
                parts.add(e.isJsonObject() ? "fail " + str(e.getAsJsonObject(), "value").replaceAll(".*/", "") : answerText(project, e));
            }
            return String.join(", ", parts);
        }
        JsonObject o = answer.getAsJsonObject();
        if (o.has("location")) return "koordinaty " + o.get("location");
        return o.toString();
    }

    private String entityValueName(JsonObject project, int id) {
        for (JsonElement e : project.getAsJsonArray("entities")) {
            for (JsonElement v : e.getAsJsonObject().getAsJsonArray("entity_values")) {
                if (v.getAsJsonObject().get("id").getAsInt() == id) return str(v.getAsJsonObject(), "name");
            }
        }
        return null;
    }

    // ------------------------------------------------------------------------------ signing

    private Object cryptoAuthorize(Req r) {
        JsonObject body = r.json();
        JsonObject account = r.user().getAsJsonObject("crypto");
        if (!str(account, "login").equals(str(body, "login")) || !str(account, "password").equals(str(body, "password"))) {
            throw new ApiError(403, "login", "Неверный логин или пароль ключа подписи");
        }
        r.session.cryptoAuthorized = true;
        return success();
    }

    private JsonObject cryptoAccount(Req r) {
        if (!r.session.cryptoAuthorized) throw new ApiError(403, "crypto", "Вход в сервис подписи не выполнен");
        return r.user().getAsJsonObject("crypto");
    }

    /** Signs the document (SHA256withRSA, a key per certificate held here); the signature is appended. */
    private Object sign(Req r) throws Exception {
        JsonObject account = cryptoAccount(r);
        Multipart m = r.multipart();
        Multipart.Part document = m.file();
        if (document == null) throw new ApiError(422, "file", "Документ не передан");
        int certificateId = Integer.parseInt(required(m.text("certificate_id"), "certificate_id"));
        JsonObject certificate = null;
        for (JsonElement c : account.getAsJsonArray("certificates")) {
            if (c.getAsJsonObject().get("ID").getAsInt() == certificateId) certificate = c.getAsJsonObject();
        }
        if (certificate == null) throw new ApiError(422, "certificate_id", "Сертификат не найден");
        KeyPair keys = certificateKeys.get(certificateId);
        if (keys == null) {
            KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
            generator.initialize(2048);
            keys = generator.generateKeyPair();
            certificateKeys.put(certificateId, keys);
        }
        Signature signature = Signature.getInstance("SHA256withRSA");
        signature.initSign(keys.getPrivate());
        signature.update(document.data);
        String block = "\n%TopControl signature\n%Signer: " + Documents.translit(str(certificate, "DName"))
                + "\n%Algorithm: SHA256withRSA\n%Signature: " + Base64.getEncoder().encodeToString(signature.sign())
                + "\n%PublicKey: " + Base64.getEncoder().encodeToString(keys.getPublic().getEncoded()) + "\n";
        byte[] signed = concat(document.data, block.getBytes(StandardCharsets.ISO_8859_1));
        String name = document.fileName == null || document.fileName.isEmpty() ? "document.pdf" : document.fileName;
        JsonObject answer = new JsonObject();
        answer.addProperty("url", store("signed-" + name, document.contentType, signed));
        return answer;
    }

    // ------------------------------------------------------------------------------ planning

    private Object events(Req r) {
        int actor = Integer.parseInt(required(r.query.get("actor_id"), "actor_id"));
        if (actor != r.userId()) throw new ApiError(403, "actor_id", "Календарь другого пользователя");
        long from = LocalDate.parse(required(r.query.get("start_at"), "start_at")).atStartOfDay(ZoneId.systemDefault()).toEpochSecond();
        long to = LocalDate.parse(required(r.query.get("end_at"), "end_at")).atStartOfDay(ZoneId.systemDefault()).toEpochSecond();
        JsonArray events = new JsonArray();
        for (JsonElement e : seed.getAsJsonArray("events")) {
            JsonObject event = e.getAsJsonObject();
            if (intOr(event, "actor_id", -1) != actor || event.get("end_at").getAsLong() < from || event.get("start_at").getAsLong() >= to) continue;
            events.add(eventJson(event));
        }
        JsonObject executionType = eventTypeByKind("execution");
        for (JsonElement e : seed.getAsJsonArray("tasks")) {
            JsonObject task = e.getAsJsonObject();
            if (intOr(task, "actor_id", -1) != actor || !task.has("planned_start_time")) continue;
            long start = task.get("planned_start_time").getAsLong(), end = task.get("planned_finish_time").getAsLong();
            if (end < from || start >= to) continue;
            JsonObject event = new JsonObject();
            event.addProperty("id", 1_000_000 + task.get("execution_id").getAsInt());
            event.add("entity_id", task.get("execution_id"));
            event.addProperty("entity_table_name", "executions");
            event.add("event_type_id", executionType.get("id"));
            event.add("name", task.get("name"));
            event.addProperty("actor_id", actor);
            event.addProperty("start_at", start);
            event.addProperty("end_at", end);
            event.addProperty("done", intOr(task, "state", 0) == STATE_EXECUTED);
            events.add(eventJson(event));
        }
        JsonObject answer = new JsonObject();
        answer.add("event_types", seed.get("event_types"));
        answer.add("events", events);
        return answer;
    }

    private JsonObject eventJson(JsonObject event) {
        JsonObject type = eventType(event.get("event_type_id").getAsInt());
        JsonObject e = event.deepCopy();
        e.add("event_type", type.get("event_type"));
        e.add("event_type_name", type.get("name"));
        e.add("background_color", type.get("background_color"));
        e.add("font_color", type.get("font_color"));
        e.addProperty("duration", (event.get("end_at").getAsLong() - event.get("start_at").getAsLong()) / 3600.0);
        if (!e.has("priority")) e.add("priority", JsonNull.INSTANCE);
        if (!e.has("entity_id")) e.add("entity_id", JsonNull.INSTANCE);
        return e;
    }

    private JsonObject eventType(int id) {
        for (JsonElement e : seed.getAsJsonArray("event_types")) {
            if (e.getAsJsonObject().get("id").getAsInt() == id) return e.getAsJsonObject();
        }
        throw new ApiError(422, "event_type_id", "Неизвестный тип события " + id);
    }

    private JsonObject eventTypeByKind(String kind) {
        for (JsonElement e : seed.getAsJsonArray("event_types")) {
            if (kind.equals(str(e.getAsJsonObject(), "event_type"))) return e.getAsJsonObject();
        }
        throw new ApiError(500, "event_type", "Нет типа " + kind);
    }

    private JsonObject ownEvent(Req r, int id, char permission) {
        for (JsonElement e : seed.getAsJsonArray("events")) {
            JsonObject event = e.getAsJsonObject();
            if (event.get("id").getAsInt() != id) continue;
            if (intOr(event, "actor_id", -1) != r.userId()) throw new ApiError(403, "id", "Событие другого пользователя");
            String typeId = r.query.get("event_type_id");
            if (typeId != null && Integer.parseInt(typeId) != event.get("event_type_id").getAsInt()) {
                throw new ApiError(422, "event_type_id", "Тип события не совпадает");
            }
            permit(eventType(event.get("event_type_id").getAsInt()), permission);
            return event;
        }
        throw new ApiError(404, "id", "Событие " + id + " не найдено");
    }

    private static void permit(JsonObject type, char permission) {
        if (str(type.getAsJsonObject("permissions"), "task").indexOf(permission) < 0) {
            throw new ApiError(403, "event_type_id", "Тип «" + str(type, "name") + "» не позволяет это действие");
        }
    }

    private Object saveEvent(Req r, Integer id) {
        JsonObject body = r.json();
        JsonObject type = eventType(Integer.parseInt(required(str(body, "event_type_id"), "event_type_id")));
        long start = Long.parseLong(required(str(body, "start_at"), "start_at"));
        long end = Long.parseLong(required(str(body, "end_at"), "end_at"));
        if (end <= start) throw new ApiError(422, "end_at", "Окончание раньше начала");
        if (Integer.parseInt(required(str(body, "actor_id"), "actor_id")) != r.userId()) {
            throw new ApiError(403, "actor_id", "Событие для другого пользователя");
        }
        String name = required(str(body, "name"), "name");
        JsonObject event;
        if (id == null) {
            permit(type, 'c');
            event = new JsonObject();
            event.addProperty("id", nextId++);
            event.addProperty("actor_id", r.userId());
            event.addProperty("done", false);
            seed.getAsJsonArray("events").add(event);
        } else {
            event = ownEvent(r, id, 'u');
            permit(type, 'u');
        }
        event.add("event_type_id", type.get("id"));
        event.addProperty("name", name);
        event.addProperty("start_at", start);
        event.addProperty("end_at", end);
        return eventJson(event);
    }

    private Object deleteEvent(Req r) {
        JsonObject event = ownEvent(r, r.pathInt(1), 'd');
        seed.getAsJsonArray("events").remove(event);
        return success();
    }

    // ------------------------------------------------------------------------------ support

    private JsonObject issue(Req r, int id) {
        for (JsonElement e : seed.getAsJsonObject("support").getAsJsonArray("issues")) {
            JsonObject issue = e.getAsJsonObject();
            if (issue.get("id").getAsInt() == id && intOr(issue, "actor_id", -1) == r.userId()) return issue;
        }
        throw new ApiError(404, "id", "Обращение " + id + " не найдено");
    }

    private JsonObject issueJson(JsonObject issue) {
        JsonObject state = supportState(issue.get("state_id").getAsInt());
        JsonObject json = issue.deepCopy();
        json.remove("actor_id");
        json.add("state_name", state.get("name"));
        json.add("state_color", state.get("color"));
        return json;
    }

    private JsonObject supportState(int id) {
        for (JsonElement e : seed.getAsJsonObject("support").getAsJsonArray("states")) {
            if (e.getAsJsonObject().get("id").getAsInt() == id) return e.getAsJsonObject();
        }
        throw new ApiError(500, "state_id", "Нет статуса " + id);
    }

    private JsonObject supportStateByKey(String key) {
        for (JsonElement e : seed.getAsJsonObject("support").getAsJsonArray("states")) {
            if (key.equals(str(e.getAsJsonObject(), "key"))) return e.getAsJsonObject();
        }
        throw new ApiError(500, "state", "Нет статуса " + key);
    }

    private Object supportIssues(Req r) {
        String query = r.query.get("query");
        List<JsonObject> mine = new ArrayList<>();
        for (JsonElement e : seed.getAsJsonObject("support").getAsJsonArray("issues")) {
            JsonObject issue = e.getAsJsonObject();
            if (intOr(issue, "actor_id", -1) != r.userId()) continue;
            if (query != null && !query.isEmpty()) {
                String q = query.toLowerCase();
                if (!str(issue, "ticket").toLowerCase().contains(q) && !String.valueOf(str(issue, "description")).toLowerCase().contains(q)) continue;
            }
            mine.add(issue);
        }
        mine.sort((a, b) -> Long.compare(b.get("updated_at").getAsLong(), a.get("updated_at").getAsLong()));
        int offset = r.query.containsKey("offset") ? Integer.parseInt(r.query.get("offset")) : 0;
        int limit = r.query.containsKey("limit") ? Integer.parseInt(r.query.get("limit")) : Integer.MAX_VALUE;
        JsonArray page = new JsonArray();
        for (int i = offset; i < mine.size() && page.size() < limit; i++) {
            JsonObject json = issueJson(mine.get(i));
            json.addProperty("_count", mine.size()); // the total of the list, on every item
            page.add(json);
        }
        return page;
    }

    private Object projectTopics(Req r) {
        JsonObject support = seed.getAsJsonObject("support");
        JsonObject answer = new JsonObject();
        answer.add("support_projects", support.get("projects"));
        answer.add("support_topics", support.get("topics"));
        answer.add("support_project_topics", support.get("project_topics"));
        return answer;
    }

    private Object cancelIssue(Req r) {
        JsonObject issue = issue(r, r.pathInt(1));
        String key = str(supportState(issue.get("state_id").getAsInt()), "key");
        if ("closed".equals(key) || "cancelled".equals(key)) throw new ApiError(422, "state_id", "Обращение уже закрыто");
        changeIssueState(issue, supportStateByKey("cancelled"), "Отменено пользователем");
        return issueJson(issue);
    }

    private void changeIssueState(JsonObject issue, JsonObject state, String comment) {
        JsonObject change = new JsonObject();
        change.addProperty("id", nextId++);
        change.add("state_color", state.get("color"));
        change.addProperty("created_at", now());
        change.addProperty("comment", comment);
        change.add("title", state.get("name"));
        issue.getAsJsonArray("issue_changes").add(change);
        issue.add("state_id", state.get("id"));
        issue.addProperty("updated_at", now());
    }

    private Object supportAttachment(Req r) {
        Multipart.Part file = r.multipart().part("file");
        if (file == null) throw new ApiError(422, "file", "Файл не передан");
        if (file.data.length > seed.getAsJsonObject("support").get("max_attachment_bytes").getAsLong()) {
            throw new ApiError(413, "file", "Файл слишком большой");
        }
        int id = nextId++;
        String url = store(file);
        supportAttachments.put(id, url);
        supportAttachmentOwners.put(id, r.userId());
        JsonObject answer = new JsonObject();
        answer.addProperty("id", id);
        answer.addProperty("url", url);
        return answer;
    }

    private Object createIssue(Req r) {
        JsonObject body = r.json();
        JsonObject support = seed.getAsJsonObject("support");
        JsonObject relation = new JsonObject();
        relation.add("project_id", body.get("support_project_id"));
        relation.add("topic_id", body.get("support_topic_id"));
        if (!support.getAsJsonArray("project_topics").contains(relation)) {
            throw new ApiError(422, "support_topic_id", "Тема не относится к проекту");
        }
        String description = str(body, "description");
        if (description == null || description.isBlank()) throw new ApiError(422, "description", "Опишите проблему");
        JsonArray attachments = new JsonArray();
        if (body.has("attachment_ids") && body.get("attachment_ids").isJsonArray()) {
            for (JsonElement idElement : body.getAsJsonArray("attachment_ids")) {
                int id = idElement.getAsInt();
                if (!Integer.valueOf(r.userId()).equals(supportAttachmentOwners.get(id))) {
                    throw new ApiError(422, "attachment_ids", "Вложение " + id + " не найдено");
                }
                JsonObject attachment = new JsonObject();
                attachment.addProperty("id", id);
                attachment.addProperty("url", supportAttachments.get(id));
                attachments.add(attachment);
            }
        }
        JsonObject issue = new JsonObject();
        int id = nextId++;
        issue.addProperty("id", id);
        issue.addProperty("actor_id", r.userId());
        issue.add("support_project_id", body.get("support_project_id"));
        issue.add("support_topic_id", body.get("support_topic_id"));
        issue.addProperty("ticket", "TC-" + id);
        issue.addProperty("created_at", now());
        for (String key : new String[]{"email", "phone_number", "telegram", "description"}) issue.add(key, body.has(key) ? body.get(key) : JsonNull.INSTANCE);
        issue.addProperty("app_version", r.exchange.getRequestHeaders().getFirst("X-APP-VERSION"));
        issue.add("attachments", attachments);
        issue.add("issue_changes", new JsonArray());
        changeIssueState(issue, supportStateByKey("new"), null);
        support.getAsJsonArray("issues").add(issue);
        return issueJson(issue);
    }

    // ------------------------------------------------------------------------------ statuses, track

    /** Applies the changes in order along the allowed transitions; stops at the first one not allowed. */
    private Object statusChanges(Req r) {
        JsonObject user = r.user();
        boolean allApplied = true;
        for (JsonElement c : r.json().getAsJsonArray("status_changes")) {
            JsonObject change = c.getAsJsonObject();
            int from = change.get("from_status_id").getAsInt(), to = change.get("to_status_id").getAsInt();
            if (from != user.get("status_id").getAsInt() || !transitionAllowed(from, to)) {
                allApplied = false;
                break;
            }
            user.addProperty("status_id", to);
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("response_status", allApplied ? "success" : "rejected");
        answer.add("current_status", status(user.get("status_id").getAsInt()));
        return answer;
    }

    private boolean transitionAllowed(int from, int to) {
        for (JsonElement transit : status(from).getAsJsonArray("status_transit")) {
            if (transit.getAsJsonObject().get("to_actor_status_id").getAsInt() == to) return true;
        }
        return false;
    }

    private JsonObject status(int id) {
        for (JsonElement e : seed.getAsJsonObject("statuses").getAsJsonArray("items")) {
            if (e.getAsJsonObject().get("id").getAsInt() == id) return e.getAsJsonObject();
        }
        throw new ApiError(422, "status_id", "Неизвестный статус " + id);
    }

    private Object dailyTrack(Req r) {
        JsonObject body = r.json();
        JsonArray location = body.getAsJsonArray("location");
        for (String key : new String[]{"track_id", "timeline", "speed", "accuracy", "point_type"}) {
            if (!body.has(key) || body.getAsJsonArray(key).size() != location.size()) {
                throw new ApiError(422, key, "Длины массивов трека не совпадают");
            }
        }
        List<JsonObject> points = tracks.computeIfAbsent(r.userId(), k -> new ArrayList<>());
        for (int i = 0; i < location.size(); i++) {
            JsonObject point = new JsonObject();
            for (String key : new String[]{"track_id", "location", "timeline", "speed", "accuracy", "point_type"}) {
                point.add(key, body.getAsJsonArray(key).get(i));
            }
            points.add(point);
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("success", true);
        answer.addProperty("points", points.size());
        return answer;
    }

    // ------------------------------------------------------------------------------ logs, updates, files

    private Object uploadLog(Req r) {
        String token = r.exchange.getRequestHeaders().getFirst("X-AUTH-TOKEN");
        if (token == null || !seed.getAsJsonArray("logs_tokens").contains(new JsonPrimitive(token))) {
            throw new ApiError(401, "X-AUTH-TOKEN", "Неверный токен журнала");
        }
        Multipart m = r.multipart();
        Multipart.Part file = m.part("file");
        if (file == null) throw new ApiError(422, "file", "Файл журнала не передан");
        JsonObject log = new JsonObject();
        log.addProperty("id", nextId++);
        log.addProperty("name", m.text("name") != null ? m.text("name") : file.fileName);
        log.addProperty("user_uid", r.exchange.getRequestHeaders().getFirst("X-USER-UID"));
        log.addProperty("app_version", r.exchange.getRequestHeaders().getFirst("X-APP-VERSION"));
        log.addProperty("url", store(file));
        logs.add(log);
        JsonObject answer = new JsonObject();
        answer.add("id", log.get("id"));
        answer.add("name", log.get("name"));
        return answer;
    }

    private Object updateDescription(Req r) throws Exception {
        JsonObject update = seed.getAsJsonObject("update");
        if (!update.getAsJsonArray("stages").contains(new JsonPrimitive(r.match.group(1)))) {
            throw new ApiError(404, "stage", "Нет сборок для " + r.match.group(1));
        }
        String name = apkName(update);
        JsonObject answer = new JsonObject();
        answer.addProperty("url", "/files/" + name);
        answer.addProperty("md5", hex(MessageDigest.getInstance("MD5").digest(apk(update))));
        answer.add("latest_version_code", update.get("latest_version_code"));
        answer.add("latest_version_name", update.get("latest_version_name"));
        answer.add("release_notes", update.get("release_notes"));
        return answer;
    }

    private static String apkName(JsonObject update) {
        return "topcontrol-" + str(update, "latest_version_name") + ".apk";
    }

    private static byte[] apk(JsonObject update) {
        return Documents.apk(update.get("latest_version_code").getAsInt(), str(update, "latest_version_name"));
    }

    private Object file(String name) {
        JsonObject update = seed.getAsJsonObject("update");
        if (!name.equals(apkName(update))) throw new ApiError(404, "file", "Нет файла " + name);
        return new Raw(200, "application/vnd.android.package-archive", apk(update));
    }

    private Object upload(String name) {
        Raw raw = uploads.get(name);
        if (raw == null) throw new ApiError(404, "file", "Нет файла " + name);
        return raw;
    }

    /** Pictures and documents of the seed (marker icons, entity pictures, task files) made on request. */
    private Object staticFile(String name) {
        if (name.endsWith(".png")) {
            Color color;
            switch (name.replaceAll(".*/", "").replace(".png", "")) {
                case "red": color = Color.RED; break;
                case "blue": color = Color.BLUE; break;
                case "green": color = new Color(0x4CAF50); break;
                case "yellow": color = new Color(0xFFC107); break;
                default: color = new Color(name.hashCode() & 0xFFFFFF);
            }
            return new Raw(200, "image/png", Documents.png(color, name.startsWith("markers/") ? 48 : 256));
        }
        if (name.endsWith(".pdf")) {
            return new Raw(200, "application/pdf", Documents.pdf(List.of("TopControl", name.replace(".pdf", "").replace('_', ' '))));
        }
        throw new ApiError(404, "file", "Нет файла " + name);
    }

    /** The portal pages the app shows in a WebView; the app hands the session over via authorize(). */
    private Object webPage(String title) {
        return html(title, "<p id=\"user\">Ожидание входа…</p>"
                + "<p><a href=\"/static/course_report.pdf\" download>Скачать отчёт (PDF)</a></p>"
                + "<script>function authorize(token, uid, client) {"
                + " document.getElementById('user').textContent = 'Пользователь: ' + uid; }</script>");
    }

    // ------------------------------------------------------------------------------ helpers

    private String store(Multipart.Part part) {
        return store(part.fileName == null || part.fileName.isEmpty() ? "file" : part.fileName, part.contentType, part.data);
    }

    /** Keeps a file in memory; it is served without authorization at the returned path. */
    private String store(String fileName, String contentType, byte[] data) {
        String name = (nextId++) + "-" + fileName.replaceAll("[^A-Za-z0-9._-]", "_");
        uploads.put(name, new Raw(200, contentType == null ? "application/octet-stream" : contentType, data));
        return "/uploads/" + name;
    }

    private JsonObject userById(int id) {
        for (JsonElement e : seed.getAsJsonArray("users")) {
            if (e.getAsJsonObject().get("id").getAsInt() == id) return e.getAsJsonObject();
        }
        throw new ApiError(500, "user", "Нет пользователя " + id);
    }

    private long now() {
        return Instant.now().getEpochSecond();
    }

    private static JsonObject success() {
        JsonObject o = new JsonObject();
        o.addProperty("success", true);
        return o;
    }

    private Raw json(JsonElement body, Req r) {
        return new Raw(200, "application/json; charset=utf-8",
                GSON.toJson(absoluteUrls(body, host(r.exchange))).getBytes(StandardCharsets.UTF_8));
    }

    private static Raw redirect(String location) {
        Raw raw = new Raw(302, "text/plain", new byte[0]);
        raw.headers.put("Location", location);
        return raw;
    }

    private static Raw html(String title, String body) {
        String page = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h1>"
                + title + "</h1>" + body + "</body></html>";
        return new Raw(200, "text/html; charset=utf-8", page.getBytes(StandardCharsets.UTF_8));
    }

    private String host(HttpExchange exchange) {
        String host = exchange.getRequestHeaders().getFirst("Host");
        return "http://" + (host != null ? host : "127.0.0.1:" + port());
    }

    private static JsonElement absoluteUrls(JsonElement e, String host) {
        if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString()) {
            String s = e.getAsString();
            for (String prefix : URL_PREFIXES) if (s.startsWith(prefix)) return new JsonPrimitive(host + s);
            return e;
        }
        if (e.isJsonArray()) {
            JsonArray a = new JsonArray();
            for (JsonElement x : e.getAsJsonArray()) a.add(absoluteUrls(x, host));
            return a;
        }
        if (e.isJsonObject()) {
            JsonObject o = new JsonObject();
            for (Map.Entry<String, JsonElement> x : e.getAsJsonObject().entrySet()) o.add(x.getKey(), absoluteUrls(x.getValue(), host));
            return o;
        }
        return e;
    }

    /** "@now+2d" becomes epoch seconds, "@iso-1h" an ISO date-time, relative to the start. */
    private JsonElement resolveTimes(JsonElement e) {
        if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString()) {
            Matcher m = TIME_TOKEN.matcher(e.getAsString());
            if (!m.matches()) return e;
            long t = startedAt;
            Matcher o = OFFSET.matcher(m.group(2));
            while (o.find()) {
                long n = Long.parseLong(o.group(1));
                t += n * ("d".equals(o.group(2)) ? 86400 : "h".equals(o.group(2)) ? 3600 : 60);
            }
            if ("now".equals(m.group(1))) return new JsonPrimitive(t);
            return new JsonPrimitive(DateTimeFormatter.ISO_OFFSET_DATE_TIME.format(Instant.ofEpochSecond(t).atOffset(ZoneOffset.UTC)));
        }
        if (e.isJsonArray()) {
            JsonArray a = e.getAsJsonArray();
            for (int i = 0; i < a.size(); i++) a.set(i, resolveTimes(a.get(i)));
        } else if (e.isJsonObject()) {
            for (Map.Entry<String, JsonElement> x : e.getAsJsonObject().entrySet()) x.setValue(resolveTimes(x.getValue()));
        }
        return e;
    }

    private static Map<String, String> parseQuery(String raw) {
        Map<String, String> q = new HashMap<>();
        if (raw == null) return q;
        for (String pair : raw.split("&")) {
            int i = pair.indexOf('=');
            if (i > 0) q.put(URLDecoder.decode(pair.substring(0, i), StandardCharsets.UTF_8), URLDecoder.decode(pair.substring(i + 1), StandardCharsets.UTF_8));
        }
        return q;
    }

    static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    private static int intOr(JsonObject o, String key, int fallback) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? fallback : e.getAsInt();
    }

    private static boolean bool(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e != null && !e.isJsonNull() && e.getAsBoolean();
    }

    private static String required(String value, String name) {
        if (value == null || value.isEmpty()) throw new ApiError(422, name, "Не указано " + name);
        return value;
    }

    private static double meters(double lat1, double lon1, double lat2, double lon2) {
        double p1 = Math.toRadians(lat1), p2 = Math.toRadians(lat2), dl = Math.toRadians(lon2 - lon1), dp = p2 - p1;
        double a = Math.sin(dp / 2) * Math.sin(dp / 2) + Math.cos(p1) * Math.cos(p2) * Math.sin(dl / 2) * Math.sin(dl / 2);
        return 6371000 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    static String sha256Hex(String text) throws Exception {
        return hex(MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8)));
    }

    private static String hex(byte[] bytes) {
        StringBuilder b = new StringBuilder();
        for (byte x : bytes) b.append(String.format("%02x", x));
        return b.toString();
    }

    private static String randomHex(int bytes) {
        byte[] b = new byte[bytes];
        RANDOM.nextBytes(b);
        return hex(b);
    }

    private static String encode(String s) {
        return URLEncoder.encode(s, StandardCharsets.UTF_8);
    }

    private static String attr(String s) {
        return s.replace("&", "&amp;").replace("\"", "&quot;").replace("<", "&lt;");
    }

    private static byte[] concat(byte[] a, byte[] b) {
        byte[] c = new byte[a.length + b.length];
        System.arraycopy(a, 0, c, 0, a.length);
        System.arraycopy(b, 0, c, a.length, b.length);
        return c;
    }
}
