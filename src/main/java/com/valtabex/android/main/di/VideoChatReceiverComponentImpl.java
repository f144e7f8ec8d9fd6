/*
 * Builds what a VideoChatReceiverActivity needs: its presenter, an image loader, a chat layout
 * manager and a chat list adapter, drawn from AppComponent services and a GiftView given to the
 * builder. build() checks both inputs, and the constructor keeps the AppComponent before
 * initialize() adapts its getters into providers and layers memoizing providers for the model, the
 * chat message list, the adapter, the presenter and the layout manager. The one cached chat list
 * provider is passed to both the adapter factory and the presenter factory, linking the two.
 * inject() reads four values and writes them into the activity.
 */
package com.valtabex.android.main.di;

import android.app.Application;
import android.support.v7.widget.RecyclerView;

import com.google.gson.Gson;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.valtabex.android.main.app.greendao.TextMessageEntity;
import com.valtabex.android.main.contract.GiftContract;
import com.valtabex.android.main.di.factory.ChatLayoutManagerFactory;
import com.valtabex.android.main.di.factory.ChatListAdapterFactory;
import com.valtabex.android.main.di.factory.ChatListFactory;
import com.valtabex.android.main.mvp.model.VideoChatReceiverModel;
import com.valtabex.android.main.mvp.model.VideoChatReceiverModelFactory;
import com.valtabex.android.main.mvp.presenter.VideoChatReceiverPresenter;
import com.valtabex.android.main.mvp.presenter.VideoChatReceiverPresenterFactory;
import com.valtabex.android.main.mvp.ui.activity.VideoChatReceiverActivity;
import com.valtabex.android.main.mvp.ui.activity.VideoChatReceiverActivity_MembersInjector;
import com.valtabex.android.main.mvp.ui.adapter.VideoTextChatListAdapter;

import java.util.List;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class VideoChatReceiverComponentImpl implements VideoChatReceiverComponent{
  /**
   * Kept beyond initialize() because injection reads the image loader straight from it rather than
   * through imageLoaderProvider.
   */
  private final AppComponent appComponent;
  
  private VideoChatReceiverComponentImpl(AppComponent appComponentParam,GiftContract.GiftView module) {
	  this.appComponent = appComponentParam;
	  initialize(appComponentParam,module);
  }
  
  /**
   * Every call yields a fresh builder with both slots empty.
   */
  public static VideoChatReceiverComponent.Builder builder() {
	  return new VideoChatReceiverComponentBuilderImpl();
  }
  
  private Provider<IRepositoryManager> repositoryManagerProvider;
  
  private Provider<Gson> gsonProvider;
  
  private Provider<Application> applicationProvider;
  
  private Provider<VideoChatReceiverModel> videoChatReceiverModelProvider;
  
  private Provider<GiftContract.GiftView> moduleProvider;
  
  private Provider<RxErrorHandler> rxErrorHandlerProvider;
  
  private Provider<ImageLoader> imageLoaderProvider;
  
  private Provider<AppManager> appManagerProvider;
  
  /**
   * One cached list of TextMessageEntity objects, handed to both the adapter and presenter
   * factories.
   */
  private Provider<List<TextMessageEntity>> chatListProvider;
  
  private Provider<VideoTextChatListAdapter> chatListAdapterProvider;
  
  private Provider<VideoChatReceiverPresenter> videoChatReceiverPresenterProvider;
  
  private Provider<RecyclerView.LayoutManager> chatLayoutManagerProvider;
  
  /**
   * Order matters: the chat list provider must exist before the adapter provider, and both, with
   * the model, view and AppComponent adapters, before the presenter provider, since each factory
   * receives these fields at creation and an unassigned one would be null. The layout manager
   * reads only the view provider. The suppression covers the raw model-provider cast.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final AppComponent appComponentParam,final GiftContract.GiftView moduleParam) {
	  this.repositoryManagerProvider = new RepositoryManagerProvider(appComponentParam);
	  this.gsonProvider = new GsonProvider(appComponentParam);
	  this.applicationProvider = new ApplicationProvider(appComponentParam);
	  this.videoChatReceiverModelProvider = DoubleCheck.provider(VideoChatReceiverModelFactory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
	  this.moduleProvider = InstanceFactory.create(moduleParam);
	  this.rxErrorHandlerProvider = new RxErrorHandlerProvider(appComponentParam);
	  this.imageLoaderProvider = new ImageLoaderProvider(appComponentParam);
	  this.appManagerProvider = new AppManagerProvider(appComponentParam);
	  // The factory takes no inputs; DoubleCheck makes the first list it returns the one every
	  // later get() yields.
	  this.chatListProvider = DoubleCheck.provider(ChatListFactory.getInstance());
	  this.chatListAdapterProvider = DoubleCheck.provider(ChatListAdapterFactory.create(chatListProvider));
	  // Unlike the other presenters here, this one also receives the chat list and adapter
	  // providers, so the presenter and the activity's adapter field come from the same cached
	  // adapter provider.
	  this.videoChatReceiverPresenterProvider = DoubleCheck.provider(VideoChatReceiverPresenterFactory.create((Provider) videoChatReceiverModelProvider, moduleProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider, chatListProvider, chatListAdapterProvider));
	  // The layout manager factory is given the GiftView provider, and the result is cached per
	  // component.
	  this.chatLayoutManagerProvider = DoubleCheck.provider(ChatLayoutManagerFactory.create(moduleProvider));
  }
  /**
   * Fetching the presenter first builds it on the first call; the image loader is then read
   * directly from the AppComponent on every injection, with a null turned into a
   * NullPointerException, and the layout manager and adapter follow from their cached providers.
   */
  private VideoChatReceiverActivity injectVideoChatReceiverActivity(VideoChatReceiverActivity instance) {
	  BaseActivity_MembersInjector.injectMPresenter(instance, videoChatReceiverPresenterProvider.get());
	  VideoChatReceiverActivity_MembersInjector.setImageLoader(instance, Preconditions.checkNotNull(appComponent.imageLoader(), "Cannot return null from a non-@Nullable component method"));
	  VideoChatReceiverActivity_MembersInjector.setLayoutManager(instance, chatLayoutManagerProvider.get());
	  VideoChatReceiverActivity_MembersInjector.setAdapter(instance, chatListAdapterProvider.get());
	  return instance;
  }
  
  @Override
  public void inject(VideoChatReceiverActivity activity) {
	  injectVideoChatReceiverActivity(activity);
  }
  /**
   * Collects the two required inputs, with repeated setter calls keeping the last non-null value.
   */
  private static final class VideoChatReceiverComponentBuilderImpl implements VideoChatReceiverComponent.Builder {
	  private GiftContract.GiftView module;
  
	  private AppComponent appComponent;

	@Override
	public VideoChatReceiverComponent.Builder setComponent(AppComponent component) {
		// Delegates so the null check is shared with the named setter.
		this.appComponent(component);
		return this;
	}
	@Override
	public VideoChatReceiverComponent.Builder setModule(GiftContract.GiftView module) {
		this.giftView(module);
		return this;
	}
	public VideoChatReceiverComponentBuilderImpl appComponent(AppComponent component) {
		// Rejects null at once with a NullPointerException.
		this.appComponent = Preconditions.checkNotNull(component);
		return this;
	}
	public VideoChatReceiverComponentBuilderImpl giftView(GiftContract.GiftView module) {
		this.module = Preconditions.checkNotNull(module);
		return this;
	}
	@Override
	public VideoChatReceiverComponent build() {
		// GiftView is checked first, so when neither value was set the IllegalStateException names
		// it.
		Preconditions.checkBuilderRequirement(module, GiftContract.GiftView.class);
		Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
		return new VideoChatReceiverComponentImpl(appComponent,module);
	}
  }
  
  /**
   * Each adapter below asks the AppComponent again on every get() and caches nothing; a null
   * answer becomes a NullPointerException with a fixed message.
   */
  private static class AppManagerProvider implements Provider<AppManager>{
	  private final AppComponent appComponent;
  
	  AppManagerProvider(AppComponent appComponent) {
		  this.appComponent = appComponent;
	  }

	  @Override
	  public AppManager get() {
		  return Preconditions.checkNotNull(appComponent.appManager(), "Cannot return null from a non-@Nullable component method");
	  }
  }
  
	private static class ImageLoaderProvider implements Provider<ImageLoader> {
		private final AppComponent appComponent;

		ImageLoaderProvider(AppComponent appComponent) {
			this.appComponent = appComponent;
		}
	@Override
	public ImageLoader get() {
			return Preconditions.checkNotNull(appComponent.imageLoader(), "Cannot return null from a non-@Nullable component method");
	  }
	}
  
	private static class RxErrorHandlerProvider implements Provider<RxErrorHandler> {
		private final AppComponent appComponent;

		RxErrorHandlerProvider(AppComponent appComponent) {
			this.appComponent = appComponent;
		}

		@Override
		public RxErrorHandler get() {
			return Preconditions.checkNotNull(appComponent.rxErrorHandler(),
					"Cannot return null from a non-@Nullable component method");
		}
	}
  
  private static class ApplicationProvider implements Provider<Application>{
	  private final AppComponent appComponent;
	  
	  ApplicationProvider(AppComponent appComponent) {
		  this.appComponent = appComponent;
	  }

	  @Override
	  public Application get() {
		  return Preconditions.checkNotNull(appComponent.application(), "Cannot return null from a non-@Nullable component method");
	  }
  }
  
	/**
	 * Like the repository manager, Gson reaches only the model factory in initialize().
	 */
	private static class GsonProvider implements Provider<Gson> {
		private final AppComponent appComponent;

		GsonProvider(AppComponent appComponent) {
			this.appComponent = appComponent;
		}

		@Override
		public Gson get() {
			return Preconditions.checkNotNull(appComponent.gson(),
					"Cannot return null from a non-@Nullable component method");
		}
	}
  
	private static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
		private final AppComponent appComponent;

		RepositoryManagerProvider(AppComponent appComponent) {
			this.appComponent = appComponent;
		}

		@Override
		public IRepositoryManager get() {
			return Preconditions.checkNotNull(appComponent.repositoryManager(),
					"Cannot return null from a non-@Nullable component method");
		}
	}
}
