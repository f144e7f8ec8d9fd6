/*
 * Writes ExplorePresenter's dependency fields directly, one static method per field, and
 * ExplorePresenterFactory calls these right after construction. Because the methods assign fields
 * of another class, those fields must stay visible within this package. Each method overwrites
 * whatever the field held and performs no null check.
 */
package com.valtabex.android.main.mvp.presenter;

import android.app.Application;
import android.support.v7.widget.RecyclerView;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.valtabex.android.main.mvp.model.entity.FeedEntity;

import dagger.MembersInjector;

import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ExplorePresenterMembersInjector implements MembersInjector<ExplorePresenter> {
    public static void injectRxErrorHandler(ExplorePresenter instance,
                                            RxErrorHandler rxErrorHandler) {
        instance.errorHandler = rxErrorHandler;
    }

    public static void injectApplication(ExplorePresenter instance,
                                         Application application) {
        instance.application = application;
    }

    public static void injectImageLoader(ExplorePresenter instance,
                                         ImageLoader imageLoader) {
        instance.imageLoader = imageLoader;
    }

    public static void injectAppManager(ExplorePresenter instance,
                                        AppManager appManager) {
        instance.appManager = appManager;
    }

    /**
     * Stores the reference it is given, so the presenter and the provider's caller hold the same
     * List object, and changes through either are seen by both.
     */
    public static void injectFeedEntities(ExplorePresenter instance,
                                          List<FeedEntity> feeds) {
        instance.feeds = feeds;
    }

    /**
     * The field receives the adapter as given, without a cast or check, so its concrete type is
     * whatever the provider produced.
     */
    public static void injectAdapter(ExplorePresenter instance,
                                     RecyclerView.Adapter adapter) {
        instance.adapter = adapter;
    }

  /**
   * Calling this sets no field, so a presenter only has its dependencies if the static methods
   * above were applied to it.
   */
  @Override
  public void injectMembers(ExplorePresenter instance) {
    // Members are set through the static inject methods.
  }
}
