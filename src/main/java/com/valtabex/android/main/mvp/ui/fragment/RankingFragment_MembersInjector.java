package com.valtabex.android.main.mvp.ui.fragment;

import com.jess.arms.http.imageloader.ImageLoader;

import e.b;

/**
 * Assigns the image loader straight into the fragment's field.
 */
public final class RankingFragment_MembersInjector implements b<RankingFragment> {

  public static void injectImageLoader(RankingFragment instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }
}
