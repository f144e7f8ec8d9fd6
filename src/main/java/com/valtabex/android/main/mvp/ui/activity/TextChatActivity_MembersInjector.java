package com.valtabex.android.main.mvp.ui.activity;

import com.jess.arms.http.imageloader.ImageLoader;

import e.b;

public final class TextChatActivity_MembersInjector implements b<TextChatActivity> {
    public static void setImageLoader(TextChatActivity instance, ImageLoader imageLoader) {
        instance.imageLoader = imageLoader;
    }
}
