/*
 * Lists anchors of one type in a two-column grid, filtered by a horizontal row of selectable
 * countries. On lazy load it calls the presenter's loadPrivateVideos with the current language
 * code. showTranslations builds the country row, selects the first entry and requests its anchors,
 * and the results arrive through showAnchors. Pull-to-refresh and country taps reload from
 * scratch, while load-more appends for the same country; selectedCountryType carries the chosen
 * country between these paths. Tapping an anchor opens its detail screen and logs an event named
 * after anchorType and the selected country.
 */
package com.valtabex.android.main.mvp.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.SizeUtils;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.valtabex.android.R;
import com.valtabex.android.main.app.analytics.AnalyticsManager;
import com.valtabex.android.main.app.n.LanguageManager;
import com.valtabex.android.main.app.utils.MessageUtils;
import com.valtabex.android.main.contract.AnchorListView;
import com.valtabex.android.main.di.LangAnchorsComponent;
import com.valtabex.android.main.di.LangAnchorsFragmentComponentImpl;
import com.valtabex.android.main.mvp.model.entity.Anchors;
import com.valtabex.android.main.mvp.model.entity.VideoChatCountryEntity;
import com.valtabex.android.main.mvp.presenter.LangAnchorsPresenter;
import com.valtabex.android.main.mvp.ui.activity.AnchorDetailActivity;
import com.valtabex.android.main.mvp.ui.adapter.VideoChatAdapter;
import com.valtabex.android.main.mvp.ui.adapter.VideoChatCountryAdapter;
import com.valtabex.android.main.mvp.ui.widget.adapter.RecyclerArrayAdapter;
import com.valtabex.android.main.mvp.ui.widget.decoration.SpaceDecoration;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

public class LangAnchorsFragment extends BaseV2Fragment<LangAnchorsPresenter> implements AnchorListView, SwipeRefreshLayout.OnRefreshListener, RecyclerArrayAdapter.OnItemClickListener {


    /**
     * Set by newInstance and passed to every loadAnchors call; 0 selects the hot analytics event
     * names, and any other value selects the new ones.
     */
    int anchorType;

    public static LangAnchorsFragment newInstance(int type) {
        LangAnchorsFragment ff = new LangAnchorsFragment();
        ff.anchorType = type;
        return ff;
    }

    @BindView(R.id.recyclerView_country)
    RecyclerView recyclerView_country;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.txt_empty)
    TextView txtEmpty;

    /**
     * Created in initRecyclerViews; showAnchors and onItemClick use it, so initData must have run
     * first.
     */
    private VideoChatAdapter anchorAdapter;


    /**
     * 国家选择
     */
    private int selectedCountryType = 0;


    private void initRecyclerViews() {
        // initialize swipe layout
        swipeRefreshLayout.setOnRefreshListener(this);
        swipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.colorPrimary));

        // recyclerView decoration
        SpaceDecoration itemDecoration = new SpaceDecoration(SizeUtils.dp2px(7));
        itemDecoration.setPaddingEdgeSide(true);
        recyclerView.addItemDecoration(itemDecoration);

        anchorAdapter = new VideoChatAdapter(getContext());
        anchorAdapter.setOnItemClickListener(this);

        recyclerView.setAdapter(anchorAdapter);

        // recyclerView structure
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 2);
        // Each item takes one of the two columns except the last adapter position, which spans
        // both. For example, with 5 items, positions 0 to 3 sit in pairs and position 4 fills a
        // whole row.
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                if (position == recyclerView.getAdapter().getItemCount() - 1) {
                    return 2;
                } else {
                    return 1;
                }
            }
        });
        ArmsUtils.configRecyclerView(recyclerView, gridLayoutManager);
    }


    @Override
    public void onLoadMore() {
        // Passes false to append the next page, using the stored type and country.
        mPresenter.loadAnchors(false, anchorType, selectedCountryType);
    }

    @Override
    public void showTranslations(Map<String, String> translations) {
        // Creates one country entity per map entry, in the map's iteration order; only the first
        // entry starts out selected.
        List<VideoChatCountryEntity> entities = new ArrayList<>();
        int i = 0;
        for (Map.Entry<String, String> entry : translations.entrySet()) {
            // A key that is not a number falls back to type 0: "12" gives 12, but "en" gives 0.
            Integer key = StringsKt.toIntOrNull(entry.getKey());
            if (key == null) {
                key = 0;
            }
            entities.add(new VideoChatCountryEntity(key, entry.getValue(), i == 0));
            i++;

        }

        VideoChatCountryAdapter adapter = new VideoChatCountryAdapter(getContext());
        adapter.addAll(entities);
        adapter.setOnItemClickListener(position -> {
            // Negative positions are ignored.
            if (position < 0) {
                return;
            }
            VideoChatCountryEntity entity = adapter.getItem(position);
            // Tapping the country that is already selected does nothing.
            if (!entity.is_select()) {
                // deselect the previously selected country
                int old = CollectionsKt.indexOfFirst(adapter.getAllData(), new SelectedCountryFilter(this));
                // indexOfFirst returns -1 when no entry matches, so an old selection is cleared
                // only when one is found.
                if (old != -1) {
                    adapter.getItem(old).set_select(false);
                    adapter.notifyItemChanged(old);
                }
                // Always sets the flag to true, since this branch runs only for an unselected
                // entry.
                entity.set_select(!entity.is_select());
                selectedCountryType = entity.getType();
                adapter.notifyItemChanged(position);
                // true clears the anchor list before the new country's results are added.
                mPresenter.loadAnchors(true, anchorType, entity.getType());

            }

        });

        recyclerView_country.setAdapter(adapter);
        // The country row scrolls horizontally.
        ArmsUtils.configRecyclerView(recyclerView_country, new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));

        // With no countries the row is not shown and nothing loads; otherwise the first country
        // loads. selectedCountryType starts as the first country's type until a tap changes it.
        if (!adapter.getAllData().isEmpty()) {
            recyclerView_country.setVisibility(View.VISIBLE);
            selectedCountryType = adapter.getItem(0).getType();
            mPresenter.loadAnchors(true, anchorType, adapter.getItem(0).getType());
        }
    }

    @Override
    public void showAnchors(boolean pullToRefresh, List<Anchors> anchors) {
        // A refresh replaces the list; otherwise the page is appended.
        if (pullToRefresh) {
            anchorAdapter.clear();
        }
        anchorAdapter.addAll(anchors);
        // The footer state depends only on whether this page brought any items; a null or empty
        // list counts as none.
        updateFooter(anchors != null && !anchors.isEmpty(), anchorAdapter);

        // The empty text appears only when a refresh leaves no anchors; showLoading hides it
        // again.
        if (pullToRefresh && anchorAdapter.getAllData().isEmpty()) {
            txtEmpty.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void hideLoading() {
        swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    protected void onLazyLoad() {
        mPresenter.loadPrivateVideos(LanguageManager.getInstance().getLanguageCode());


        // anchorType 0 logs the hot view event and any other value logs the new view event;
        // onShown logs the same event.
        AnalyticsManager.getInstance().trackEvent(anchorType == 0 ? "videochat_hot_view_event" : "videochat_new_view_event");
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        initRecyclerViews();
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_lang_anchors, container, false);
    }

    @Override
    protected void onShown() {
        AnalyticsManager.getInstance().trackEvent(anchorType == 0 ? "videochat_hot_view_event" : "videochat_new_view_event");
    }

    @Override
    public void killMyself() {

    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void onItemClick(int position) {
        // Negative positions are ignored.
        if (position < 0) {
            return;
        }
        Anchors entity = anchorAdapter.getItem(position);
        // Copies the anchor's profile fields into extras for AnchorDetailActivity.
        Intent i = new Intent(getActivity(), AnchorDetailActivity.class);
        i.putExtra("id", entity.getId());
        i.putExtra("nick_name", entity.getNick_name());
        i.putExtra("portrait", entity.getPortrait());
        i.putExtra("age", entity.getAge());
        i.putExtra("nationality", entity.getNationality());
        i.putExtra("about_me", entity.getAbout_me());
        i.putExtra("online", entity.getOnline());
        i.putExtra("gender", entity.getGender());
        getActivity().startActivity(i);


        // The event name ends with the selected country type: anchorType 0 with country 3 gives
        // videchat_hot_item_click3.
        AnalyticsManager.getInstance().trackEvent(anchorType == 0 ? "videchat_hot_item_click" + selectedCountryType : "videchat_new_item_click" + selectedCountryType);


    }

    @Override
    public void onRefresh() {
        // Reloads with the stored country type.
        mPresenter.loadAnchors(true, anchorType, selectedCountryType);
    }

    @Override
    public void setData(@Nullable Object data) {

    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Builds the DI component from the app component with this fragment as the module, then
        // injects into this fragment.
        LangAnchorsComponent.Builder builder = LangAnchorsFragmentComponentImpl.builder();
        builder.withAppComponent(appComponent);
        builder.withModule(this);
        builder.build().inject(this);
    }


    @Override
    public void showLoading() {
        // Hides the empty text before a load so an old empty message does not stay over new
        // results.
        txtEmpty.setVisibility(View.GONE);
        swipeRefreshLayout.setRefreshing(true);
    }

    @Override
    public void showMessage(@NonNull String message) {
        // Rejects a null message, then shows it as a toast on the host activity.
        Preconditions.checkNotNull(message);
        MessageUtils.showToast(getActivity(), message);
    }
}
