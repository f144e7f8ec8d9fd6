/*
 * Writes a Dagger-provided ImageLoader into a RankingFragment's imageLoader field through the
 * static method, while injectMembers leaves the fragment unchanged.
 */
package com.valtabex.android.main.mvp.ui.fragment;

import com.jess.arms.http.imageloader.ImageLoader;

import dagger.MembersInjector;

public final class RankingFragment_MembersInjector implements MembersInjector<RankingFragment> {

  public static void injectImageLoader(RankingFragment instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  @Override
  public void injectMembers(RankingFragment instance) {
    // Members are set through the static inject methods.
  }
}
