/*
 * Declares the contract LoginComponentImpl fulfils. There, inject sets the presenter and a
 * permissions helper derived from the same ChatView passed to view().
 */
package com.valtabex.android.main.di;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.valtabex.android.main.contract.ChatView;
import com.valtabex.android.main.mvp.ui.activity.LoginActivity;

/**
 * Built with an AppComponent and a ChatView, then used to inject LoginActivity.
 */
@ActivityScope
public interface LoginActivityComponent {

    void inject(LoginActivity activity);

    interface Builder {
        Builder appComponent(AppComponent appComponent);

        Builder view(ChatView view);

        LoginActivityComponent build();
    }
}
