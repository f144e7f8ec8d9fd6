/** Stand-in for MVPArms' AppComponent: the application-wide objects every screen's component reads. */
package com.jess.arms.di.component;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Offers no OkHttpClient, cache directory or extras, unlike MVPArms' AppComponent.
 */
public interface AppComponent {

    Application application();

    AppManager appManager();

    Gson gson();

    ImageLoader imageLoader();

    IRepositoryManager repositoryManager();

    RxErrorHandler rxErrorHandler();
}
