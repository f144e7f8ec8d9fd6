/*
 * Read-only album item with six getters and no setters, so after an unlock the locked state
 * changes only by replacing the object, never by editing it.
 */
package com.valtabex.android.main.mvp.model.entity;

/**
 * One photo (type 0) or video (type 1) of a user's private album: src is the file, thumb its
 * preview picture; locked is true while the signed-in user has not unlocked it, and price is the
 * coins unlocking it costs.
 */
public class PrivateVideo {

    private int id;
    private int type;
    private String src;
    private String thumb;
    private boolean locked;
    /**
     * Whole coins as an int; the class keeps this value whether or not the item is locked.
     */
    private int price;

    public int getId() {
        return id;
    }

    public int getType() {
        return type;
    }

    public String getSrc() {
        return src;
    }

    public String getThumb() {
        return thumb;
    }

    public boolean isLocked() {
        return locked;
    }

    public int getPrice() {
        return price;
    }
}
