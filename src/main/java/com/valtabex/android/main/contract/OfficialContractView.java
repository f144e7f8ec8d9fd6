/*
 * Empty view contract that declares nothing beyond what IView itself provides.
 */
package com.valtabex.android.main.contract;

import com.jess.arms.mvp.IView;

public interface OfficialContractView extends IView {

}
