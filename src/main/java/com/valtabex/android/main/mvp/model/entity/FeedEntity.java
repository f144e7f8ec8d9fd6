/*
 * Post row with getters for every field but setters only for heart and liked, the two values a
 * like tap changes.
 */
package com.valtabex.android.main.mvp.model.entity;

import java.util.ArrayList;
import java.util.List;

/**
 * One post of the feed: its author, text, photos and videos, and its likes. heart is the number of
 * likes and liked whether the signed-in user is one of them; both change on the device when the
 * user taps like.
 */
public class FeedEntity {

    private int id;
    private String user_nick;
    private String user_portrait;
    private String content;
    private String publish_time;
    /**
     * Starts as an empty list, so an object whose list is never assigned returns an empty list
     * rather than null.
     */
    private List<PrivateVideo> multi_media = new ArrayList<>();
    private int heart;
    private boolean liked;

    public int getId() {
        return id;
    }

    public String getUser_nick() {
        return user_nick;
    }

    public String getUser_portrait() {
        return user_portrait;
    }

    public String getContent() {
        return content;
    }

    public String getPublish_time() {
        return publish_time;
    }

    /**
     * Returns the stored list itself, so changes a caller makes to it change the post.
     */
    public List<PrivateVideo> getMulti_media() {
        return multi_media;
    }

    public int getHeart() {
        return heart;
    }

    public boolean isLiked() {
        return liked;
    }

    /**
     * Nothing ties heart to liked; the caller changes both, e.g. liked false with heart 4 becomes
     * liked true with heart 5.
     */
    public void setHeart(int heart) {
        this.heart = heart;
    }

    public void setLiked(boolean liked) {
        this.liked = liked;
    }
}
