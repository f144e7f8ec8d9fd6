package com.valtabex.android.main.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valtabex.android.R;

/**
 * Connects LanguageActivity's title, list and confirm button to the layout, and removes those
 * links again in unbind. Clicks on confirm are passed through a debouncing listener to
 * onViewClicked, which ignores rapid repeat clicks.
 */
public class LanguageActivity_ViewBinding implements Unbinder {
    private LanguageActivity target;

    /**
     * Kept only so unbind can detach the click listener from the confirm button.
     */
    private View viewConfirm;

    @UiThread
    public LanguageActivity_ViewBinding(final LanguageActivity target, View source) {
        this.target = target;

        View view;
        target.toolbarTitleLanguage = Utils.findRequiredViewAsType(source, R.id.toolbar_title_template_two, "field 'toolbarTitleLanguage'", TextView.class);
        target.recListLan = Utils.findRequiredViewAsType(source, R.id.rec_list_lan, "field 'recListLan'", RecyclerView.class);
        // The confirm view is required. It must exist in the layout or binding fails, naming the
        // onViewClicked method in the error.
        view = Utils.findRequiredView(source, R.id.confirm, "method 'onViewClicked'");
        viewConfirm = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        LanguageActivity target = this.target;
        // A repeated unbind throws. Otherwise the fields are nulled and the click listener is
        // removed, so the view no longer calls back into the activity.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbarTitleLanguage = null;
        target.recListLan = null;

        viewConfirm.setOnClickListener(null);
        viewConfirm = null;
    }
}
