/*
 * Declares an empty MVP model contract whose methods all come from IModel.
 */
package com.valtabex.android.main.contract;

import com.jess.arms.mvp.IModel;

public interface SearchModel extends IModel {
}
