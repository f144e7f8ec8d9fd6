/*
 * Declares the contract that GetCoinsComponentImpl fulfils. In that class build() throws unless
 * both builder methods were called, and inject sets only the activity's presenter.
 */
package com.valtabex.android.main.di;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.valtabex.android.main.contract.PurchaseContractView;
import com.valtabex.android.main.mvp.ui.activity.GetCoinsActivity;

/**
 * Built with an AppComponent and a PurchaseContractView, then used to inject GetCoinsActivity.
 */
@ActivityScope
public interface GetCoinsActivityComponent {

    void inject(GetCoinsActivity activity);

    interface Builder {
        Builder appComponent(AppComponent appComponent);

        Builder view(PurchaseContractView view);

        GetCoinsActivityComponent build();
    }
}
