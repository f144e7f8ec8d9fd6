/*
 * Declares the fragment-scoped injector for MessageCallFragment, whose Builder needs an
 * AppComponent and a ReportView before build().
 */
package com.valtabex.android.main.di;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;
import com.valtabex.android.main.contract.ReportView;
import com.valtabex.android.main.mvp.ui.fragment.MessageCallFragment;

@FragmentScope
public interface MessageCallComponent {

  void inject(MessageCallFragment activity);

  interface Builder {
    Builder setComponent(AppComponent component);
    Builder setModule(ReportView module);
    MessageCallComponent build();
  }

}
