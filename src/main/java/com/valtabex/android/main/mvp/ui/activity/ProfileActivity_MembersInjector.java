package com.valtabex.android.main.mvp.ui.activity;

import com.jess.arms.http.imageloader.ImageLoader;

import e.b;

/**
 * Assigns the image loader to the activity field, with no null check.
 */
public final class ProfileActivity_MembersInjector implements b<ProfileActivity> {
    public static void setImageLoader(ProfileActivity instance, ImageLoader imageLoader) {
        instance.imageLoader = imageLoader;
    }
}
