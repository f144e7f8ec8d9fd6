/*
 * Shows a bottom sheet that lists payment options for a SKU and starts payment for the one chosen.
 * The sheet, its adapter and its root view are built lazily on the first show() and reused by
 * later calls. show() refills the list and selects the first entry, and onItemClick moves that
 * single selection. The pay button either launches the billing flow or passes the option's type to
 * the listener. showLoading() swaps the button label for a progress bar, and dismiss() closes the
 * sheet and restores that state.
 */
package com.valtabex.android.main.mvp.ui.dailog

import android.content.Context
import android.graphics.Color
import android.support.design.widget.BottomSheetDialog
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import com.android.billingclient.api.SkuDetails
import com.valtabex.android.R
import com.valtabex.android.main.app.billing.BillingManager
import com.valtabex.android.main.mvp.model.entity.PaySelectEntity
import com.valtabex.android.main.mvp.ui.adapter.PaySelectAdapter
import com.valtabex.android.main.mvp.ui.listener.PaySelectListener
import com.valtabex.android.main.mvp.ui.widget.adapter.RecyclerArrayAdapter
import com.jakewharton.rxbinding3.view.clicks
import kotlinx.android.synthetic.main.dialog_pay_select.view.*
import java.util.concurrent.TimeUnit

class PaySelectDialog(
        private val context: Context,
        private val listener: PaySelectListener
) : RecyclerArrayAdapter.OnItemClickListener {
    /**
     * These stay null until the first show() builds them, so dismiss(), showLoading() and
     * onItemClick do nothing before that.
     */
    private var dialog: BottomSheetDialog? = null
    private var adapter: PaySelectAdapter? = null
    private var rootView: View? = null
    /**
     * Inflates the layout and sets up a vertical list whose adapter reports clicks back to this
     * dialog. It stores the adapter and view in the fields so the other methods can reach them.
     */
    private fun createDialog() {
        dialog = BottomSheetDialog(context).apply {
            val view = View.inflate(context, R.layout.dialog_pay_select, null)
            view.recyclerView.apply {
                layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
                adapter = PaySelectAdapter(context).apply {
                    setOnItemClickListener(this@PaySelectDialog)
                    // Inside this apply, a plain adapter would mean the RecyclerView property, so
                    // the qualified name is needed to set the dialog's own field.
                    this@PaySelectDialog.adapter = this
                }
            }
            rootView = view
            setContentView(view)
            // Clears the sheet container's background so the layout's own background shows
            // through.
            delegate.findViewById<View>(R.id.design_bottom_sheet)?.setBackgroundColor(Color.TRANSPARENT)
        }
    }

    /**
     * Undoes showLoading(), so the next show() starts with the label visible and no spinner.
     */
    fun dismiss() {
        dialog?.dismiss()
        rootView?.apply {
            progress_bar.visibility = View.GONE
            txt_pay_select_pay_now.setText(R.string.pay_now)
        }
    }

    fun show(items: List<PaySelectEntity>, skuDetails: SkuDetails, isVip: Boolean, free: String, value: String) {
        if (dialog == null) createDialog()
        dialog?.show()
        adapter?.clear()
        adapter?.addAll(items)
        // The first option starts selected, so pressing pay without tapping an item pays with
        // entry 0. An empty list leaves nothing selected.
        adapter?.allData?.getOrNull(0)?.apply {
            this.is_select = true
            adapter?.notifyItemChanged(0)
        }
        (rootView)?.apply {
            img_pay_selelct_icon.setBackgroundResource(if (isVip) R.drawable.vip_badge else R.drawable.icon_icon_x24)
            txt_pay_select_values.setText(value)
            txt_pay_select_free.apply {
                if (free.isNotEmpty()) {
                    setText(free)
                    visibility = View.VISIBLE
                } else {
                    visibility = View.GONE
                }
            }
            txt_pay_select_price.setText(skuDetails.price)
            // throttleFirst drops taps within one second of the last accepted one, so a double tap
            // does not start two payments.
            txt_pay_select_pay_now.clicks().throttleFirst(1, TimeUnit.SECONDS).subscribe {
                // If no entry is selected, the tap is ignored.
                val entity = adapter?.allData?.firstOrNull { it.is_select } ?: return@subscribe
                // type "99" is paid through the in-app billing flow
                if (entity.type == "99") {
                    BillingManager.getInstance().launchBillingFlow(skuDetails)
                    dialog?.dismiss()
                } else {
                    // For other types the sheet stays open, and only the listener learns the
                    // selected type.
                    listener.onPaySelected(entity.type)
                }
            }
        }
    }

    /**
     * Blanks the pay label and shows the spinner in its place. dismiss() reverses both.
     */
    fun showLoading() {
        rootView?.apply {
            progress_bar.visibility = View.VISIBLE
            txt_pay_select_pay_now.setText("")
        }
    }

    /**
     * Keeps exactly one entry selected: the tapped index becomes true and every other one false.
     * For example, tapping position 2 of 3 leaves the flags as false, false, true. The whole list
     * is redrawn because the index of the previous selection is not tracked.
     */
    override fun onItemClick(position: Int) {
        adapter?.allData?.forEachIndexed { index, paySelectEntity ->
            paySelectEntity.is_select = position == index
        }
        adapter?.notifyDataSetChanged()
    }
}
