/**
 * Stand-in for the app backend's account endpoints (AuthApi, UserApi, UserService, AppUpdateApi):
 * Google/Facebook sign-in, own info and profile, coins, presence, phone binding, affiliate codes,
 * update check, file upload and the files and pictures this server serves back.
 */
package apiserver;

import apiserver.ApiServer.ApiError;
import apiserver.ApiServer.Call;
import apiserver.ApiServer.Part;
import apiserver.ApiServer.Raw;
import apiserver.Store.User;

import com.google.gson.Gson;
import com.google.gson.JsonElement;

import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

final class AccountRoutes {

    private AccountRoutes() {
    }

    static void register(ApiServer server) {
        Store store = server.store;
        server.route("user/login/google/callback", c -> signIn(store, "google", c.query("code"),
                c.query("equip_id"), c.query("channel_id")));
        server.route("login/facebook", c -> signIn(store, "facebook", c.bodyString("token", "access_token", "accessToken"),
                c.bodyString("equip_id", "device_id", "deviceId"), c.bodyString("channel_id", "channel")));
        server.route("user/my/info", c -> store.meView(c.user()));
        server.route("user/my/coin", c -> c.user().coins);
        server.route("user/info/get", c -> store.userCard(other(store, c.queryInt("uid", 0)), c.userOrNull()));
        server.route("user/info/update", c -> updateProfile(store, c));
        server.route("user/batchstatus", c -> statuses(store, c));
        server.route("user/heartbeat", c -> {
            c.user().lastActive = store.now();
            return "";
        });
        server.route("user/lastactive", c -> {
            User u = other(store, c.queryInt("uid", 0));
            long off = store.isOnline(u) ? 0 : (store.now() - u.lastActive) / 1000;
            return Store.map("user_id", u.id, "off_durition", off);
        });
        server.route("user/firebase/token", c -> {
            User me = c.user();
            me.firebaseToken = c.bodyString("token");
            return "";
        });
        server.route("user/phone/bind/sendcode", c -> sendCode(store, c));
        server.route("user/phone/bind/do", c -> bindPhone(store, c));
        server.route("aff/send", c -> Store.map("aff_code", affCode(store, c.user())));
        server.route("aff/accept", c -> acceptAffiliate(store, c));
        server.route("client/check/update", c -> checkUpdate(store, c.clientVersion()));
        server.route("file/upload/msg", c -> Store.map("src", store.abs(saveUpload(store, c))));
        server.route("files/*", c -> serveFile(store, c.path));
        server.route("img/*", c -> new Raw(200, "image/png", ApiServer.placeholderPng(c.path)));
        server.route("users", c -> githubUsers(store, c.queryInt("since", 0), c.queryInt("per_page", 30)));
    }

    /** A user other than the caller, looked up by id: 100201 when there is none. */
    static User other(Store store, int id) throws ApiError {
        User u = store.users.get(id);
        if (u == null) {
            throw new ApiError("100201", "user not found");
        }
        return u;
    }

    /** The provider's account token names the identity; the account is made on first sign-in. */
    private static Object signIn(Store store, String provider, String identity, String device, String channel)
            throws ApiError {
        if (identity.isEmpty()) {
            throw new ApiError("100001", "sign-in token missing");
        }
        User u = store.findIdentity(provider, identity);
        boolean created = u == null;
        if (created) {
            u = store.newUser(provider, identity);
        }
        if (u.blocked) {
            throw new ApiError("100003", "this account has been blocked");
        }
        u.device = device;
        u.channel = channel;
        u.lastActive = store.now();
        Map<String, Object> answer = store.meView(u);
        answer.put("token", store.newSession(u));
        answer.put("is_new_user", created);
        answer.put("welcome_en", store.settings.welcomeEn);
        answer.put("welcome_ar", store.settings.welcomeAr);
        return answer;
    }

    /** Checks every field first and changes the profile only when all of them pass. */
    private static Object updateProfile(Store store, Call c) throws ApiError {
        User me = c.user();
        for (boolean apply : new boolean[]{false, true}) {
            for (Map.Entry<String, JsonElement> e : c.json().entrySet()) {
                String value = e.getValue().isJsonNull() ? "" : e.getValue().getAsString().trim();
                switch (e.getKey()) {
                    case "nickname":
                    case "nick_name":
                        if (value.isEmpty() || value.length() > 32) {
                            throw new ApiError("100001", "a nickname has 1 to 32 characters");
                        }
                        review(store, value);
                        me.nickName = apply ? value : me.nickName;
                        break;
                    case "about_me":
                        review(store, value);
                        me.aboutMe = apply ? value : me.aboutMe;
                        break;
                    case "greeting":
                        review(store, value);
                        me.greeting = apply ? value : me.greeting;
                        break;
                    case "birthday":
                        if (!isPastDate(store, value)) {
                            throw new ApiError("100001", "birthday must be a past date as yyyy-MM-dd");
                        }
                        me.birthday = apply ? value : me.birthday;
                        break;
                    case "nationality":
                        if (value.isEmpty()) {
                            throw new ApiError("100001", "nationality missing");
                        }
                        me.nationality = apply ? value : me.nationality;
                        break;
                    case "portrait":
                        me.portrait = apply ? store.rel(value) : me.portrait;
                        break;
                    case "lang":
                        me.lang = apply ? value : me.lang;
                        break;
                    case "gender":
                        if (!value.equals("0") && !value.equals("1")) {
                            throw new ApiError("100001", "gender is 0 or 1");
                        }
                        me.gender = apply ? Integer.parseInt(value) : me.gender;
                        break;
                    default:
                        throw new ApiError("100001", "unknown profile field " + e.getKey());
                }
            }
        }
        return "";
    }

    private static boolean isPastDate(Store store, String date) {
        try {
            LocalDate d = LocalDate.parse(date);
            return d.getYear() >= 1900 && !d.isAfter(store.today());
        } catch (DateTimeParseException e) {
            return false;
        }
    }

    /** Texts with a word from the seed's list don't pass review (code 300006). */
    private static void review(Store store, String text) throws ApiError {
        String lower = text.toLowerCase(Locale.ROOT);
        for (String word : store.settings.bannedWords) {
            if (lower.contains(word.toLowerCase(Locale.ROOT))) {
                throw new ApiError("300006", "the content did not pass review");
            }
        }
    }

    private static Object statuses(Store store, Call c) throws ApiError {
        User me = c.user();
        List<Object> list = new ArrayList<>();
        for (String id : c.bodyString("user_ids").split(",")) {
            User u = id.trim().matches("\\d+") ? store.users.get(Integer.parseInt(id.trim())) : null;
            if (u != null) {
                list.add(store.userCard(u, me));
            }
        }
        return list;
    }

    private static Object sendCode(Store store, Call c) throws ApiError {
        User me = c.user();
        String phone = c.bodyString("phone", "phone_number").replaceAll("[\\s-]", "");
        if (!phone.matches("\\+?\\d{6,15}")) {
            throw new ApiError("100001", "invalid phone number");
        }
        for (User u : store.users.values()) {
            if (u != me && phone.equals(u.phone)) {
                throw new ApiError("100502", "this phone number is bound to another account");
            }
        }
        String code = store.randomDigits(6);
        store.phoneCodes.put(me.id, new String[]{phone, code, String.valueOf(store.now())});
        store.sentCodes.put(phone, code);
        return "";
    }

    private static Object bindPhone(Store store, Call c) throws ApiError {
        User me = c.user();
        String[] pending = store.phoneCodes.get(me.id);
        if (pending == null) {
            throw new ApiError("100501", "request a verification code first");
        }
        if (store.now() - Long.parseLong(pending[2]) > 10 * 60 * 1000L) {
            store.phoneCodes.remove(me.id);
            throw new ApiError("100501", "the verification code has expired");
        }
        if (!pending[1].equals(c.bodyString("code").trim())) {
            throw new ApiError("100501", "wrong verification code");
        }
        store.phoneCodes.remove(me.id);
        me.phone = pending[0];
        return "";
    }

    private static String affCode(Store store, User u) {
        if (u.affCode.isEmpty()) {
            u.affCode = Integer.toString(u.id * 7919 + 100000, 36).toUpperCase(Locale.ROOT);
        }
        return u.affCode;
    }

    /** A user accepts one other user's code once; both get the seed's reward. */
    private static Object acceptAffiliate(Store store, Call c) throws ApiError {
        User me = c.user();
        String code = c.bodyString("aff_code", "code", "channel_id").trim();
        User owner = null;
        for (User u : store.users.values()) {
            if (!u.affCode.isEmpty() && u.affCode.equalsIgnoreCase(code)) {
                owner = u;
            }
        }
        if (owner == null) {
            throw new ApiError("100401", "invalid invitation code");
        }
        if (owner == me) {
            throw new ApiError("100402", "you cannot accept your own invitation code");
        }
        if (me.invitedBy != 0) {
            throw new ApiError("100403", "you have already accepted an invitation");
        }
        me.invitedBy = owner.id;
        me.coins += store.settings.affRewardCoins;
        owner.coins += store.settings.affRewardCoins;
        return "";
    }

    /** Older clients than the seed's latest version get an update; below the minimum it is forced (type 2). */
    private static Object checkUpdate(Store store, int clientVersion) {
        boolean update = clientVersion < store.settings.latestVersion;
        int type = !update ? 0 : clientVersion < store.settings.minVersion ? 2 : 1;
        return Store.map("update", update, "type", type, "msg", update ? store.settings.updateMsg : "",
                "url", update ? store.settings.updateUrl : "", "version", store.settings.latestVersion);
    }

    /** Keeps the uploaded file (the part with a file name) and returns the path it is served at. */
    static String saveUpload(Store store, Call c) throws ApiError {
        Part file = null;
        for (Part p : c.parts()) {
            if (!p.filename.isEmpty() && file == null) {
                file = p;
            }
        }
        if (file == null || file.bytes.length == 0) {
            throw new ApiError("100001", "no file uploaded");
        }
        Store.StoredFile stored = new Store.StoredFile();
        stored.name = file.filename.replaceAll("[^A-Za-z0-9._-]", "_");
        String guessed = URLConnection.guessContentTypeFromName(stored.name);
        stored.contentType = guessed != null ? guessed
                : file.contentType.isEmpty() || file.contentType.startsWith("multipart") ? "application/octet-stream" : file.contentType;
        stored.bytes = file.bytes;
        String path = "files/" + store.nextFileId++ + "/" + stored.name;
        store.files.put(path, stored);
        return path;
    }

    private static Object serveFile(Store store, String path) {
        Store.StoredFile f = store.files.get(path);
        return f == null ? new Raw(404, "text/plain", new byte[0]) : new Raw(200, f.contentType, f.bytes);
    }

    /** GitHub's /users shape for the MVPArms sample screen: accounts after an id, in id order. */
    private static Object githubUsers(Store store, int since, int perPage) {
        List<Object> list = new ArrayList<>();
        List<User> all = new ArrayList<>(store.users.values());
        all.sort((a, b) -> Integer.compare(a.id, b.id));
        for (User u : all) {
            if (u.id > since && list.size() < Math.max(1, perPage)) {
                list.add(Store.map("id", u.id, "login", u.nickName, "avatar_url", store.abs(u.portrait),
                        "avatarUrl", store.abs(u.portrait)));
            }
        }
        return new Raw(200, "application/json; charset=utf-8",
                new Gson().toJson(list).getBytes(StandardCharsets.UTF_8));
    }
}
