/*
 * Process-wide singleton holding one gift list, which setGifts refills in place and getGiftById
 * searches linearly.
 */
package com.valtabex.android.main.app.o;

import com.valtabex.android.main.mvp.model.entity.GiftResponse;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

public class GiftCache {

    private List<GiftResponse> gifts;

    public GiftCache() {
        gifts = new ArrayList<>();
    }

    public static GiftCache getInstance() {
        return Holder.instance;
    }

    public GiftResponse getGiftById(int id) {
        // Returns the first gift with this id, or null when none matches.
        return CollectionsKt.firstOrNull(gifts, g -> g.getId() == id);
    }

    public List<GiftResponse> getGifts() {
        return gifts;
    }

    public void setGifts(List<GiftResponse> gifts) {
        // Null leaves the gifts untouched; otherwise they are copied into the same list, so a list
        // from getGifts sees the change.
        if (gifts == null)
            return;
        this.gifts.clear();
        this.gifts.addAll(gifts);
    }

    private static class Holder {
        private static GiftCache instance = new GiftCache();
    }

}
