/*
 * Declares the fragment-scoped injector for MessagesFragment, with a builder that takes an
 * AppComponent and a MessageListView before build() returns the component whose inject fills the
 * fragment.
 */
package com.valtabex.android.main.di;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;
import com.valtabex.android.main.contract.MessageListView;
import com.valtabex.android.main.mvp.ui.fragment.MessagesFragment;

@FragmentScope
public interface MessagesFragmentComponent {
    void inject(MessagesFragment fragment);

    interface MessagesFragmentComponentBuilder {
        MessagesFragmentComponentBuilder appComponent(AppComponent component);

        MessagesFragmentComponentBuilder messagesModule(MessageListView l);

        MessagesFragmentComponent build();
    }
}
