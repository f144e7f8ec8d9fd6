/*
 * One method only, so a lambda can stand in for it.
 */
package com.valtabex.android.main.mvp.ui.listener;

/**
 * Told which payment type the user chose in the pay-select dialog.
 */
public interface PaySelectListener {
    void onPaySelected(String paymentType);
}
