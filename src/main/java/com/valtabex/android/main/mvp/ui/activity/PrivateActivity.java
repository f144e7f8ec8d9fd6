/*
 * Screen that lists the user's private photos and videos in two tabs, opens each item full-size,
 * and runs the pick, upload and delete flows. The radio group picks which list the presenter
 * loads: 0 for the under-review tab and 1 for the other. The presenter answers through the
 * PrivateVideoView callbacks, which fill the adapter, toggle the empty text and show dialogs. The
 * add button and both upload paths (the bottom sheet, the picker, then onActivityResult) end in
 * presenter calls that carry the same 0/1 tab or media codes.
 */
package com.valtabex.android.main.mvp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.valtabex.android.R;
import com.valtabex.android.main.contract.PrivateVideoView;
import com.valtabex.android.main.di.PrivateComponent;
import com.valtabex.android.main.mvp.model.entity.PrivateVideo;
import com.valtabex.android.main.mvp.presenter.PrivatePresenter;
import com.valtabex.android.main.mvp.ui.adapter.UploadPrivateAdapter;
import com.valtabex.android.main.mvp.ui.dailog.CommonDailog;
import com.valtabex.android.main.mvp.ui.dailog.DialogHelper;
import com.valtabex.android.main.mvp.ui.listener.ItemActionListener;
import com.valtabex.android.main.mvp.ui.widget.adapter.RecyclerArrayAdapter;
import com.valtabex.android.main.mvp.ui.widget.decoration.SpaceDecoration;

import java.io.File;
import java.util.List;

import me.panpf.sketch.SketchImageView;

import net.moyokoo.diooto.Diooto;
import net.moyokoo.diooto.config.DiootoConfig;

public class PrivateActivity extends BaseV2Activity<PrivatePresenter> implements PrivateVideoView,
        RecyclerArrayAdapter.OnItemClickListener, ItemActionListener<PrivateVideo> {
    @BindView(R.id.rect_list_private_media)
    RecyclerView rectListPrivateMedia;
    @BindView(R.id.rl_add_private)
    View rlAddPrivate;
    @BindView(R.id.txt_empty)
    TextView emptyTxt;

    @BindView(R.id.rg_upload_private)
    RadioGroup titleRg;

    /**
     * Backs the list. Positions from clicks and from the delete flow index into its current data.
     */
    private UploadPrivateAdapter adapter;
    /**
     * Shared by showLoading and setPrivateVideoCount. Each call overwrites it, so hideLoading
     * dismisses only the most recently shown dialog.
     */
    private DialogFragment loadingDialog;
    RecyclerView.LayoutManager layoutManager;

    private void showMedia(PrivateVideo media) {
        if (media.getSrc() == null) {
            return;
        }
        switch (media.getType()) {
            case 0: {
                Diooto builder =
                        new Diooto(this);
                builder.position(0);
                builder.urls(media.getSrc());
                builder.type(DiootoConfig.PHOTO);
                builder.fullscreen(true);
                builder.b(0);
                // The viewer is given the RecyclerView as the view it animates from, with position
                // 0 because only a single url is passed.
                builder.views(rectListPrivateMedia);
                builder.loadPhotoBeforeShowBigImage(new Diooto.OnLoadPhotoBeforeShowBigImageListener() {
                    @Override
                    public void loadView(SketchImageView imageView, int position) {
                        imageView.displayImage(media.getSrc());
                        // Returning false leaves the long click unconsumed, so the image view's
                        // default long-press handling still applies.
                        imageView.setOnLongClickListener(new View.OnLongClickListener() {
                            @Override
                            public boolean onLongClick(View v) {
                                return false;
                            }
                        });
                    }
                });
                builder.start();
            }
            break;
            case 1: {
                // The src string is parsed as-is. For example, an http url opens in a streaming
                // player, and a file path with no scheme yields a Uri with no scheme.
                Uri mediaUri = Uri.parse(media.getSrc());
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setDataAndType(mediaUri, "video/*");
                startActivity(intent);
            }
            break;
        }
    }

    /**
     * Must run after view binding, because it configures the bound RecyclerView and RadioGroup.
     * The adapter gets this activity both as its context and as its item-action listener, and that
     * listener role is how showDeleteDialog is reached.
     */
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        adapter = new UploadPrivateAdapter(this, this);
        adapter.setOnItemClickListener(this);
        // A 15dp gap is converted to pixels for the current density. With include-edge on, the
        // outer edges of the list also get the gap.
        SpaceDecoration decoration = new SpaceDecoration(SizeUtils.dp2px(15));
        decoration.setIncludeEdge(true);
        rectListPrivateMedia.addItemDecoration(decoration);
        rectListPrivateMedia.setLayoutManager(layoutManager);
        rectListPrivateMedia.setAdapter(adapter);
        // Changing tabs reloads that tab's list with false, the same flag the initial load in this
        // method passes.
        titleRg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_upload_private_show:
                        mPresenter.loadVideoList(1, false);
                        break;
                    case R.id.rb_upload_private_under_review:
                        mPresenter.loadVideoList(0, false);
                        break;
                    default:
                        break;
                }
            }
        });
        // Whichever button is checked when the screen opens decides the first load. For example,
        // if the under-review button is checked the code is 0, and otherwise 1.
        mPresenter.loadVideos(titleRg.getCheckedRadioButtonId() == R.id.rb_upload_private_under_review ? 0 : 1, false);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_upload_private;
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        PrivateComponent
                .builder()
                .component(appComponent)
                .module(this)
                .build()
                .inject(this);
    }

    @Override
    public void showLoading() {
        loadingDialog = DialogHelper.showLoading(this);
    }

    @Override
    public void hideLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void showError(String msg) {
        new CommonDailog().showMessage(msg);
    }

    @Override
    public void showPrivateVideos(List<PrivateVideo> videoList) {
        // The adapter is emptied and refilled, so each call replaces the list rather than
        // appending to it. The empty text is then judged from what the adapter holds after the
        // fill.
        adapter.clear();
        adapter.addAll(videoList);
        emptyTxt.setVisibility(adapter.getAllData().isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void refreshList() {
        // If that tab was not already selected, check() also fires the listener from initData,
        // which requests list 0 with false before the explicit call below with true.
        titleRg.check(R.id.rb_upload_private_under_review);
        mPresenter.loadVideoList(0, true);
        new CommonDailog().showMessage(getString(R.string.code_success_upload));
    }

    /**
     * Builds a two-button confirm dialog. Cancel only closes it, while Delete sends the item id,
     * the current tab code and the adapter position to the presenter and then closes it.
     */
    @Override
    public void showDeleteDialog(int position, PrivateVideo privateVideo, final View deleteView) {
        QMUIDialog.MessageDialogBuilder builder = new QMUIDialog.MessageDialogBuilder(getActivity());
        builder.setMessage(R.string.do_you_want_del_video_or_phone);
        builder.addAction(R.string.cancel, new QMUIDialogAction.ActionListener() {
            @Override
            public void onClick(QMUIDialog dialog, int index) {
                dialog.dismiss();
            }
        });
        builder.addAction(0, R.string.delete, QMUIDialogAction.ACTION_PROP_NEGATIVE, new QMUIDialogAction.ActionListener() {
            @Override
            public void onClick(QMUIDialog dialog, int index) {
                // The tab code is read when the user taps Delete, not when the dialog opens. A tab
                // switch in between therefore changes the code that is sent.
                mPresenter.deleteVideo(privateVideo.getId(), titleRg.getCheckedRadioButtonId() == R.id.rb_upload_private_under_review ? 0 : 1, position);
                dialog.dismiss();
            }
        });
        builder.create(R.style.DialogTheme2).show();
    }

    @Override
    public void killMyself() {
        finish();
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    /**
     * Despite its name, this removes the adapter entry at index count. The presenter supplies the
     * position, for example the one passed to deleteVideo.
     */
    @Override
    public void showVideoCount(int count) {
        adapter.remove(count);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 101: video picked, 102: photo picked
        if (requestCode == 101 || requestCode == 102) {
            // PictureSelector reads the picked items out of the result intent. An empty list, for
            // example when the user backs out, ends here without an upload.
            List<LocalMedia> result = PictureSelector.obtainMultipleResult(data);
            if (result.isEmpty()) {
                return;
            }
            LocalMedia media = result.get(0);
            if (mPresenter != null && !TextUtils.isEmpty(media.getPath())) {
                // Maps the request code onto the same media codes that showMedia uses. For
                // example, 102 (photo) sends 0 and 101 (video) sends 1. Uploading is skipped if
                // the presenter is gone or the path is empty.
                mPresenter.uploadFile(
                        requestCode == 102 ? 0 : 1,
                        new File(media.getPath()));
            }
        }
    }


    /**
     * Request code 101 opens a video-only gallery, and any other code opens images only. Exactly
     * one item can be picked, with no camera, crop, compression or GIFs, and the result comes back
     * to onActivityResult under the same request code.
     */
    private void openPictureSelector(int requestCode) {
        PictureSelector.create(this)
                .openGallery(requestCode == 101 ? PictureMimeType.ofVideo() : PictureMimeType.ofImage())
                .maxSelectNum(1)
                .minSelectNum(1)
                .imageSpanCount(4)
                .selectionMode(1)
                .previewImage(true)
                .isCamera(false)
                .isZoomAnim(false)
                .enableCrop(false)
                .compress(false)
                .synOrAsy(true)
                .compressSavePath(getCacheDir().getPath())
                .glideOverride(160, 160)
                .isGif(false)
                .forResult(requestCode);
    }

    /**
     * The layout is inflated without a parent and bound through UploadViewHolder. The dialog is
     * shown before its window is adjusted, so the decor view and window attributes it changes
     * belong to the live dialog.
     */
    public void showUploadDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.FullScreenDialog);
        View view = LayoutInflater.from(this)
                .inflate(R.layout.layout_dialog_upload_private, null, false);
        builder.setView(view);
        UploadViewHolder viewHolder = new UploadViewHolder(view);
        AlertDialog dialog = builder.show();
        Window dialogWindow = dialog.getWindow();
        View decorView = dialogWindow.getDecorView();
        // Removing the decor padding and setting the width to match the parent, the height to wrap
        // and the gravity to bottom make the dialog a full-width sheet anchored to the screen
        // bottom.
        decorView.setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams params = dialogWindow.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setWindowAnimations(R.style.dialog_style);
        dialogWindow.setGravity(Gravity.BOTTOM);
        // Each choice closes the sheet first and then opens the picker with the request code that
        // onActivityResult later uses to tell video from photo.
        viewHolder.rlUploadVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                openPictureSelector(101);
            }
        });
        viewHolder.rlUploadPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                openPictureSelector(102);
            }
        });
        viewHolder.rlCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    @Override
    public void onItemClick(int position) {
        LogUtils.eTag(TAG, "onItemClick pos:" + position);
        // A negative position, such as -1 for an item no longer in the list, is ignored before the
        // adapter is indexed.
        if (position < 0) return;
        PrivateVideo video = adapter.getItem(position);
        showMedia(video);
    }

    @Override
    protected void centerTitle() {
        super.centerTitle();
        titleView.setText(getString(R.string.unlock_private_and));
    }

    /**
     * Shows a cancelable loading dialog labelled by media code, for example 1 shows the
     * upload_video text and 0 the upload_photo text. Any other code returns without showing
     * anything and leaves loadingDialog unchanged.
     */
    @Override
    public void setPrivateVideoCount(int count) {
        int res = 0;
        switch (count) {
            case 0:
                res = R.string.upload_photo;
                break;
            case 1:
                res = R.string.upload_video;
                break;
            default:
                return;
        }
        loadingDialog = DialogHelper.showLoading(PrivateActivity.this, getString(res), true);
    }

    /**
     * Acts as a limit check before uploading. With count 9 or more the limit message is shown, and
     * with count 8 the upload sheet opens.
     */
    @Override
    public void removeVideo(int count) {
        if (count >= 9) {
            new CommonDailog().showMessage(getString(R.string.you_can_only_max_nine_video_or_phone));
        } else {
            showUploadDialog();
        }
    }

    /**
     * Holds the three choice rows of the upload sheet. It is built fresh for each sheet shown, and
     * bind fills its fields from the inflated view.
     */
    static class UploadViewHolder {
        @BindView(R.id.rl_upload_video)
        RelativeLayout rlUploadVideo;
        @BindView(R.id.rl_upload_photo)
        RelativeLayout rlUploadPhoto;
        @BindView(R.id.rl_cancel)
        RelativeLayout rlCancel;

        UploadViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * The add button asks the presenter to load the current tab with true, where initData passes
     * false. The code is 0 for under review and 1 otherwise.
     */
    @OnClick({R.id.rl_add_private})
    public void onViewClicked(View view) {
        mPresenter.loadVideos(titleRg.getCheckedRadioButtonId() == R.id.rb_upload_private_under_review ? 0 : 1, true);
    }
}
