/**
 * Stand-in for the app backend's coin endpoints (GiftApi, MessageApi, PrivateVideoApi,
 * VideoService, PaymentApi): gifts, paid messages, the RTM token, private media with unlocking,
 * per-minute video calls and their history, products, Play purchase consumption and web orders.
 */
package apiserver;

import apiserver.ApiServer.ApiError;
import apiserver.ApiServer.Call;
import apiserver.ApiServer.Part;
import apiserver.ApiServer.Raw;
import apiserver.Store.Media;
import apiserver.Store.User;
import apiserver.Store.VideoCall;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class CoinRoutes {

    private CoinRoutes() {
    }

    static void register(ApiServer server) {
        Store store = server.store;
        server.route("gift/all", c -> {
            List<Object> list = new ArrayList<>();
            for (Store.Gift g : store.gifts.values()) {
                list.add(store.giftView(g));
            }
            return list;
        });
        server.route("gift/give", c -> giveGift(store, c));
        server.route("gift/user/received", c -> receivedGifts(store, AccountRoutes.other(store, c.queryInt("user_id", 0))));
        server.route("message/check", c -> message(store, c, false));
        server.route("message/send", c -> message(store, c, true));
        server.route("message/agoraLogin", c -> {
            User me = c.user();
            me.rtmToken = store.randomToken();
            return Store.map("agora_rtm_token", me.rtmToken, "user_id", me.id, "app_id", c.bodyString("app_id"));
        });
        server.route("private/video/list", c -> {
            User owner = AccountRoutes.other(store, c.queryInt("user_id", 0));
            return mediaList(store, owner, 1, c.userOrNull());
        });
        server.route("private/video/mylist", c -> {
            User me = c.user();
            return mediaList(store, me, c.queryInt("status", 1), me);
        });
        server.route("private/video/upload", c -> uploadMedia(store, c));
        server.route("private/video/delete", c -> {
            User me = c.user();
            Media m = store.media.get(c.bodyInt("id", "medias_id", "media_id"));
            if (m == null || m.userId != me.id) {
                throw new ApiError("100702", "no such photo or video of yours");
            }
            store.media.remove(m.id);
            return "";
        });
        server.route("private/video/unlock", c -> unlock(store, c));
        server.route("video/prepare", c -> prepareCall(store, c));
        server.route("video/start", c -> startCall(store, c));
        server.route("video/heartbeat", c -> heartbeat(store, c));
        server.route("video/end", c -> {
            User me = c.user();
            VideoCall v = call(store, c, me);
            if (v.state != 2) {
                bill(store, v, store.now());
                finish(store, v, store.now());
            }
            return "";
        });
        server.route("video/history", c -> history(store, c));
        server.route("video/historyOne", c -> {
            User me = c.user();
            int other = c.bodyInt("uid", "user_id");
            List<Object> list = new ArrayList<>();
            for (VideoCall v : callsOf(store, me)) {
                if (v.caller == other || v.called == other) {
                    list.add(store.callView(v));
                }
            }
            return list;
        });
        server.route("recharge/google/products/new", c -> {
            boolean subsOnly = c.queryInt("is_subscribe", 0) == 1;
            List<Object> list = new ArrayList<>();
            for (Store.Product p : store.products.values()) {
                if (!subsOnly || "subs".equals(p.type)) {
                    list.add(Store.map("product_id", p.productId, "type", p.type, "coin", p.coin,
                            "usd_price", p.usdPrice, "original_price", p.originalPrice, "discount", p.discount,
                            "title_en", p.titleEn, "title_ar", p.titleAr, "vip_days", p.vipDays, "lifetime", p.lifetime));
                }
            }
            return list;
        });
        server.route("recharge/google/consume", c -> consume(store, c));
        server.route("recharge/payment/type", c -> {
            List<Object> list = new ArrayList<>();
            for (Store.PayType t : store.payTypes) {
                list.add(Store.map("logo", store.abs(t.logo), "title", t.title, "type", t.type, "is_select", false));
            }
            return Store.map("pay_list", list);
        });
        server.route("recharge/sip/create", c -> createOrder(store, c));
        server.route("recharge/sip/pay", c -> payPage(store, c.query("order_id")));
        server.route("recharge/sip/result", c -> {
            Store.Order order = store.orders.get(c.query("order_id"));
            return Raw.html("<html><body><p>Order " + (order == null ? "unknown" : order.id) + ": "
                    + (order != null && order.status == 1 ? "paid" : "payment not completed") + "</p></body></html>");
        });
    }

    /** Takes coins from a user, or answers 100301 (with data) when there are too few. */
    static void charge(User u, int coins, Object dataOnFailure) throws ApiError {
        if (u.coins < coins) {
            throw new ApiError("100301", "not enough coins", dataOnFailure);
        }
        u.coins -= coins;
    }

    private static Object giveGift(Store store, Call c) throws ApiError {
        User me = c.user();
        User to = AccountRoutes.other(store, c.bodyInt("to_uid", "to_user_id", "user_id"));
        Store.Gift gift = store.gifts.get(c.bodyInt("gift_id", "id"));
        if (gift == null) {
            throw new ApiError("100001", "no such gift");
        }
        if (to == me) {
            throw new ApiError("100001", "you cannot send a gift to yourself");
        }
        charge(me, gift.worth, Store.map("remain_coin", me.coins));
        Store.GiftGiven given = new Store.GiftGiven();
        given.from = me.id;
        given.to = to.id;
        given.giftId = gift.id;
        given.worth = gift.worth;
        given.time = store.now();
        store.giftsGiven.add(given);
        return Store.map("remain_coin", me.coins, "gift_id", gift.id);
    }

    /** GiftResponse items with num = how many of each gift the user received, dearest first. */
    private static Object receivedGifts(Store store, User u) {
        Map<Integer, Integer> counts = new LinkedHashMap<>();
        for (Store.GiftGiven g : store.giftsGiven) {
            if (g.to == u.id) {
                counts.merge(g.giftId, 1, Integer::sum);
            }
        }
        List<Store.Gift> gifts = new ArrayList<>();
        for (int id : counts.keySet()) {
            gifts.add(store.gifts.get(id));
        }
        gifts.sort(Comparator.comparing((Store.Gift g) -> -g.worth).thenComparing(g -> g.id));
        List<Object> list = new ArrayList<>();
        for (Store.Gift g : gifts) {
            Map<String, Object> view = store.giftView(g);
            view.put("num", counts.get(g.id));
            list.add(view);
        }
        return list;
    }

    /**
     * Anchors write for free; a user has the seed's free messages per partner, then each message
     * costs the seed's price. check only tells; send spends.
     */
    private static Object message(Store store, Call c, boolean send) throws ApiError {
        User me = c.user();
        User to = AccountRoutes.other(store, c.bodyInt("to_user_id", "toUserId", "to_uid", "user_id", "uid"));
        if (to == me) {
            throw new ApiError("100001", "you cannot message yourself");
        }
        if (store.hasBlocked(to.id, me.id)) {
            throw new ApiError("100601", "this user has blocked you");
        }
        String pair = me.id + ">" + to.id;
        int sent = store.messagesSent.getOrDefault(pair, 0);
        int free = me.type == 1 ? 0 : Math.max(0, store.settings.freeMessages - sent);
        int cost = me.type == 1 || free > 0 ? 0 : store.settings.messageCost;
        Map<String, Object> state = Store.map("free_count", free, "cost", store.settings.messageCost,
                "remain_coin", me.coins);
        if (me.coins < cost) {
            throw new ApiError("100301", "not enough coins", state);
        }
        if (!send) {
            return state;
        }
        charge(me, cost, state);
        store.messagesSent.put(pair, sent + 1);
        return Store.map("remain_coin", me.coins, "free_count", Math.max(0, free - 1));
    }

    /** An owner's media with a review status (0 under review, 1 shown), newest first. */
    private static Object mediaList(Store store, User owner, int status, User viewer) {
        List<Object> list = new ArrayList<>();
        List<Media> all = new ArrayList<>(store.media.values());
        all.sort(Comparator.comparing((Media m) -> -m.uploadedAt).thenComparing(m -> -m.id));
        for (Media m : all) {
            if (m.userId == owner.id && store.mediaStatus(m) == status) {
                list.add(store.mediaView(m, viewer));
            }
        }
        return list;
    }

    private static Object uploadMedia(Store store, Call c) throws ApiError {
        User me = c.user();
        int type = 0;
        for (Part p : c.parts()) {
            if ("media_type".equals(p.name) && p.filename.isEmpty()) {
                type = Integer.parseInt(new String(p.bytes, StandardCharsets.UTF_8).trim());
            }
        }
        int count = 0;
        for (Media m : store.media.values()) {
            count += m.userId == me.id ? 1 : 0;
        }
        if (count >= store.settings.maxMedia) {
            throw new ApiError("100701", "you can keep at most " + store.settings.maxMedia + " photos and videos");
        }
        Media m = new Media();
        m.id = store.nextMediaId++;
        m.userId = me.id;
        m.type = type == 1 ? 1 : 0;
        m.src = AccountRoutes.saveUpload(store, c);
        m.thumb = m.type == 0 ? m.src : "img/video-" + m.id + ".png";
        m.price = store.settings.mediaPrice;
        m.uploadedAt = store.now();
        store.media.put(m.id, m);
        return store.abs(m.src);
    }

    /** Unlocks another user's media for its price; already open media cost nothing. */
    private static Object unlock(Store store, Call c) throws ApiError {
        User me = c.user();
        Media m = store.media.get(c.bodyInt("medias_id", "media_id"));
        int owner = c.json().has("id") ? c.bodyInt("id") : 0;
        if (m == null || store.mediaStatus(m) != 1 || (owner != 0 && owner != m.userId)) {
            throw new ApiError("100702", "no such photo or video");
        }
        Map<String, Object> view = store.mediaView(m, me);
        if (Boolean.TRUE.equals(view.get("locked"))) {
            charge(me, m.price, view);
            m.unlockedBy.add(me.id);
            view = store.mediaView(m, me);
        }
        view.put("remain_coin", me.coins);
        return view;
    }

    /** The caller's side pays when one side is a user and the other an anchor, at the anchor's price. */
    private static Object prepareCall(Store store, Call c) throws ApiError {
        User me = c.user();
        User callee = AccountRoutes.other(store, c.bodyInt("called_user_account", "user_id", "uid"));
        if (callee == me) {
            throw new ApiError("100001", "you cannot call yourself");
        }
        if (store.hasBlocked(callee.id, me.id)) {
            throw new ApiError("100601", "this user has blocked you");
        }
        if (!store.isOnline(callee)) {
            throw new ApiError("100801", "the other side is not available now");
        }
        if (busy(store, callee) || busy(store, me)) {
            throw new ApiError("100802", "the other side is busy");
        }
        VideoCall v = new VideoCall();
        v.caller = me.id;
        v.called = callee.id;
        if (me.type != callee.type) {
            User anchor = me.type == 1 ? me : callee;
            v.payer = me.type == 1 ? callee.id : me.id;
            v.price = anchor.price;
        }
        if (v.payer == me.id && me.coins < v.price) {
            throw new ApiError("100301", "not enough coins");
        }
        v.id = store.nextCallId++;
        v.callerToken = store.randomToken();
        v.calledToken = store.randomToken();
        v.created = store.now();
        store.calls.put(v.id, v);
        return Store.map("order_id", v.id, "caller_agora_token", v.callerToken, "called_agora_token", v.calledToken,
                "price", v.price);
    }

    /** A running call with no heartbeat for a minute has ended at its last heartbeat. */
    private static boolean busy(Store store, User u) {
        for (VideoCall v : store.calls.values()) {
            if (v.state == 1 && store.now() - v.lastBeat > 60_000) {
                finish(store, v, v.lastBeat);
            }
            if (v.state == 1 && (v.caller == u.id || v.called == u.id)) {
                return true;
            }
        }
        return false;
    }

    private static VideoCall call(Store store, Call c, User me) throws ApiError {
        VideoCall v = store.calls.get(c.bodyInt("video_id", "order_id", "id"));
        if (v == null || (v.caller != me.id && v.called != me.id)) {
            throw new ApiError("100803", "no such call");
        }
        return v;
    }

    private static Object startCall(Store store, Call c) throws ApiError {
        User me = c.user();
        VideoCall v = call(store, c, me);
        long now = store.now();
        if (v.state == 2) {
            throw new ApiError("100803", "the call has ended");
        }
        if (v.caller == me.id && v.callerJoin == 0) {
            v.callerJoin = now;
        } else if (v.called == me.id && v.calledJoin == 0) {
            v.calledJoin = now;
        }
        if (v.state == 0) {
            v.state = 1;
            v.start = now;
        }
        v.lastBeat = now;
        if (!bill(store, v, now)) {
            finish(store, v, now);
            throw new ApiError("100301", "not enough coins");
        }
        return beat(store, v, me, now);
    }

    private static Object heartbeat(Store store, Call c) throws ApiError {
        User me = c.user();
        VideoCall v = call(store, c, me);
        long now = store.now();
        if (v.state != 1) {
            throw new ApiError("100803", "the call is not running");
        }
        v.lastBeat = now;
        if (!bill(store, v, now)) {
            finish(store, v, now);
            throw new ApiError("100301", "not enough coins");
        }
        return beat(store, v, me, now);
    }

    /** Pays each started minute up to a time; false when the payer can't pay the next one. */
    private static boolean bill(Store store, VideoCall v, long until) {
        if (v.start == 0) {
            return true;
        }
        int due = (int) ((until - v.start) / 60_000) + 1;
        User payer = store.users.get(v.payer);
        while (v.minutes < due) {
            if (payer != null && v.price > 0) {
                if (payer.coins < v.price) {
                    return false;
                }
                payer.coins -= v.price;
                v.cost += v.price;
            }
            v.minutes++;
        }
        return true;
    }

    private static void finish(Store store, VideoCall v, long at) {
        v.state = 2;
        v.end = v.start > 0 ? Math.max(at, v.start) : at;
    }

    /** HeartBeatEntity for one side: the seconds left are the paid part of this minute plus what the payer's coins buy. */
    private static Object beat(Store store, VideoCall v, User me, long now) {
        int elapsed = (int) ((now - v.start) / 1000);
        User payer = store.users.get(v.payer);
        int remaining = payer == null || v.price == 0 ? 24 * 3600
                : v.minutes * 60 - elapsed + payer.coins / v.price * 60;
        return Store.map("video_id", v.id, "duration", elapsed, "remain_coins", me.coins,
                "remain_seconds", remaining, "cost", v.cost, "price", v.price);
    }

    private static List<VideoCall> callsOf(Store store, User me) {
        List<VideoCall> list = new ArrayList<>();
        for (VideoCall v : store.calls.values()) {
            if (v.caller == me.id || v.called == me.id) {
                list.add(v);
            }
        }
        list.sort(Comparator.comparing((VideoCall v) -> -v.created).thenComparing(v -> -v.id));
        return list;
    }

    /** The latest call with each other user, newest first; pages start at 0. */
    private static Object history(Store store, Call c) throws ApiError {
        User me = c.user();
        Map<Integer, VideoCall> latest = new LinkedHashMap<>();
        for (VideoCall v : callsOf(store, me)) {
            latest.putIfAbsent(v.caller == me.id ? v.called : v.caller, v);
        }
        List<Object> list = new ArrayList<>();
        for (Map.Entry<Integer, VideoCall> e : SocialRoutes.page(new ArrayList<>(latest.entrySet()),
                c.bodyInt("page"), SocialRoutes.PAGE_SIZE)) {
            list.add(Store.map("User", store.userCard(store.users.get(e.getKey()), me), "Video", store.callView(e.getValue())));
        }
        return list;
    }

    /**
     * Credits a Play purchase once per purchase token, and only when the Play Billing stand-in
     * says it was paid: coins, and VIP days or lifetime VIP as the product gives.
     */
    private static Object consume(Store store, Call c) throws ApiError {
        User me = c.user();
        String token = c.bodyString("purchaseToken", "purchase_token", "token");
        String sku = c.bodyString("productId", "product_id", "sku");
        Store.Product product = store.products.get(sku);
        if (token.isEmpty() || product == null) {
            throw new ApiError("100901", "unknown purchase");
        }
        if (store.consumedPurchases.contains(token)) {
            throw new ApiError("100902", "this purchase has already been credited");
        }
        if (!playstore.PlayStore.isPaid(token, sku)) {
            throw new ApiError("100903", "this purchase is not paid");
        }
        store.consumedPurchases.add(token);
        me.coins += product.coin;
        int addDays = product.lifetime ? 36500 : product.vipDays;
        if (product.lifetime) {
            me.lifeVip = true;
        } else if (product.vipDays > 0) {
            me.vipUntil = Math.max(me.vipUntil, store.now()) + product.vipDays * Store.DAY;
        }
        return Store.map("current_coin", me.coins, "add_coin", product.coin, "add_vip_time", addDays,
                "is_vip", store.isVip(me), "is_life_vip", me.lifeVip);
    }

    /** A web order for a product through a non-Play payment type; its page answers unpaid. */
    private static Object createOrder(Store store, Call c) throws ApiError {
        User me = c.user();
        Store.Product product = store.products.get(c.bodyString("product_id"));
        String paymentType = c.bodyString("payment_type");
        boolean knownType = false;
        for (Store.PayType t : store.payTypes) {
            knownType |= t.type.equals(paymentType) && !"99".equals(paymentType);
        }
        if (product == null || !knownType) {
            throw new ApiError("100904", "unknown product or payment type");
        }
        Store.Order order = new Store.Order();
        order.id = "SIP" + (100000 + store.nextOrderId++);
        order.userId = me.id;
        order.productId = product.productId;
        order.paymentType = paymentType;
        order.amount = c.bodyString("total_amount");
        order.created = store.now();
        store.orders.put(order.id, order);
        return Store.map("order_id", order.id, "request_url", store.abs("recharge/sip/pay?order_id=" + order.id));
    }

    /** The payment page: no payment can be made here, so it goes on to the result with status 0. */
    private static Object payPage(Store store, String orderId) {
        Store.Order order = store.orders.get(orderId);
        if (order == null) {
            return new Raw(404, "text/html; charset=utf-8", "<html><body>Unknown order</body></html>".getBytes(StandardCharsets.UTF_8));
        }
        String result = store.abs("recharge/sip/result?order_id=" + order.id + "&status=" + order.status);
        return Raw.html("<html><head><meta http-equiv=\"refresh\" content=\"1;url=" + result + "\"></head><body>"
                + "<p>Order " + order.id + " (" + order.productId + ", " + order.amount + "): payment not completed.</p>"
                + "<a href=\"" + result + "\">Back to the app</a>"
                + "<script>setTimeout(function(){location.replace('" + result + "');},1000);</script></body></html>");
    }
}
