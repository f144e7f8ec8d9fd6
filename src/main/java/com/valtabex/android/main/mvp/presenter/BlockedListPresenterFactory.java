/*
 * Builds a BlockedListPresenter each time get() is called, pulling one value from each of the
 * eight providers held since construction. The BlockedListContractModel and VideoCallView values
 * go into the presenter's constructor. The other six are then written onto the new object through
 * the static setters of BlockedListPresenterMembersInjector. No result is cached, so whether two
 * get() calls share a model, list or adapter depends only on the providers passed in.
 */
package com.valtabex.android.main.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.valtabex.android.main.contract.BlockedListContractModel;
import com.valtabex.android.main.contract.VideoCallView;
import com.valtabex.android.main.mvp.model.entity.BlockedEntity;
import com.valtabex.android.main.mvp.ui.adapter.BlockedListAdapter;

import dagger.internal.Factory;

import javax.inject.Provider;

import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class BlockedListPresenterFactory implements Factory<BlockedListPresenter> {
  private final Provider<BlockedListContractModel> modelProvider;

  /**
   * Yields the VideoCallView handed to the constructor as its second argument.
   */
  private final Provider<VideoCallView> repositoryProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  /**
   * Yields the list that ends up in the presenter's blockedList field; the setter stores the
   * reference it receives.
   */
  private final Provider<List<BlockedEntity>> entitiesProvider;

  private final Provider<BlockedListAdapter> adapterProvider;

  /**
   * Only stores the providers; none is asked for a value until get() runs.
   */
  public BlockedListPresenterFactory(Provider<BlockedListContractModel> modelProvider,
      Provider<VideoCallView> repositoryProvider,
      Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider,
      Provider<List<BlockedEntity>> entitiesProvider,
      Provider<BlockedListAdapter> adapterProvider) {
    this.modelProvider = modelProvider;
    this.repositoryProvider = repositoryProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
    this.entitiesProvider = entitiesProvider;
    this.adapterProvider = adapterProvider;
  }

  /**
   * Static route to the same constructor, with the providers passed in the same positional order.
   */
  public static BlockedListPresenterFactory create(Provider<BlockedListContractModel> modelProvider,
      Provider<VideoCallView> repositoryProvider,
      Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider,
      Provider<List<BlockedEntity>> entitiesProvider,
      Provider<BlockedListAdapter> adapterProvider) {
    return new BlockedListPresenterFactory(modelProvider, repositoryProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider, entitiesProvider, adapterProvider);
  }

  @Override
  public BlockedListPresenter get() {
    // The six setters below run only after this constructor returns, so the BlockedListPresenter
    // constructor sees errorHandler, application, imageLoader, appManager, blockedList and adapter
    // still unset.
    BlockedListPresenter instance = new BlockedListPresenter(modelProvider.get(), repositoryProvider.get());
    // If any provider throws, the exception leaves get() and the half-filled instance is never
    // returned.
    BlockedListPresenterMembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    BlockedListPresenterMembersInjector.injectApplication(instance, applicationProvider.get());
    BlockedListPresenterMembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    BlockedListPresenterMembersInjector.injectAppManager(instance, appManagerProvider.get());
    BlockedListPresenterMembersInjector.injectEntities(instance, entitiesProvider.get());
    // Each setter writes a separate field, so their order does not change the end state; a null
    // from a provider is stored without a check.
    BlockedListPresenterMembersInjector.injectAdapter(instance, adapterProvider.get());
    return instance;
  }
}
