/*
 * Declares the activity-scoped injector for MessageHistoryActivity; its Builder takes an
 * AppComponent and an AboutView, then build() returns the component.
 */
package com.valtabex.android.main.di;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.valtabex.android.main.contract.AboutView;
import com.valtabex.android.main.mvp.ui.activity.MessageHistoryActivity;

@ActivityScope
public interface MessageHistoryComponent {

  void inject(MessageHistoryActivity activity);

  interface Builder {
    Builder setComponent(AppComponent component);
    Builder setModule(AboutView module);
    MessageHistoryComponent build();
  }

}
