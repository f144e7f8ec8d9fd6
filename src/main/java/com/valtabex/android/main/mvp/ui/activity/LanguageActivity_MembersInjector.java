/*
 * Dagger members injector for LanguageActivity: each static setter writes one injected value
 * straight into a field of the given activity, giving it its layout manager, language adapter and
 * list of LanguageEntity rows.
 */
package com.valtabex.android.main.mvp.ui.activity;

import android.support.v7.widget.RecyclerView;

import com.valtabex.android.main.mvp.model.entity.LanguageEntity;
import com.valtabex.android.main.mvp.ui.adapter.LanguageListAdapter;

import dagger.MembersInjector;

import java.util.List;

public final class LanguageActivity_MembersInjector implements MembersInjector<LanguageActivity> {
    public static void setLayoutManager(LanguageActivity instance, RecyclerView.LayoutManager layoutManager) {
        instance.layoutManager = layoutManager;
    }

    public static void setAdapter(LanguageActivity instance, LanguageListAdapter adapter) {
        instance.languageAdapter = adapter;
    }

    public static void setList(LanguageActivity instance, List<LanguageEntity> languages) {
        instance.languageList = languages;
    }

  /**
   * Does nothing itself; the three fields are filled only when the static setters are called.
   */
  @Override
  public void injectMembers(LanguageActivity instance) {
    // Members are set through the static inject methods.
  }
}
