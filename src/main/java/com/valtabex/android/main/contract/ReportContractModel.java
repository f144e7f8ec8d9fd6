/*
 * Empty model contract that adds nothing beyond the IModel type it extends.
 */
package com.valtabex.android.main.contract;

import com.jess.arms.mvp.IModel;

public interface ReportContractModel extends IModel {

}
