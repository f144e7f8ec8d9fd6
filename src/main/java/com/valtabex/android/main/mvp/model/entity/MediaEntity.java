/*
 * Read-only record of one unlocked item; type tells whether src is a photo or a video, and thumb
 * stays the preview either way.
 */
package com.valtabex.android.main.mvp.model.entity;

/**
 * Reply of private/video/unlock: the photo (type 0) or video (type 1) that was asked for, with its
 * source and preview picture.
 */
public class MediaEntity {

    private int id;
    private int type;
    private String src;
    private String thumb;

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
}
