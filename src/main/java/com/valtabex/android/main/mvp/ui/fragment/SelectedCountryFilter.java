/*
 * Predicate for Kotlin collection functions that keeps a country entity exactly when its is_select
 * flag is true; the constructor stores nothing.
 */
package com.valtabex.android.main.mvp.ui.fragment;

import com.valtabex.android.main.mvp.model.entity.VideoChatCountryEntity;

import kotlin.jvm.functions.Function1;

class SelectedCountryFilter implements Function1<VideoChatCountryEntity, Boolean> {
    SelectedCountryFilter(LangAnchorsFragment fragment) {}

    @Override
    public Boolean invoke(VideoChatCountryEntity videoChatCountryEntity) {
        return videoChatCountryEntity.is_select();
    }
}
