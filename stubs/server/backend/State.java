/*
 * Stand-in for the app's backend: the in-memory state (accounts, plans, mining sessions, wallet,
 * referrals, support tickets, app settings) and the rules that the REST and socket sides apply.
 */
package backend;

import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.time.Instant;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

public class State {
    public static final int APP_ID = 7;
    public static final int FREE_PLAN = 11;
    static final DateTimeFormatter ISO =
            DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").withZone(ZoneOffset.UTC);
    public static final String[] CATEGORIES = {"Withdrawal", "Mining", "Plan and payment", "Account", "Other"};
    public static final String[] COUNTRIES = ("India,United States,Indonesia,Pakistan,Nigeria,Brazil,Bangladesh,"
            + "Russia,Mexico,Japan,Philippines,Egypt,Vietnam,Turkey,Iran,Germany,Thailand,United Kingdom,France,"
            + "Italy,South Africa,Kenya,Myanmar,Colombia,South Korea,Spain,Argentina,Algeria,Sudan,Uganda,Iraq,"
            + "Ukraine,Canada,Poland,Morocco,Saudi Arabia,Uzbekistan,Malaysia,Peru,Afghanistan,Ghana,Angola,Nepal,"
            + "Venezuela,Yemen,Australia,Cameroon,Sri Lanka,Niger,Chile,Kazakhstan,Romania,Netherlands,Ecuador,"
            + "Cambodia,Zimbabwe,Senegal,Belgium,Tunisia,Portugal,Sweden,United Arab Emirates,Singapore,New Zealand")
            .split(",");

    /** Length of one mining session, and coins mined per second for each unit of plan speed. */
    public long sessionMillis = 24L * 3600 * 1000;
    public double coinPerSecond = 0.0000001;
    /** Base of the links this server hands out (privacy page, images), e.g. "http://127.0.0.1:8080/". */
    public String host = "http://127.0.0.1/";
    public final JsonObject settings = new JsonObject();
    public final List<Plan> plans = new ArrayList<>();
    public final List<User> users = new ArrayList<>();
    public final List<Session> sessions = new ArrayList<>();
    public final List<Withdrawal> withdrawals = new ArrayList<>();
    public final List<Referral> referrals = new ArrayList<>();
    public final List<Ticket> tickets = new ArrayList<>();
    public final Map<String, byte[]> images = new HashMap<>();
    private int nextId = 1;

    public static class User {
        public int id, planId = FREE_PLAN;
        public String userKey, uid, firstName, lastName, email, country, mobile = "", referralCode,
                referralBy = "", deviceToken = "", androidId = "", resetToken, salt, passwordHash;
        public boolean loggedIn;
        /** Referral rewards, withdrawals and adjustments; the balance adds what the sessions mined. */
        public double credit;
        public long createdAt, planStart, planExpiry;
    }

    public static class Plan {
        public int id, contract, speed, price;
        public String name, priceInApp, minimumWithdraw, category, status;
        public long createdAt = System.currentTimeMillis();

        public Plan(int id, String name, int contract, int speed, int price, String minimumWithdraw, String category,
                    String status) {
            this.id = id; this.name = name; this.contract = contract; this.speed = speed; this.price = price;
            this.minimumWithdraw = minimumWithdraw; this.category = category; this.status = status;
            this.priceInApp = String.format(Locale.US, "\u20b9%d.00", price);
        }
    }

    public static class Session {
        public int id, userId, speed;
        public long start, end;
    }

    public static class Withdrawal {
        public int id, userId;
        public double amount;
        public String address, coinName, status = "Pending";
        public long time;
    }

    public static class Referral {
        public int id, userId, refUserId, point;
        public long time;
    }

    public static class Ticket {
        public int id, userId, categoryId, status;
        public String title, description, photo;
        public long time;
        public final List<Message> messages = new ArrayList<>();
    }

    public static class Message {
        public int id, isAdmin;
        public String text, photo;
        public long time;
    }

    public State() {
        String[] paid = {"Basic", "Standard", "Silver", "Gold", "Diamond"};
        int[] speeds = {2, 4, 6, 10, 20}, prices = {99, 199, 399, 799, 1499};
        for (int i = 0; i < 5; i++) {
            // Plans sold through the store (status "1", in the store's product order).
            plans.add(new Plan(i + 1, paid[i], 30, speeds[i], prices[i], "0.02", "1", "1"));
        }
        // Plans sold through UPI and web checkout (category "2").
        plans.add(new Plan(6, "Starter", 30, 3, 149, "0.03", "2", "0"));
        plans.add(new Plan(7, "Pro", 30, 8, 499, "0.02", "2", "0"));
        plans.add(new Plan(8, "Ultra", 90, 15, 999, "0.01", "2", "0"));
        plans.add(new Plan(FREE_PLAN, "Free Plan", 0, 1, 0, "0.05", "0", "0"));
        nextId = 12;
        for (String k : ("in_app_purchase isShowFailPurchase outside_india isAdmobAndFBMeditation payment_gateway "
                + "applovin_ads app_update app_update_type_immediate upi_api razor_pay facebook_ads is_show_ads "
                + "cash_free isAppRemove isShowPurchaseEntryInFirebase show_all_world payu_old payu_new paytm "
                + "admob_ads_id isTestAd").split(" ")) {
            settings.addProperty(k, false);
        }
        for (String k : ("fb_native_banner_ad fb_rewarded_video_ad admob_app_open admob_banner_ad "
                + "payu_old_merchant_key paytm_solt_key admob_rewarded_video_ad payu_new_merchant_key cash_merchant_key "
                + "fb_medium_rectangle_250 applovin_small_native_ad applovin_medium_banner_ad admob_native_ad "
                + "payu_new_solt_key applovin_rewarded_video_ad admob_interstitial_ad fb_banner_ad fb_interstitial_ad "
                + "cash_solt_key razor_merchant_key upi_api_call_back_url upi_api_merchant_key paytm_merchant_key "
                + "applovin_large_native_ad fb_native_ad applovin_interstitial_ad upi_api_token razor_solt_key "
                + "payu_old_solt_key privacy_policy terms_and_condition").split(" ")) {
            settings.addProperty(k, "");
        }
        settings.addProperty("id", 1);
        settings.addProperty("upi", true);
        settings.addProperty("upi_merchant", "merchant@upi");
        settings.addProperty("is_account_delete", true);
        settings.addProperty("active_miner_min", "100");
        settings.addProperty("active_miner_max", "5000");
        settings.addProperty("sender_reward_point", 100);
        settings.addProperty("receiver_reward_point", 100);
        settings.addProperty("support_email", "support@localhost");
        JsonObject json = new JsonObject();
        for (String k : ("Admob_Banner Admob_Interstitial Admob_Native Admob_SmallNative Admob_RewordAds Fb_Banner "
                + "Fb_Interstitial Fb_Native Fb_SmallNative Fb_250rectangle Applovin_Banner Applovin_Interstitial "
                + "Applovin_Native isQureka Qureka_AppOpen Qureka_Banner Qureka_Interstitial Qureka_Native "
                + "Qureka_SmallNative Qureka_250rectangle").split(" ")) {
            json.addProperty(k, false);
        }
        for (String k : ("qurekaAdsBannerImage qurekaAdsNativeImage qurekaAdsNativeGif qurekaAdsSmallNativeGif "
                + "qurekaAdsInterstitialImage qurekaAdsInterstitialGif qurekaAdsOpenAppImage qurekaAdsOpenAppGif "
                + "qurekaAds250Image qurekaAds250Gif webUrl").split(" ")) {
            json.addProperty(k, "");
        }
        json.addProperty("adsCount", "3");
        settings.add("json", json);
    }

    /** Fills the links that point at this server, where they are still empty. */
    synchronized void linkPages() {
        if (settings.get("privacy_policy").getAsString().isEmpty()) settings.addProperty("privacy_policy", host + "pages/privacy");
        if (settings.get("terms_and_condition").getAsString().isEmpty()) settings.addProperty("terms_and_condition", host + "pages/terms");
        JsonObject json = settings.getAsJsonObject("json");
        if (json.get("webUrl").getAsString().isEmpty()) json.addProperty("webUrl", host + "pages/about");
    }

    static String iso(long millis) {
        return ISO.format(Instant.ofEpochMilli(millis));
    }

    static String coins(double value) {
        return String.format(Locale.US, "%.8f", value);
    }

    static String hash(String salt, String password) {
        try {
            byte[] d = MessageDigest.getInstance("SHA-256").digest((salt + ":" + password).getBytes(StandardCharsets.UTF_8));
            return Base64.getEncoder().encodeToString(d);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static String code(int length) {
        return UUID.randomUUID().toString().replace("-", "").substring(0, length).toUpperCase(Locale.US);
    }

    // ---- users ----

    public synchronized User byKey(String userKey) {
        for (User u : users) if (u.userKey.equals(userKey)) return u;
        return null;
    }

    public synchronized User byEmail(String email) {
        for (User u : users) if (u.email.equalsIgnoreCase(email.trim())) return u;
        return null;
    }

    public synchronized User byId(int id) {
        for (User u : users) if (u.id == id) return u;
        return null;
    }

    /** The user with this key; the "User not found." failure the app logs out on otherwise. */
    public synchronized User need(String userKey) {
        User u = byKey(userKey);
        if (u == null) throw new IllegalArgumentException("User not found.");
        return u;
    }

    /** Creates an account; a known referral code rewards both the referrer and the new user. */
    public synchronized User signup(String firstName, String lastName, String email, String password, String confirmation,
                                    String country, String referralCode, String androidId) {
        email = email.trim();
        if (firstName.trim().isEmpty()) throw new IllegalArgumentException("Please enter your name");
        if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw new IllegalArgumentException("Please enter a valid email");
        if (password.isEmpty() || !password.equals(confirmation)) throw new IllegalArgumentException("Passwords do not match");
        if (byEmail(email) != null) throw new IllegalArgumentException("The email has already been taken.");
        User referrer = null;
        if (!referralCode.trim().isEmpty()) {
            for (User u : users) if (u.referralCode.equalsIgnoreCase(referralCode.trim())) referrer = u;
            if (referrer == null) throw new IllegalArgumentException("Invalid referral code");
        }
        User u = new User();
        u.id = nextId++;
        u.userKey = UUID.randomUUID().toString().replace("-", "");
        u.uid = "UID" + (100000 + u.id);
        u.firstName = firstName.trim();
        u.lastName = lastName.trim();
        u.email = email;
        u.country = country;
        u.androidId = androidId;
        u.referralCode = code(8);
        u.salt = code(12);
        u.passwordHash = hash(u.salt, password);
        u.createdAt = System.currentTimeMillis();
        users.add(u);
        if (referrer != null) {
            int senderPoint = settings.get("sender_reward_point").getAsInt();
            u.referralBy = referrer.referralCode;
            u.credit += settings.get("receiver_reward_point").getAsInt() / 1e8;
            referrer.credit += senderPoint / 1e8;
            Referral r = new Referral();
            r.id = nextId++;
            r.userId = referrer.id;
            r.refUserId = u.id;
            r.point = senderPoint;
            r.time = u.createdAt;
            referrals.add(r);
        }
        return u;
    }

    public synchronized User login(String email, String password, String deviceToken) {
        User u = byEmail(email);
        if (u == null || !u.passwordHash.equals(hash(u.salt, password))) {
            throw new IllegalArgumentException("Invalid email or password");
        }
        u.loggedIn = true;
        u.deviceToken = deviceToken;
        return u;
    }

    public synchronized void delete(User u) {
        users.remove(u);
        sessions.removeIf(s -> s.userId == u.id);
        withdrawals.removeIf(w -> w.userId == u.id);
        tickets.removeIf(t -> t.userId == u.id);
        referrals.removeIf(r -> r.userId == u.id);
    }

    // ---- plans and mining ----

    public synchronized Plan plan(int id) {
        for (Plan p : plans) if (p.id == id) return p;
        return null;
    }

    /** The user's plan: the last activated one while it has not expired, else the free plan. */
    public synchronized Plan currentPlan(User u) {
        Plan p = plan(u.planId);
        return p != null && u.planExpiry > System.currentTimeMillis() ? p : plan(FREE_PLAN);
    }

    public synchronized Plan activatePlan(User u, int planId) {
        Plan p = plan(planId);
        if (p == null) throw new IllegalArgumentException("Plan not found.");
        u.planId = planId;
        u.planStart = System.currentTimeMillis();
        u.planExpiry = u.planStart + p.contract * 86400000L;
        return p;
    }

    public synchronized double mined(Session s) {
        long until = Math.min(System.currentTimeMillis(), s.end);
        return Math.max(0, until - s.start) / 1000.0 * coinPerSecond * s.speed;
    }

    public synchronized double balance(User u) {
        double total = u.credit;
        for (Session s : sessions) if (s.userId == u.id) total += mined(s);
        return total;
    }

    public synchronized void setBalance(User u, double balance) {
        u.credit += balance - balance(u);
    }

    public synchronized Session runningSession(User u) {
        for (Session s : sessions) if (s.userId == u.id && s.end > System.currentTimeMillis()) return s;
        return null;
    }

    /** Starts a session at the current plan's speed, unless one is already running. */
    public synchronized Session startMining(User u) {
        Session s = runningSession(u);
        if (s != null) return s;
        s = new Session();
        s.id = nextId++;
        s.userId = u.id;
        s.speed = currentPlan(u).speed;
        s.start = System.currentTimeMillis();
        s.end = s.start + sessionMillis;
        sessions.add(s);
        return s;
    }

    /** Payload of the socket's mining-state events. */
    public synchronized JsonObject miningState(User u) {
        Session s = runningSession(u);
        long left = s == null ? 0 : (s.end - System.currentTimeMillis()) / 1000;
        JsonObject o = new JsonObject();
        o.addProperty("timeString", String.format(Locale.US, "%02d:%02d:%02d", left / 3600, left / 60 % 60, left % 60));
        o.addProperty("appId", APP_ID);
        o.addProperty("isMiningStart", s != null);
        o.addProperty("user_key", u.userKey);
        o.addProperty("mining", coins(balance(u)));
        o.addProperty("currentSpeed", s != null ? s.speed : currentPlan(u).speed);
        return o;
    }

    // ---- wallet ----

    public synchronized Withdrawal withdraw(User u, double amount, String address, String coinName) {
        double min = Double.parseDouble(currentPlan(u).minimumWithdraw);
        if (!(amount > 0)) throw new IllegalArgumentException("Please enter a valid amount");
        if (address.trim().isEmpty()) throw new IllegalArgumentException("Please enter a wallet address");
        if (amount > balance(u)) throw new IllegalArgumentException("Insufficient balance");
        if (amount < min) throw new IllegalArgumentException("Minimum withdrawal is " + coins(min));
        Withdrawal w = new Withdrawal();
        w.id = nextId++;
        w.userId = u.id;
        w.amount = amount;
        w.address = address.trim();
        w.coinName = coinName;
        w.time = System.currentTimeMillis();
        u.credit -= amount;
        withdrawals.add(w);
        return w;
    }

    // ---- support tickets ----

    /** Stores a Base64 picture and gives its file name, or "" when there is none or it does not decode. */
    public synchronized String storeImage(String base64) {
        if (base64 == null || base64.trim().isEmpty()) return "";
        try {
            byte[] data = Base64.getMimeDecoder().decode(base64.trim());
            if (data.length == 0) return "";
            String name = UUID.randomUUID().toString().replace("-", "") + ".jpg";
            images.put(name, data);
            return name;
        } catch (IllegalArgumentException e) {
            return "";
        }
    }

    public synchronized Ticket createTicket(User u, String title, String description, int categoryId, String photo) {
        if (title.trim().isEmpty() || description.trim().isEmpty()) {
            throw new IllegalArgumentException("Please enter title and description");
        }
        Ticket t = new Ticket();
        t.id = nextId++;
        t.userId = u.id;
        t.title = title;
        t.description = description;
        t.categoryId = categoryId >= 1 && categoryId <= CATEGORIES.length ? categoryId : CATEGORIES.length;
        t.photo = storeImage(photo);
        t.time = System.currentTimeMillis();
        tickets.add(t);
        addMessage(t, 0, description, t.photo);
        return t;
    }

    public synchronized Ticket ticket(User u, int id) {
        for (Ticket t : tickets) if (t.id == id && t.userId == u.id) return t;
        throw new IllegalArgumentException("Query not found.");
    }

    /** Adds a message (isAdmin 0 = the user's) to an open ticket; photo is a stored file name. */
    public synchronized Message addMessage(Ticket t, int isAdmin, String text, String photo) {
        if (t.status != 0) throw new IllegalArgumentException("This ticket is closed");
        if (text.trim().isEmpty() && photo.isEmpty()) throw new IllegalArgumentException("Please enter a message");
        Message m = new Message();
        m.id = nextId++;
        m.isAdmin = isAdmin;
        m.text = text;
        m.photo = photo;
        m.time = System.currentTimeMillis();
        t.messages.add(m);
        return m;
    }
}
