/*
 * Binds the eight view fields of a FeedItemHolder to children of a row view by resource id and
 * clears them again later. The constructor looks up each id under source and casts the view to the
 * field's declared type. A missing view, or one of another type, raises an IllegalStateException
 * whose message names the field, such as "field 'tvLike'". unbind() may run only once; after it,
 * all eight fields on the holder are null.
 */
package com.valtabex.android.main.mvp.ui.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.valtabex.android.R;

public class FeedItemHolder_ViewBinding implements Unbinder {
  private FeedItemHolder target;

  @UiThread
  public FeedItemHolder_ViewBinding(FeedItemHolder target, View source) {
    // The target is kept so that unbind() can later reach the same holder whose fields it must
    // clear.
    this.target = target;

    target.ivHeader = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'ivHeader'", RoundedImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.rectListPrivateVideo = Utils.findRequiredViewAsType(source, R.id.rect_list_private_video, "field 'rectListPrivateVideo'", RecyclerView.class);
    target.tvTimeAgo = Utils.findRequiredViewAsType(source, R.id.tv_time_ago, "field 'tvTimeAgo'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.ivFeedHeart = Utils.findRequiredViewAsType(source, R.id.iv_feed_heart, "field 'ivFeedHeart'", ImageView.class);
    target.tvLike = Utils.findRequiredViewAsType(source, R.id.tv_like, "field 'tvLike'", TextView.class);
    target.llFeedLike = Utils.findRequiredViewAsType(source, R.id.ll_feed_like, "field 'llFeedLike'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FeedItemHolder target = this.target;
    // The first call nulls target, so a second call throws here instead of silently releasing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHeader = null;
    target.tvName = null;
    target.rectListPrivateVideo = null;
    target.tvTimeAgo = null;
    target.tvContent = null;
    target.ivFeedHeart = null;
    target.tvLike = null;
    target.llFeedLike = null;
  }
}
