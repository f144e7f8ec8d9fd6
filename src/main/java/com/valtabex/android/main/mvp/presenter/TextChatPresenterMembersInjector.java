/*
 * Writes the four m-prefixed framework fields of a TextChatPresenter. TextChatPresenterFactory.get
 * calls each setter once, right after the constructor, with a value fresh from its provider.
 */
package com.valtabex.android.main.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.MembersInjector;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Static setters that assign TextChatPresenter's package-visible fields directly.
 */
public final class TextChatPresenterMembersInjector implements MembersInjector<TextChatPresenter> {
    /**
     * The setter names match the other injectors in this package, but the target field carries an
     * m prefix. A rename of mErrorHandler must be repeated here.
     */
    public static void injectErrorHandler(TextChatPresenter instance, RxErrorHandler errorHandler) {
        instance.mErrorHandler = errorHandler;
    }

    /**
     * Replaces any earlier value; calling it twice keeps only the second application.
     */
    public static void injectApplication(TextChatPresenter instance, Application application) {
        instance.mApplication = application;
    }

    public static void injectImageLoader(TextChatPresenter instance, ImageLoader imageLoader) {
        instance.mImageLoader = imageLoader;
    }

    public static void injectAppManager(TextChatPresenter instance, AppManager appManager) {
        instance.mAppManager = appManager;
    }

    @Override
    public void injectMembers(TextChatPresenter instance) {
        // Members are set through the static inject methods.
    }
}
