/**
 * Stand-in for the app's backend data: the API server's in-memory state (accounts and anchors,
 * sessions, follows, blacklist, gifts given, messages, private media, feed, video calls, orders,
 * uploaded files), loaded from seed.json, and the JSON views the app's entities read.
 */
package apiserver;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.Instant;
import java.time.LocalDate;
import java.time.Period;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class Store {

    static final long DAY = 24L * 3600 * 1000;

    /** Tunables and texts of the seed's "settings". */
    static final class Settings {
        int newUserCoins;
        int freeMessages;
        int messageCost;
        int mediaPrice;
        int mediaReviewSeconds;
        int maxMedia;
        int affRewardCoins;
        int onlineSeconds;
        int latestVersion;
        int minVersion;
        String updateMsg = "";
        String updateUrl = "";
        String welcomeEn = "";
        String welcomeAr = "";
        List<String> bannedWords = new ArrayList<>();
    }

    static final class Language {
        int id;
        String en;
        String ar;
    }

    /** An account: app users (type 0) and anchors (type 1) alike. */
    static final class User {
        int id;
        String provider = "";
        String identity = "";
        boolean blocked;
        int type;
        String nickName = "";
        String portrait = "";
        int gender;
        String birthday = "";
        String nationality = "";
        String aboutMe = "";
        String greeting = "";
        String lang = "en";
        List<Integer> languages = new ArrayList<>();
        boolean online;
        int coins;
        int price;
        int hot;
        int joinedDaysAgo;
        int vipDays;
        boolean lifeVip;
        long vipUntil;
        long lastActive;
        long createdAt;
        String phone = "";
        String firebaseToken = "";
        String rtmToken = "";
        String device = "";
        String channel = "";
        String affCode = "";
        int invitedBy;
    }

    static final class Gift {
        int id;
        String name = "";
        String thumbSrc = "";
        String rawSrc = "";
        int type;
        int worth;
        int weight;
    }

    static final class GiftGiven {
        int from;
        int to;
        int giftId;
        int worth;
        long time;
    }

    /** A private photo (type 0) or video (type 1); shown to others once its review time passed. */
    static final class Media {
        int id;
        int userId;
        int type;
        String src = "";
        String thumb = "";
        int price;
        long uploadedAt;
        Set<Integer> unlockedBy = new HashSet<>();
    }

    static final class Post {
        int id;
        int userId;
        String content = "";
        int hearts;
        int hoursAgo;
        List<Media> media = new ArrayList<>();
        long time;
        Set<Integer> likes = new HashSet<>();
    }

    /** A video call: prepared (state 0), running (1), ended (2); each started minute is paid. */
    static final class VideoCall {
        int id;
        int caller;
        int called;
        int payer;
        int price;
        String callerToken;
        String calledToken;
        long created;
        long start;
        long end;
        long lastBeat;
        long callerJoin;
        long calledJoin;
        int minutes;
        int cost;
        int state;
    }

    static final class Product {
        String productId;
        String type = "inapp";
        int coin;
        double usdPrice;
        String originalPrice = "";
        int discount;
        String titleEn = "";
        String titleAr = "";
        int vipDays;
        boolean lifetime;
    }

    static final class PayType {
        String logo = "";
        String title = "";
        String type = "";
    }

    static final class Order {
        String id;
        int userId;
        String productId;
        String paymentType;
        String amount;
        int status;
        long created;
    }

    static final class StoredFile {
        String name;
        String contentType;
        byte[] bytes;
    }

    /** The seed file as written. */
    static final class Seed {
        Settings settings = new Settings();
        List<Language> languages = new ArrayList<>();
        List<User> users = new ArrayList<>();
        List<Gift> gifts = new ArrayList<>();
        List<Product> products = new ArrayList<>();
        List<PayType> paymentTypes = new ArrayList<>();
        List<Post> feed = new ArrayList<>();
        List<Media> media = new ArrayList<>();
    }

    private final SecureRandom random = new SecureRandom();
    final Settings settings;
    final List<Language> languages;
    final Map<Integer, User> users = new LinkedHashMap<>();
    final Map<String, Integer> sessions = new HashMap<>();
    final Map<Integer, Set<Integer>> follows = new HashMap<>();
    final Map<Integer, Set<Integer>> blacklist = new HashMap<>();
    final Map<Integer, Gift> gifts = new LinkedHashMap<>();
    final List<GiftGiven> giftsGiven = new ArrayList<>();
    final Map<String, Integer> messagesSent = new HashMap<>();
    final Map<Integer, Media> media = new LinkedHashMap<>();
    final Map<Integer, Post> posts = new LinkedHashMap<>();
    final Map<Integer, VideoCall> calls = new LinkedHashMap<>();
    final Map<String, Product> products = new LinkedHashMap<>();
    final List<PayType> payTypes;
    final Map<String, Order> orders = new LinkedHashMap<>();
    final Set<String> consumedPurchases = new HashSet<>();
    final Map<Integer, String[]> phoneCodes = new HashMap<>();
    final Map<String, String> sentCodes = new HashMap<>();
    final List<String[]> reports = new ArrayList<>();
    final Map<String, StoredFile> files = new HashMap<>();
    String baseUrl = "";
    long clockOffset;
    int nextUserId = 1001;
    int nextMediaId = 1;
    int nextCallId = 1;
    int nextFileId = 1;
    int nextOrderId = 1;

    Store(InputStream seedJson) {
        Gson gson = new GsonBuilder().setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES).create();
        Seed seed = gson.fromJson(new InputStreamReader(seedJson, StandardCharsets.UTF_8), Seed.class);
        long now = now();
        settings = seed.settings;
        languages = seed.languages;
        payTypes = seed.paymentTypes;
        for (User u : seed.users) {
            u.createdAt = now - u.joinedDaysAgo * DAY;
            u.lastActive = u.online ? now : now - 3 * 3600 * 1000L;
            if (u.vipDays > 0) {
                u.vipUntil = now + u.vipDays * DAY;
            }
            users.put(u.id, u);
        }
        for (Gift g : seed.gifts) {
            gifts.put(g.id, g);
        }
        for (Product p : seed.products) {
            products.put(p.productId, p);
        }
        for (Media m : seed.media) {
            m.id = nextMediaId++;
            m.uploadedAt = now - DAY;
            if (m.price == 0) {
                m.price = settings.mediaPrice;
            }
            media.put(m.id, m);
        }
        for (Post p : seed.feed) {
            p.time = now - p.hoursAgo * 3600 * 1000L;
            for (Media m : p.media) {
                m.id = nextMediaId++;
                m.userId = p.userId;
            }
            posts.put(p.id, p);
        }
    }

    long now() {
        return System.currentTimeMillis() + clockOffset;
    }

    String randomToken() {
        byte[] bytes = new byte[16];
        random.nextBytes(bytes);
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) {
            sb.append(String.format("%02x", b));
        }
        return sb.toString();
    }

    String randomDigits(int count) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < count; i++) {
            sb.append(random.nextInt(10));
        }
        return sb.toString();
    }

    User byToken(String token) {
        Integer id = sessions.get(token);
        return id == null ? null : users.get(id);
    }

    User findIdentity(String provider, String identity) {
        for (User u : users.values()) {
            if (provider.equals(u.provider) && identity.equals(u.identity)) {
                return u;
            }
        }
        return null;
    }

    User newUser(String provider, String identity) {
        User u = new User();
        u.id = nextUserId++;
        u.provider = provider;
        u.identity = identity;
        u.nickName = "User" + u.id;
        u.coins = settings.newUserCoins;
        u.createdAt = now();
        users.put(u.id, u);
        return u;
    }

    /** Starts a fresh session; the account's earlier session tokens stop working. */
    String newSession(User u) {
        sessions.values().removeIf(id -> id == u.id);
        String token = randomToken();
        sessions.put(token, u.id);
        return token;
    }

    boolean isOnline(User u) {
        return u.online || now() - u.lastActive < settings.onlineSeconds * 1000L;
    }

    boolean isVip(User u) {
        return u.lifeVip || u.vipUntil > now();
    }

    LocalDate today() {
        return Instant.ofEpochMilli(now()).atZone(ZoneOffset.UTC).toLocalDate();
    }

    int age(User u) {
        try {
            return Period.between(LocalDate.parse(u.birthday), today()).getYears();
        } catch (RuntimeException e) {
            return 0;
        }
    }

    Set<Integer> followsOf(int userId) {
        return follows.computeIfAbsent(userId, k -> new HashSet<>());
    }

    Set<Integer> blacklistOf(int userId) {
        return blacklist.computeIfAbsent(userId, k -> new HashSet<>());
    }

    boolean hasBlocked(int owner, int other) {
        return blacklistOf(owner).contains(other);
    }

    /** A media item counts as reviewed once the seed's review time has passed since upload. */
    int mediaStatus(Media m) {
        return now() - m.uploadedAt >= settings.mediaReviewSeconds * 1000L ? 1 : 0;
    }

    /** Absolute URL for a path this server serves; absolute URLs pass unchanged. */
    String abs(String path) {
        if (path == null || path.isEmpty() || path.startsWith("http")) {
            return path == null ? "" : path;
        }
        return baseUrl + path;
    }

    /** Stores a URL of this server as its path, so it stays valid on another port. */
    String rel(String url) {
        return url != null && url.startsWith(baseUrl) ? url.substring(baseUrl.length()) : url;
    }

    static Map<String, Object> map(Object... keysAndValues) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            m.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return m;
    }

    /** The fields Anchors, UserInfo, UserEntity, FollowEntity and BlockedEntity read. */
    Map<String, Object> userCard(User u, User viewer) {
        boolean online = isOnline(u);
        return map("id", u.id, "user_id", u.id, "type", u.type, "nick_name", u.nickName,
                "portrait", abs(u.portrait), "gender", u.gender, "age", age(u), "birthday", u.birthday,
                "nationality", u.nationality, "about_me", u.aboutMe, "greeting", u.greeting,
                "languages", u.languages, "online", online ? 1 : 0, "online_status", online, "is_online", online,
                "is_vip", isVip(u), "price", u.price,
                "followed", viewer != null && followsOf(viewer.id).contains(u.id),
                "is_blocked", viewer != null && hasBlocked(viewer.id, u.id));
    }

    /** The signed-in user's own account (MeEntity, LoginRes). */
    Map<String, Object> meView(User u) {
        Map<String, Object> m = userCard(u, null);
        m.put("coin", u.coins);
        m.put("remain_coin", u.coins);
        m.put("is_life_vip", u.lifeVip);
        m.put("is_left_vip", u.lifeVip);
        m.put("vip_expire", u.lifeVip ? 0 : Math.max(0, u.vipUntil / 1000));
        m.put("phone", u.phone);
        m.put("lang", u.lang);
        m.put("aff_code", u.affCode);
        return m;
    }

    Map<String, Object> giftView(Gift g) {
        return map("id", g.id, "name", g.name, "thumb_src", abs(g.thumbSrc), "raw_src", abs(g.rawSrc),
                "type", g.type, "worth", g.worth, "weight", g.weight);
    }

    /** PrivateVideo / MediaEntity: the source stays hidden while the media is locked to the viewer. */
    Map<String, Object> mediaView(Media m, User viewer) {
        boolean locked = viewer == null || (viewer.id != m.userId && !m.unlockedBy.contains(viewer.id) && !isVip(viewer));
        return map("id", m.id, "medias_id", m.id, "user_id", m.userId, "type", m.type,
                "src", locked ? "" : abs(m.src), "thumb", abs(m.thumb), "price", m.price,
                "status", mediaStatus(m), "isLocked", locked, "locked", locked);
    }

    /** VideoHistoryOneEntity and VideoHistoryEntity.Video; times in seconds. */
    Map<String, Object> callView(VideoCall v) {
        long startOrCreated = v.start > 0 ? v.start : v.created;
        int duration = v.start > 0 && v.end > 0 ? (int) ((v.end - v.start) / 1000) : 0;
        return map("id", v.id, "caller", v.caller, "called", v.called, "created_at", v.created / 1000,
                "updated_at", Math.max(v.lastBeat, Math.max(v.end, v.created)) / 1000,
                "start_time", startOrCreated / 1000, "end_time", v.end / 1000, "total_pay", v.cost,
                "total_cost", v.cost, "unit_cost", v.price, "call_duration", duration, "call_type", 1,
                "caller_join_time", v.callerJoin / 1000, "called_join_time", v.calledJoin / 1000, "state", v.state);
    }
}
