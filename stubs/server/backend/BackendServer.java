/*
 * Stand-in for the app's backend: the REST API under /api/ (JSON, HTTP 200 always, header "token"),
 * the payment gateway's create-order call (/api/pg/orders) and, through SocketServer, the socket.io mining events. State lives in memory while it runs.
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import javax.imageio.ImageIO;

public class BackendServer {
    /** Replies whose "status" the app reads as a number; the others read it as a boolean. */
    private static final Set<String> INT_STATUS = Set.of("add_v2", "get-withdraw-history_v2", "get-mining-history_v2");
    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final String token;
    public final State state = new State();
    private HttpServer http;
    private ExecutorService executor;
    private int orders;
    private SocketServer socket;

    public BackendServer(String token) {
        this.token = token;
    }

    public void start(int httpPort, int socketPort) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", httpPort), 0);
        http.createContext("/", this::handle);
        executor = Executors.newFixedThreadPool(4);
        http.setExecutor(executor);
        http.start();
        state.host = "http://127.0.0.1:" + http.getAddress().getPort() + "/";
        state.linkPages();
        socket = new SocketServer(new InetSocketAddress("127.0.0.1", socketPort), state);
        try {
            socket.begin();
        } catch (RuntimeException e) {
            stop();
            throw e;
        }
    }

    public void stop() {
        if (socket != null) socket.end();
        if (http != null) http.stop(0);
        if (executor != null) executor.shutdownNow();
    }

    public String baseUrl() {
        return state.host + "api/";
    }

    public String socketUrl() {
        return "http://127.0.0.1:" + socket.getPort();
    }

    public static void main(String[] args) throws Exception {
        int httpPort = Integer.parseInt(args.length > 0 ? args[0] : System.getProperty("backend.http_port", "8080"));
        int socketPort = Integer.parseInt(args.length > 1 ? args[1] : System.getProperty("backend.socket_port", "8081"));
        String token = args.length > 2 ? args[2] : System.getProperty("backend.token", "local-token");
        BackendServer server = new BackendServer(token);
        server.start(httpPort, socketPort);
        System.out.println("REST API:  " + server.baseUrl());
        System.out.println("socket.io: " + server.socketUrl());
        System.out.println("App settings: -Dserver_config.base_url=" + server.baseUrl() + " -Dserver_config.socket_url="
                + server.socketUrl() + " -Dserver_config.token=" + token);
        Thread.currentThread().join();
    }

    static Map<String, Object> m(Object... kv) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) map.put((String) kv[i], kv[i + 1]);
        return map;
    }

    private static String s(JsonObject b, String key) {
        JsonElement e = b.get(key);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    private static int num(JsonObject b, String key, int fallback) {
        try {
            return (int) Double.parseDouble(s(b, key));
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            if (path.startsWith("/api/")) {
                String name = path.substring(5);
                Object reply;
                try {
                    reply = api(name, ex);
                } catch (IllegalArgumentException e) {
                    Map<String, Object> fail = m("status", INT_STATUS.contains(name) ? 0 : false, "success", false,
                            "message", e.getMessage());
                    // The app adds this list to its ticket list whatever the outcome.
                    if (name.equals("create_query_v2")) fail.put("query", new ArrayList<>());
                    reply = fail;
                }
                send(ex, 200, "application/json; charset=utf-8", gson.toJson(reply).getBytes(StandardCharsets.UTF_8));
            } else if (path.startsWith("/pages/")) {
                String title = path.endsWith("privacy") ? "Privacy Policy" : path.endsWith("terms") ? "Terms and Conditions" : "About";
                String html = "<html><body><h2>" + title + "</h2><p>This local server keeps accounts, mining sessions, "
                        + "withdrawals and support tickets in memory only; nothing is shared or kept after it stops. "
                        + "Contact: " + state.settings.get("support_email").getAsString() + "</p></body></html>";
                send(ex, 200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
            } else if (path.startsWith("/images/")) {
                byte[] data = image(path.substring(8));
                if (data == null) send(ex, 404, "text/plain", new byte[0]);
                else send(ex, 200, data[0] == (byte) 0x89 ? "image/png" : "image/jpeg", data);
            } else {
                send(ex, 404, "text/plain", new byte[0]);
            }
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        if (body.length > 0) try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    /** A stored ticket picture, or a plan's picture drawn in the plan's own colour. */
    private byte[] image(String name) throws IOException {
        synchronized (state) {
            if (state.images.containsKey(name)) return state.images.get(name);
            for (State.Plan p : state.plans) {
                if (name.equals("plan" + p.id + ".png")) {
                    BufferedImage img = new BufferedImage(96, 96, BufferedImage.TYPE_INT_RGB);
                    var g = img.createGraphics();
                    g.setColor(Color.getHSBColor(p.id / 12f, 0.6f, 0.9f));
                    g.fillRect(0, 0, 96, 96);
                    ByteArrayOutputStream out = new ByteArrayOutputStream();
                    ImageIO.write(img, "png", out);
                    return out.toByteArray();
                }
            }
        }
        return null;
    }

    private Object api(String name, HttpExchange ex) throws IOException {
        String method = ex.getRequestMethod();
        if (name.equals("countries") && method.equals("GET")) return countries();
        if (name.equals("pg/orders") && method.equals("POST")) return order(ex);
        if (!token.equals(ex.getRequestHeaders().getFirst("token"))) throw new IllegalArgumentException("Invalid token");
        if (name.startsWith("delete/") && name.endsWith("_v2") && method.equals("DELETE")) {
            int id;
            try {
                id = Integer.parseInt(name.substring(7, name.length() - 3));
            } catch (NumberFormatException e) {
                throw new IllegalArgumentException("User not found.");
            }
            synchronized (state) {
                State.User u = state.byId(id);
                if (u == null) throw new IllegalArgumentException("User not found.");
                state.delete(u);
            }
            return m("success", true, "status", true, "message", "User deleted successfully");
        }
        if (!method.equals("POST")) throw new IllegalArgumentException("Unknown request");
        String text = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        JsonObject b;
        try {
            b = text.isBlank() ? new JsonObject() : JsonParser.parseString(text).getAsJsonObject();
        } catch (RuntimeException e) {
            throw new IllegalArgumentException("Invalid request");
        }
        synchronized (state) {
            return post(name, b);
        }
    }

    private Object post(String name, JsonObject b) {
        switch (name) {
            case "login_v2": {
                State.User u = state.login(s(b, "email"), s(b, "password"), s(b, "device_token"));
                return m("success", true, "status", true, "message", "Login successfully", "data", user(u));
            }
            case "signup_v2": {
                State.User u = state.signup(s(b, "first_name"), s(b, "last_name"), s(b, "email"), s(b, "password"),
                        s(b, "password_confirmation"), s(b, "country"), s(b, "referral_code"), s(b, "device_token"));
                return m("success", true, "status", true, "message", "Account created successfully", "data", user(u));
            }
            case "logout": {
                State.User u = state.need(s(b, "user_key"));
                if (!u.loggedIn) return m("status", false, "message", "User already logged out");
                u.loggedIn = false;
                u.deviceToken = "";
                return m("status", true, "message", "Logout successfully");
            }
            case "forgot_password": {
                State.User u = state.byEmail(s(b, "email"));
                if (u == null) return m("status", false, "message", "We can't find a user with that email address.");
                u.resetToken = java.util.UUID.randomUUID().toString();
                System.out.println("Password reset token for " + u.email + ": " + u.resetToken);
                return m("status", true, "message", "We have emailed your password reset link.");
            }
            case "get_user_v2": {
                List<State.User> ranked = new ArrayList<>(state.users);
                ranked.sort(Comparator.comparingDouble(u -> -state.balance(u)));
                List<Object> rows = new ArrayList<>();
                for (State.User u : ranked) {
                    rows.add(m("id", u.id, "first_name", u.firstName, "mining", State.coins(state.balance(u))));
                }
                return m("status", true, "message", "Users", "data", page(b, rows, "users"));
            }
            case "get_refer_user_v2": {
                State.User u = state.need(s(b, "user_key"));
                int count = 0, points = 0;
                for (State.Referral r : state.referrals) if (r.userId == u.id) { count++; points += r.point; }
                return m("status", true, "message", "Referral data", "data", m("referral_code", u.referralCode,
                        "referral_by", u.referralBy, "total_referrals", count, "total_point", points));
            }
            case "user_info_edit_v2": {
                State.User u = state.need(s(b, "user_key"));
                if (!s(b, "first_name").isBlank()) u.firstName = s(b, "first_name").trim();
                if (!s(b, "last_name").isBlank()) u.lastName = s(b, "last_name").trim();
                if (!s(b, "country").isBlank()) u.country = s(b, "country").trim();
                return m("success", true, "message", "User info updated successfully", "data", user(u));
            }
            case "user_info_v2":
                return m("success", true, "message", "User info", "data", user(state.need(s(b, "user_key"))));
            case "create_query_v2": {
                State.User u = state.need(s(b, "user_key"));
                state.createTicket(u, s(b, "title"), s(b, "description"), num(b, "category_id", 0), s(b, "photo"));
                return m("message", "Query created successfully", "query", tickets(u));
            }
            case "user_query_v2": {
                State.User u = state.need(s(b, "user_key"));
                List<Object> categories = new ArrayList<>();
                for (int i = 0; i < State.CATEGORIES.length; i++) categories.add(m("id", i + 1, "name", State.CATEGORIES[i]));
                return m("message", "Queries", "data", m("category", categories, "query", tickets(u)));
            }
            case "query_message_v2": {
                State.Ticket t = state.ticket(state.need(s(b, "user_key")), num(b, "query_id", 0));
                if (s(b, "is_message").equals("1")) state.addMessage(t, 0, s(b, "description"), state.storeImage(s(b, "photo")));
                List<Object> messages = new ArrayList<>();
                for (State.Message msg : t.messages) {
                    messages.add(m("message_id", msg.id, "message", msg.text, "photo", msg.photo, "is_admin", msg.isAdmin,
                            "status", t.status, "created_at", State.iso(msg.time)));
                }
                return m("message", "Query messages", "data", m("category_id", t.categoryId, "Title", t.title,
                        "Status", t.status, "category", State.CATEGORIES[t.categoryId - 1], "message", messages));
            }
            case "add_v2": {
                State.User u = state.need(s(b, "user_key"));
                state.activatePlan(u, num(b, "plan_id", -1));
                return m("status", 1, "message", "Plan added successfully");
            }
            case "plans_v2": {
                List<Object> rows = new ArrayList<>();
                for (State.Plan p : state.plans) rows.add(plan(p));
                return m("success", true, "message", "Plans", "data", rows);
            }
            case "get-current-plan_v2": {
                State.User u = state.need(s(b, "user_key"));
                State.Plan p = state.currentPlan(u);
                boolean paid = p.id != State.FREE_PLAN;
                return m("status", true, "message", "Current plan", "data", m("plan_id", p.id, "plan_name", p.name,
                        "speed", p.speed, "minimum_withdraw", p.minimumWithdraw,
                        "purchase_time", paid ? String.valueOf(u.planStart) : "0",
                        "expiry_date", paid ? String.valueOf(u.planExpiry) : "0"));
            }
            case "withdraw-point_v2": {
                State.User u = state.need(s(b, "user_key"));
                double amount;
                try {
                    amount = Double.parseDouble(s(b, "amount"));
                } catch (NumberFormatException e) {
                    amount = 0;
                }
                state.withdraw(u, amount, s(b, "address"), s(b, "coin_name"));
                return m("status", true, "message", "Withdrawal request submitted");
            }
            case "get-withdraw-history_v2": {
                State.User u = state.need(s(b, "user_key"));
                List<Object> rows = new ArrayList<>();
                for (int i = state.withdrawals.size() - 1; i >= 0; i--) {
                    State.Withdrawal w = state.withdrawals.get(i);
                    if (w.userId != u.id) continue;
                    rows.add(m("id", w.id, "user_id", u.id, "app_id", State.APP_ID, "amount", State.coins(w.amount),
                            "address", w.address, "coin_name", w.coinName, "status", w.status,
                            "time", String.valueOf(w.time), "first_name", u.firstName, "last_name", u.lastName,
                            "email", u.email, "created_at", State.iso(w.time), "updated_at", State.iso(w.time)));
                }
                return m("status", 1, "message", "Withdraw history", "data", page(b, rows, "withdrawHistory"));
            }
            case "app_setting_v2":
                return m("status", true, "message", "App settings", "data", state.settings);
            case "get-mining-history_v2": {
                State.User u = state.need(s(b, "user_key"));
                long now = System.currentTimeMillis();
                List<Object> rows = new ArrayList<>();
                for (int i = state.sessions.size() - 1; i >= 0; i--) {
                    State.Session session = state.sessions.get(i);
                    if (session.userId != u.id) continue;
                    rows.add(m("id", session.id, "user_id", u.id, "app_id", State.APP_ID, "date", State.iso(session.start),
                            "start_time", State.iso(session.start), "end_time", State.iso(session.end),
                            "start_time_timestamp", String.valueOf(session.start), "end_time_timestamp", String.valueOf(session.end),
                            "is_mining", session.end > now ? 1 : 0, "mining", state.mined(session), "is_deleted", "0",
                            "created_at", State.iso(session.start), "updated_at", State.iso(Math.min(now, session.end))));
                }
                return m("status", 1, "message", "Mining history", "data", page(b, rows, "dailyMiningHistory"));
            }
            case "get-referrals-history_v2": {
                State.User u = state.need(s(b, "user_key"));
                List<Object> rows = new ArrayList<>();
                for (int i = state.referrals.size() - 1; i >= 0; i--) {
                    State.Referral r = state.referrals.get(i);
                    State.User friend = state.byId(r.refUserId);
                    if (r.userId != u.id) continue;
                    rows.add(m("id", r.id, "user_id", r.userId, "ref_user_id", r.refUserId, "point", r.point,
                            "first_name", friend == null ? "" : friend.firstName, "last_name", friend == null ? "" : friend.lastName,
                            "email", friend == null ? "" : friend.email, "created_at", State.iso(r.time),
                            "updated_at", State.iso(r.time)));
                }
                return m("status", true, "message", "Referrals history", "data", page(b, rows, "referralsHistory"));
            }
            default:
                throw new IllegalArgumentException("Unknown request");
        }
    }

    private static Map<String, Object> page(JsonObject b, List<Object> all, String key) {
        int page = Math.max(1, num(b, "pageNumber", 1)), size = Math.max(1, num(b, "item_count", 60));
        int from = (int) Math.min(all.size(), (long) (page - 1) * size), to = Math.min(all.size(), from + size);
        return m("current_page", String.valueOf(page), "per_page", size, "total", all.size(),
                "is_next_page", to < all.size(), key, all.subList(from, to));
    }

    /**
     * The payment gateway's create-order call (Cashfree "pg/orders", sent with the gateway's client
     * headers, not the app token): an open order for the amount asked, with the token its checkout
     * session needs. Whether the order gets paid is up to the checkout.
     */
    private synchronized Map<String, Object> order(HttpExchange ex) throws IOException {
        JsonObject b;
        try {
            b = JsonParser.parseString(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (RuntimeException e) {
            throw new IllegalArgumentException("Invalid request");
        }
        String id = s(b, "order_id");
        double amount;
        try {
            amount = Double.parseDouble(s(b, "order_amount"));
        } catch (NumberFormatException e) {
            amount = 0;
        }
        // Only order_id and a positive amount are checked, unlike Cashfree, which also requires
        // order_currency and customer_details and reports a rejected order with an HTTP error
        // status; here handle turns the exception into an HTTP 200 JSON reply, as it does for
        // every /api/ call.
        if (id.isEmpty() || !(amount > 0)) throw new IllegalArgumentException("order_id and a positive order_amount are required");
        // The client id is only mixed into the token and no secret is read, unlike Cashfree, which
        // refuses calls that lack valid x-client-id and x-client-secret headers; when the header
        // is absent, the string "null" is used.
        String client = String.valueOf(ex.getRequestHeaders().getFirst("x-client-id"));
        // A repeated order_id gets a fresh order with the next cf_order_id here, unlike Cashfree,
        // which refuses an order id that already exists.
        return m("cf_order_id", ++orders, "entity", "order", "order_id", id, "order_amount", amount,
                "order_currency", s(b, "order_currency"), "order_status", "ACTIVE", "order_note", s(b, "order_note"),
                "customer_details", b.get("customer_details"),
                "order_token", State.hash(client + ":" + orders, id + ":" + amount));
    }

    private Map<String, Object> countries() {
        List<Map<String, Object>> rows = new ArrayList<>();
        synchronized (state) {
            for (int i = 0; i < State.COUNTRIES.length; i++) {
                int users = 0;
                for (State.User u : state.users) if (State.COUNTRIES[i].equalsIgnoreCase(u.country)) users++;
                rows.add(m("id", i + 1, "country_name", State.COUNTRIES[i], "users", users));
            }
        }
        rows.sort(Comparator.comparingInt(r -> -(int) r.get("users")));
        return m("status", true, "message", "Countries", "data", rows);
    }

    private Map<String, Object> plan(State.Plan p) {
        String created = State.iso(p.createdAt);
        return m("id", p.id, "plan_name", p.name, "name", p.name, "image", "plan" + p.id + ".png",
                "image_path", state.host + "images/plan" + p.id + ".png", "contract", p.contract, "speed", p.speed,
                "price", p.price, "priceInApp", p.priceInApp, "minimum_withdraw", p.minimumWithdraw,
                "withdrawal", p.minimumWithdraw, "purchase_id", 0, "category", p.category, "status", p.status,
                "availability", "1", "app_id", State.APP_ID, "created_at", created, "updated_at", created);
    }

    private List<Object> tickets(State.User u) {
        List<Object> rows = new ArrayList<>();
        for (int i = state.tickets.size() - 1; i >= 0; i--) {
            State.Ticket t = state.tickets.get(i);
            if (t.userId != u.id) continue;
            rows.add(m("id", t.id, "status", t.status, "title", t.title, "description", t.description, "photo", t.photo,
                    "category_id", t.categoryId, "category_name", State.CATEGORIES[t.categoryId - 1],
                    "created_at", State.iso(t.time)));
        }
        return rows;
    }

    /** The account as login, signup and user info return it, with its plan and mining state. */
    private Map<String, Object> user(State.User u) {
        State.Plan p = state.currentPlan(u);
        boolean paid = p.id != State.FREE_PLAN;
        State.Session session = state.runningSession(u);
        int rewards = 0;
        for (State.Referral r : state.referrals) if (r.userId == u.id) rewards += r.point;
        String start = paid ? String.valueOf(u.planStart) : "", expiry = paid ? String.valueOf(u.planExpiry) : "";
        Map<String, Object> payment = m("id", String.valueOf(p.id), "plan_id", String.valueOf(p.id), "user_id",
                String.valueOf(u.id), "plan_name", p.name, "speed", String.valueOf(p.speed), "contract",
                String.valueOf(p.contract), "price", String.valueOf(p.price), "minimum_withdraw", p.minimumWithdraw,
                "category", p.category, "availability", "1", "status", paid ? "1" : "0", "purchase_time", start,
                "purchase_expire_time", expiry);
        Map<String, Object> mining = m("id", session == null ? "" : String.valueOf(session.id), "user_key", u.userKey,
                "mining_speed", String.valueOf(session == null ? p.speed : session.speed), "has_rate_speed", paid ? "1" : "0",
                "session_start_time", session == null ? "" : State.iso(session.start), "session_end_time", session == null ? "" : State.iso(session.end),
                "purchase_start_time", start, "purchase_expire_time", expiry, "reward_point", String.valueOf(rewards),
                "mining_point", State.coins(state.balance(u)));
        return m("id", u.id, "user_key", u.userKey, "UID", u.uid, "first_name", u.firstName, "last_name", u.lastName,
                "name", u.firstName, "email", u.email, "mobile", u.mobile, "country", u.country, "referral_code",
                u.referralCode, "referral_by", u.referralBy, "app_id", State.APP_ID, "payment", payment, "mining", mining);
    }
}
