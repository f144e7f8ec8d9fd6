/*
 * Read-only account record with three getters; id is an int, so the last id seen can be passed
 * straight back as the paging cursor.
 */
package com.valtabex.android.main.mvp.model.entity;

/**
 * One account of the /users list: its id (the list is paged by the last id seen), login name and
 * avatar picture.
 */
public class User {

    private int id;
    private String login;
    private String avatarUrl;

    public int getId() {
        return id;
    }

    public String getLogin() {
        return login;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }
}
