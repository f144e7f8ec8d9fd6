/*
 * Gives subclasses setup that runs when their layout is set. onContentChanged colours the status
 * bar and, if the layout has R.id.toolbar, calls centerTitle, which subclasses may extend after
 * calling super. updateFooter drives a RecyclerArrayAdapter's load-more footer through two flags:
 * it adds the footer once and later resumes or stops it. The activity is itself the adapter's
 * load-more listener, and its empty onLoadMore is for subclasses to override.
 */
package com.valtabex.android.main.mvp.ui.activity;

import android.content.Context;
import android.os.Build;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.jess.arms.base.BaseActivity;
import com.jess.arms.mvp.IPresenter;
import com.valtabex.android.R;
import com.valtabex.android.main.app.n.LanguageManager;
import com.valtabex.android.main.mvp.ui.widget.adapter.RecyclerArrayAdapter;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

/**
 * Base activity of the app's screens: colours the status bar, sets up the layout's toolbar with
 * its back arrow and title, and keeps the load-more footer of a list, like BaseV2Fragment does.
 */
public abstract class BaseV2Activity<P extends IPresenter> extends BaseActivity<P> implements RecyclerArrayAdapter.OnLoadMoreListener {

    /**
     * Null when the layout has no R.id.toolbar; titleView is likewise null without R.id.titleView.
     */
    protected Toolbar toolbar;
    protected TextView titleView;
    /**
     * True from a call with records until a call without them; meanwhile further calls with
     * records leave the footer alone.
     */
    private boolean loadingMore;
    /**
     * Set once setMore has added the footer, after which the footer is only resumed or stopped.
     */
    private boolean footerAdded;

    /** Screens show the language the user chose and the app's font. */
    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(LanguageManager.wrapContext(newBase)));
    }

    @Override
    public void onContentChanged() {
        super.onContentChanged();
        // setStatusBarColor exists from API 21, so older devices keep the theme's colour.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor(getStatusBarColor());
        }
        toolbar = findViewById(R.id.toolbar);
        titleView = findViewById(R.id.titleView);
        if (toolbar != null) {
            centerTitle();
        }
    }

    protected int getStatusBarColor() {
        return getResources().getColor(R.color.colorPrimaryDark);
    }

    /** The toolbar shows the title view in its middle and a back arrow that closes the screen. */
    protected void centerTitle() {
        toolbar.setTitle("");
        toolbar.setNavigationIcon(R.drawable.abc_ic_ab_back_material);
        toolbar.setNavigationOnClickListener(v -> onBackPressed());
    }

    @Override
    public void onLoadMore() {
    }

    /**
     * Traced: the first call with records adds the footer and sets loadingMore, and a second such
     * call does nothing. A call without records then stops the footer and clears loadingMore if
     * the adapter holds data. Without a footer, or with an empty adapter, a call without records
     * changes nothing.
     */
    protected void updateFooter(boolean hasRecords, RecyclerArrayAdapter adapter) {
        if (adapter == null) {
            return;
        }
        if (hasRecords) {
            if (loadingMore) {
                return;
            }
            if (footerAdded) {
                adapter.resumeMore();
            } else {
                View footView = View.inflate(this, R.layout.item_foot_more, null);
                ProgressBar progressBar = footView.findViewById(R.id.pgb_load_more);
                progressBar.setIndeterminateTintList(getResources().getColorStateList(R.color.colorPrimary));
                adapter.setMore(footView, this);
                footerAdded = true;
            }
            loadingMore = true;
        } else if (footerAdded && !adapter.getAllData().isEmpty()) {
            adapter.stopMore();
            loadingMore = false;
        }
    }
}
