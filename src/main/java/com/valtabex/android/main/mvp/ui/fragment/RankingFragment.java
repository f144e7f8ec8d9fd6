/*
 * Shows one ranking page. The type is fixed when the fragment is created, and the radio group
 * picks a daily or weekly period. initData wires the list and the type icons, then load asks the
 * presenter for the chosen period, and every change of the radio buttons calls load again. The
 * results come back into showCharmingUsers, which splits them between the three podium slots
 * (filled by showPodium) and the list adapter.
 */
package com.valtabex.android.main.mvp.ui.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.http.imageloader.glide.ImageConfigImpl;
import com.jess.arms.utils.ArmsUtils;
import com.makeramen.roundedimageview.RoundedImageView;
import com.valtabex.android.R;
import com.valtabex.android.main.app.utils.MessageUtils;
import com.valtabex.android.main.contract.CharmingView;
import com.valtabex.android.main.di.RankingComponentImpl;
import com.valtabex.android.main.mvp.model.entity.Charming;
import com.valtabex.android.main.mvp.presenter.RankingPresenter;
import com.valtabex.android.main.mvp.ui.adapter.RankingAdapter;

import java.util.List;

import javax.inject.Inject;

/**
 * One ranking page: type 0 ranks charm (gifts received), type 1 the top givers, daily or weekly
 * as the radio group chooses. The first three stand on the podium, the rest fill the list.
 */
public class RankingFragment extends BaseV2Fragment<RankingPresenter> implements CharmingView {

    /**
     * Key under which newInstance stores the type and getType reads it back.
     */
    private static final String ARG_TYPE = "type";

    @BindView(R.id.rank_list)
    RecyclerView rankList;
    @BindView(R.id.iv_header_first)
    RoundedImageView ivHeaderFirst;
    @BindView(R.id.iv_vip_first)
    ImageView ivVipFirst;
    @BindView(R.id.tv_name_first)
    TextView tvNameFirst;
    @BindView(R.id.tv_value_first)
    TextView tvValueFirst;
    @BindView(R.id.iv_header_second)
    RoundedImageView ivHeaderSecond;
    @BindView(R.id.iv_vip_second)
    ImageView ivVipSecond;
    @BindView(R.id.tv_name_second)
    TextView tvNameSecond;
    @BindView(R.id.tv_value_second)
    TextView tvValueSecond;
    @BindView(R.id.iv_header_third)
    RoundedImageView ivHeaderThird;
    @BindView(R.id.iv_vip_third)
    ImageView ivVipThird;
    @BindView(R.id.tv_name_third)
    TextView tvNameThird;
    @BindView(R.id.tv_value_third)
    TextView tvValueThird;
    @BindView(R.id.img_ranking_first_type)
    ImageView ivFirstType;
    @BindView(R.id.img_ranking_second_type)
    ImageView ivSecondType;
    @BindView(R.id.img_ranking_third_type)
    ImageView ivThirdType;
    @BindView(R.id.rg_ranking)
    RadioGroup rankingRg;
    @Inject
    ImageLoader imageLoader;

    private RankingAdapter adapter;

    /**
     * The type goes into the arguments bundle, which the framework keeps when it re-creates the
     * fragment, so getType still finds it then.
     */
    public static RankingFragment newInstance(int type) {
        RankingFragment fragment = new RankingFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_TYPE, type);
        fragment.setArguments(args);
        return fragment;
    }

    private int getType() {
        // Without arguments the type falls back to 0, the charm ranking.
        return getArguments() == null ? 0 : getArguments().getInt(ARG_TYPE);
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Fills the injected imageLoader that showPodium uses for the podium portraits.
        RankingComponentImpl.builder().setComponent(appComponent).setModule(this).build().inject(this);
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_ranking, container, false);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        adapter = new RankingAdapter(getContext(), getType());
        ArmsUtils.configRecyclerView(rankList, new LinearLayoutManager(getContext()));
        rankList.setAdapter(adapter);
        // Type 0 puts the gift icon beside all three podium values, and any other type gets the
        // giver icon. The type never changes, so this is set only once.
        int typeIcon = getType() == 0 ? R.drawable.rankings_hot_gift : R.drawable.ranking_giver;
        ivFirstType.setImageResource(typeIcon);
        ivSecondType.setImageResource(typeIcon);
        ivThirdType.setImageResource(typeIcon);
        // Each switch between the two buttons reloads for the new period, and the direct call
        // below does the first load.
        rankingRg.setOnCheckedChangeListener((group, checkedId) -> load());
        load();
    }

    /** The left button is the daily ranking (period 0), the right one the weekly (1). */
    private void load() {
        // Any other id, including -1 when no button is checked, gives the daily period 0.
        int period = rankingRg.getCheckedRadioButtonId() == R.id.btn_rank_switch_rgiht ? 1 : 0;
        // Type 0 asks the presenter through loadRankingList and every other type through
        // refreshRankingList, both with the same period.
        if (getType() == 0) {
            mPresenter.loadRankingList(period);
        } else {
            mPresenter.refreshRankingList(period);
        }
    }

    @Override
    public void showCharmingUsers(List<Charming> charmings) {
        // Ranks go by index: with five users, indices 0 to 2 fill the podium and 3 and 4 go to the
        // list.
        showPodium(charmings, 0, ivHeaderFirst, ivVipFirst, tvNameFirst, tvValueFirst);
        showPodium(charmings, 1, ivHeaderSecond, ivVipSecond, tvNameSecond, tvValueSecond);
        showPodium(charmings, 2, ivHeaderThird, ivVipThird, tvNameThird, tvValueThird);
        // Cleared first so a new period replaces the old rows rather than adding to them. With
        // three users or fewer the list stays empty.
        adapter.clear();
        if (charmings.size() > 3) {
            adapter.addAll(charmings.subList(3, charmings.size()));
        }
    }

    private void showPodium(List<Charming> charmings, int index, ImageView header, ImageView vip, TextView name, TextView value) {
        // A missing rank resets the slot, e.g. index 2 when only two users came back, so it
        // doesn't keep the user of an earlier load.
        if (index >= charmings.size()) {
            header.setImageResource(R.drawable.me_img_default_portrait);
            vip.setVisibility(View.GONE);
            name.setText("");
            value.setText("");
            return;
        }
        Charming charming = charmings.get(index);
        // The default portrait shows while the image loads and stays if it fails.
        imageLoader.loadImage(getContext(), ImageConfigImpl.builder().url(charming.getPortrait())
                .placeholder(R.drawable.me_img_default_portrait).errorPic(R.drawable.me_img_default_portrait)
                .imageView(header).build());
        // Set both ways, since the same slot views are reused for every load.
        vip.setVisibility(charming.getVip() ? View.VISIBLE : View.GONE);
        name.setText(charming.getNick_name());
        value.setText(charming.getValue_str());
    }

    @Override
    public void showMessage(@NonNull String message) {
        MessageUtils.show(getActivity(), message);
    }
}
