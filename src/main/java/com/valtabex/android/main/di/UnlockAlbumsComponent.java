/*
 * Declares the activity-scoped injection contract for UnlockAlbumsActivity, built from an
 * AppComponent and a PurchaseView.
 */
package com.valtabex.android.main.di;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.valtabex.android.main.contract.PurchaseView;
import com.valtabex.android.main.mvp.ui.activity.UnlockAlbumsActivity;

@ActivityScope
public interface UnlockAlbumsComponent {
    void inject(UnlockAlbumsActivity activity);

    /**
     * The AppComponent and view are given through the with-methods, and build() then returns the
     * component.
     */
    interface Builder{
        UnlockAlbumsComponent.Builder withAppComponent(AppComponent appComponent);

        UnlockAlbumsComponent.Builder withModule(PurchaseView purchaseView);

        UnlockAlbumsComponent build();

    }
}
