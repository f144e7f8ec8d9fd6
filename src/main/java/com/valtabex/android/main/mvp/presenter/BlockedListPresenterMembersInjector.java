/*
 * Supplies six static setters that put dependencies directly into a BlockedListPresenter's fields,
 * used by BlockedListPresenterFactory right after the constructor. Because each one is a plain
 * field assignment, the target fields must be reachable from this package, a null argument is kept
 * unchanged, and calling a setter again simply replaces the earlier value.
 */
package com.valtabex.android.main.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.valtabex.android.main.mvp.model.entity.BlockedEntity;
import com.valtabex.android.main.mvp.ui.adapter.BlockedListAdapter;

import dagger.MembersInjector;

import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class BlockedListPresenterMembersInjector implements MembersInjector<BlockedListPresenter> {


  public BlockedListPresenterMembersInjector() {
  }

  public static void injectApplication(BlockedListPresenter instance, Application application) {
    instance.application = application;
  }

  public static void injectImageLoader(BlockedListPresenter instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectAppManager(BlockedListPresenter instance, AppManager appManager) {
    instance.appManager = appManager;
  }

  public static void injectAdapter(BlockedListPresenter instance, BlockedListAdapter adapter) {
    instance.adapter = adapter;
  }

  /**
   * Called injectEntities by the factory, but the field it fills is blockedList; the list
   * reference is stored as passed.
   */
  public static void injectEntities(BlockedListPresenter instance, List<BlockedEntity> blockedList) {
    instance.blockedList = blockedList;
  }

  public static void injectErrorHandler(BlockedListPresenter instance, RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  @Override
  public void injectMembers(BlockedListPresenter instance) {
    // Members are set through the static inject methods.
  }
}
