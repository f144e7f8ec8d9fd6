/** Stand-in for MVPArms' IPresenter: a presenter started when built and destroyed with its screen. */
package com.jess.arms.mvp;

public interface IPresenter {

    void onStart();

    void onDestroy();
}
