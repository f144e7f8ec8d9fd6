/**
 * Stand-in for the app backend's social endpoints (AnchorApi, SocialApi, FeedApi, ProsecuteApi,
 * CharmingApi): anchor lists by language, hot/new/audience, following and fans, the blacklist,
 * the feed with likes, reports and the gift rankings.
 */
package apiserver;

import apiserver.ApiServer.ApiError;
import apiserver.ApiServer.Call;
import apiserver.Store.User;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;
import java.util.function.Predicate;

final class SocialRoutes {

    static final int PAGE_SIZE = 20;

    private SocialRoutes() {
    }

    static void register(ApiServer server) {
        Store store = server.store;
        server.route("list/langs", c -> languages(store, c.query("lang")));
        server.route("list/hot", c -> anchors(store, c, c.queryInt("lang", 0),
                Comparator.comparing((User u) -> !store.isOnline(u))
                        .thenComparing(u -> -(u.hot + received(store, u.id, 0))).thenComparing(u -> u.id)));
        server.route("list/new", c -> anchors(store, c, c.queryInt("lang", 0),
                Comparator.comparing((User u) -> -u.createdAt).thenComparing(u -> u.id)));
        server.route("list/audience/hot", c -> audience(store, c));
        server.route("follow/getfollowing", c -> following(store, c));
        server.route("follow/getfans", c -> fans(store, c));
        server.route("follow/confirm", c -> {
            User me = c.user();
            User target = AccountRoutes.other(store, c.bodyInt("id", "user_id", "uid", "follow_id"));
            if (target == me) {
                throw new ApiError("100001", "you cannot follow yourself");
            }
            store.followsOf(me.id).add(target.id);
            return "";
        });
        server.route("follow/cancel", c -> {
            User me = c.user();
            store.followsOf(me.id).remove(AccountRoutes.other(store, c.bodyInt("id", "user_id", "uid", "follow_id")).id);
            return "";
        });
        server.route("blacklist/get", c -> {
            User me = c.user();
            List<Object> list = new ArrayList<>();
            for (int id : store.blacklistOf(me.id)) {
                list.add(store.userCard(store.users.get(id), me));
            }
            return list;
        });
        server.route("blacklist/add", c -> {
            User me = c.user();
            User target = AccountRoutes.other(store, c.bodyInt("user_id", "userId", "uid", "id"));
            if (target == me) {
                throw new ApiError("100001", "you cannot block yourself");
            }
            store.blacklistOf(me.id).add(target.id);
            store.followsOf(me.id).remove(target.id);
            return "";
        });
        server.route("blacklist/delete", c -> {
            User me = c.user();
            store.blacklistOf(me.id).remove(c.bodyInt("user_id", "userId", "uid", "id"));
            return "";
        });
        server.route("feed/list", c -> feed(store, c));
        server.route("feed/like", c -> like(store, c, true));
        server.route("feed/unlike", c -> like(store, c, false));
        server.route("prosecute/submit", c -> {
            User me = c.user();
            User target = AccountRoutes.other(store, c.bodyInt("user_id", "uid", "to_uid", "type"));
            String reason = c.bodyString("reason").trim();
            if (reason.isEmpty()) {
                throw new ApiError("100001", "a report needs a reason");
            }
            store.reports.add(new String[]{String.valueOf(me.id), String.valueOf(target.id), reason,
                    String.valueOf(store.now())});
            return "";
        });
        server.route("rank/charming", c -> ranking(store, c, true));
        server.route("rank/topgiver", c -> ranking(store, c, false));
    }

    /** Gift worth a user received since a time (0 = ever). */
    static int received(Store store, int userId, long since) {
        int sum = 0;
        for (Store.GiftGiven g : store.giftsGiven) {
            if (g.to == userId && g.time >= since) {
                sum += g.worth;
            }
        }
        return sum;
    }

    /** Language tags in the asked language, "0" (all) first, keyed by the id list/hot takes. */
    private static Object languages(Store store, String lang) {
        Map<String, String> tags = new LinkedHashMap<>();
        for (Store.Language l : store.languages) {
            tags.put(String.valueOf(l.id), "ar".equals(lang) ? l.ar : l.en);
        }
        return tags;
    }

    static <T> List<T> page(List<T> all, int page, int size) {
        int from = Math.max(0, page) * size;
        return from >= all.size() ? new ArrayList<>() : new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
    }

    /** Users matching a filter, without ones the viewer blocked or who blocked the viewer. */
    private static List<User> visible(Store store, User viewer, Predicate<User> filter) {
        List<User> list = new ArrayList<>();
        for (User u : store.users.values()) {
            if (!u.blocked && filter.test(u) && (viewer == null || (u != viewer
                    && !store.hasBlocked(viewer.id, u.id) && !store.hasBlocked(u.id, viewer.id)))) {
                list.add(u);
            }
        }
        return list;
    }

    private static List<Object> cards(Store store, List<User> users, User viewer) {
        List<Object> list = new ArrayList<>();
        for (User u : users) {
            list.add(store.userCard(u, viewer));
        }
        return list;
    }

    private static Object anchors(Store store, Call c, int lang, Comparator<User> order) {
        User viewer = c.userOrNull();
        List<User> list = visible(store, viewer, u -> u.type == 1 && (lang == 0 || u.languages.contains(lang)));
        list.sort(order);
        return cards(store, page(list, c.queryInt("page", 1) - 1, PAGE_SIZE), viewer);
    }

    /** Users (or everyone, when only_audience is 0) by online state, then by gift worth given. */
    private static Object audience(Store store, Call c) {
        User viewer = c.userOrNull();
        boolean onlyAudience = c.queryInt("only_audience", 1) == 1;
        Map<Integer, Integer> given = new HashMap<>();
        for (Store.GiftGiven g : store.giftsGiven) {
            given.merge(g.from, g.worth, Integer::sum);
        }
        List<User> list = visible(store, viewer, u -> !onlyAudience || u.type == 0);
        list.sort(Comparator.comparing((User u) -> !store.isOnline(u))
                .thenComparing(u -> -given.getOrDefault(u.id, 0)).thenComparing(u -> u.id));
        return cards(store, page(list, c.queryInt("page", 1) - 1, c.queryInt("per_page", PAGE_SIZE)), viewer);
    }

    private static Object following(Store store, Call c) throws ApiError {
        User me = c.user();
        boolean onlineOnly = c.queryInt("online", 0) == 1;
        List<User> list = new ArrayList<>();
        for (int id : store.followsOf(me.id)) {
            User u = store.users.get(id);
            if (!onlineOnly || store.isOnline(u)) {
                list.add(u);
            }
        }
        list.sort(Comparator.comparing((User u) -> !store.isOnline(u)).thenComparing(u -> u.id));
        return cards(store, page(list, c.queryInt("page", 1) - 1, c.queryInt("page_size", PAGE_SIZE)), me);
    }

    private static Object fans(Store store, Call c) throws ApiError {
        User me = c.user();
        List<User> list = new ArrayList<>();
        for (Map.Entry<Integer, Set<Integer>> e : store.follows.entrySet()) {
            if (e.getValue().contains(me.id)) {
                list.add(store.users.get(e.getKey()));
            }
        }
        list.sort(Comparator.comparing(u -> u.id));
        return cards(store, page(list, c.queryInt("page", 1) - 1, c.queryInt("page_size", PAGE_SIZE)), me);
    }

    private static Object feed(Store store, Call c) {
        User viewer = c.userOrNull();
        List<Store.Post> posts = new ArrayList<>(store.posts.values());
        posts.sort(Comparator.comparing((Store.Post p) -> -p.time).thenComparing(p -> -p.id));
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        List<Object> list = new ArrayList<>();
        for (Store.Post p : page(posts, c.queryInt("page", 1) - 1, c.queryInt("page_size", 10))) {
            User author = store.users.get(p.userId);
            List<Object> media = new ArrayList<>();
            for (Store.Media m : p.media) {
                media.add(store.mediaView(m, author));
            }
            list.add(Store.map("id", p.id, "user_id", p.userId, "user_nick", author.nickName,
                    "user_portrait", store.abs(author.portrait), "content", p.content,
                    "heart", p.hearts + p.likes.size(), "liked", viewer != null && p.likes.contains(viewer.id),
                    "is_liked", viewer != null && p.likes.contains(viewer.id),
                    "publish_time", format.format(new Date(p.time)), "multi_media", media));
        }
        return list;
    }

    private static Object like(Store store, Call c, boolean like) throws ApiError {
        User me = c.user();
        Store.Post post = store.posts.get(c.bodyInt("feed_id", "id", "post_id"));
        if (post == null) {
            throw new ApiError("100001", "no such post");
        }
        if (like) {
            post.likes.add(me.id);
        } else {
            post.likes.remove(me.id);
        }
        return "";
    }

    /** Daily or Weekly (or Monthly) totals of gift worth received (charming) or given (top givers). */
    private static Object ranking(Store store, Call c, boolean charming) {
        String period = c.bodyString("period", "type");
        long days = "Weekly".equalsIgnoreCase(period) ? 7 : "Monthly".equalsIgnoreCase(period) ? 30 : 1;
        long since = store.now() - days * Store.DAY;
        Map<Integer, Integer> totals = new HashMap<>();
        for (Store.GiftGiven g : store.giftsGiven) {
            if (g.time >= since) {
                totals.merge(charming ? g.to : g.from, g.worth, Integer::sum);
            }
        }
        List<Map.Entry<Integer, Integer>> entries = new ArrayList<>(totals.entrySet());
        entries.sort(Comparator.comparing((Map.Entry<Integer, Integer> e) -> -e.getValue()).thenComparing(Map.Entry::getKey));
        List<Object> list = new ArrayList<>();
        for (Map.Entry<Integer, Integer> e : page(entries, 0, 50)) {
            User u = store.users.get(e.getKey());
            list.add(Store.map("id", u.id, "user_id", u.id, "nick_name", u.nickName, "portrait", store.abs(u.portrait),
                    "value", e.getValue(), "value_str", shortNumber(e.getValue()), "vip", store.isVip(u),
                    "rank", list.size() + 1));
        }
        return list;
    }

    private static String shortNumber(int value) {
        if (value < 1000) {
            return String.valueOf(value);
        }
        return value < 1000000 ? String.format(Locale.US, "%.1fK", value / 1000.0)
                : String.format(Locale.US, "%.1fM", value / 1000000.0);
    }
}
