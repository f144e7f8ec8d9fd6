/*
 * Declares the activity-scoped injector for VideoChatReceiverActivity; its Builder needs an
 * AppComponent and a GiftContract.GiftView before build() returns the component.
 */
package com.valtabex.android.main.di;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.valtabex.android.main.contract.GiftContract;
import com.valtabex.android.main.mvp.ui.activity.VideoChatReceiverActivity;

@ActivityScope
public interface VideoChatReceiverComponent {
  void inject(VideoChatReceiverActivity activity);

  interface Builder {
    Builder setComponent(AppComponent component);
    Builder setModule(GiftContract.GiftView module);
    VideoChatReceiverComponent build();
  }
}
