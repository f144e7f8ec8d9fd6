/*
 * Declares the activity-scoped injector for TextChatActivity and the Builder that must receive
 * both of its inputs before build().
 */
package com.valtabex.android.main.di;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.valtabex.android.main.contract.MessageContractView;
import com.valtabex.android.main.mvp.ui.activity.TextChatActivity;

/**
 * Built with an AppComponent and a MessageContractView, then used to inject TextChatActivity.
 */
@ActivityScope
public interface TextChatActivityComponent {

    /**
     * Fills the given activity's injected members from this component's graph.
     */
    void inject(TextChatActivity activity);

    interface Builder {
        Builder appComponent(AppComponent appComponent);

        Builder textChatModule(MessageContractView view);

        TextChatActivityComponent build();
    }
}
