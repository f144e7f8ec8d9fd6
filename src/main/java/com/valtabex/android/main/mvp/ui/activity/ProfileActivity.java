/*
 * Shows the signed-in user's profile from values stored in SPStaticUtils and lets the user edit
 * each field. Text fields are edited in TextInputActivity or SelectCountryActivity, started for a
 * result. onActivityResult maps each request code to a profile key and passes the new text to the
 * presenter's updateProfile. The portrait follows a chain of results: camera (101) or album (102),
 * then crop (103), which writes to the shared photoFile, then uploadPortrait with that file. The
 * presenter reports back through showLoginResult, which re-renders the stored values and hides the
 * progress dialog that each edit opened. photoFile is set in initData and must exist before any
 * camera, crop or upload step reads it.
 */
package com.valtabex.android.main.mvp.ui.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AlertDialog;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.SPStaticUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.http.imageloader.glide.ImageConfigImpl;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.makeramen.roundedimageview.RoundedImageView;
import com.valtabex.android.R;
import com.valtabex.android.main.app.utils.MessageUtils;
import com.valtabex.android.main.contract.LoginView;
import com.valtabex.android.main.di.ProfileComponent;
import com.valtabex.android.main.mvp.presenter.ProfilePresenter;
import com.valtabex.android.main.mvp.ui.dailog.CommonDailog;

import timber.log.Timber;

import java.io.File;
import java.util.Calendar;

import javax.inject.Inject;

public class ProfileActivity extends BaseV2Activity<ProfilePresenter> implements LoginView {

    @BindView(R.id.toolbar_title_template_one)
    TextView toolbarTitleTemplateOne;
    @BindView(R.id.tv_nickname)
    TextView tvNickname;
    @BindView(R.id.tv_gender)
    TextView tvGender;
    @BindView(R.id.tv_about_me)
    TextView tvAboutMe;
    @BindView(R.id.tv_greeting)
    TextView tvGreeting;
    @BindView(R.id.tv_country)
    TextView tvCountry;
    @BindView(R.id.iv_header)
    RoundedImageView ivHeader;
    @BindView(R.id.tv_birthday)
    TextView tvBirthday;
    @BindView(R.id.iv_country_icon)
    ImageView ivCountryIcon;

    @Inject
    ImageLoader imageLoader;

    /**
     * Created on the first showProgress call and reused afterwards, so hideProgress always targets
     * the one dialog that may be showing.
     */
    private ProgressDialog progressDialog;
    /**
     * The single temp image path. The camera writes the photo here, the crop app overwrites it
     * with the cropped result, and the same file is uploaded and shown. It is null until initData
     * runs.
     */
    private File photoFile;

    /**
     * Renders the profile from stored keys only, never from the views. A user_gender of 1 shows
     * female; any other value, including the default returned for a missing key, shows male.
     */
    private void refreshProfile() {
        tvNickname.setText(SPStaticUtils.getString("user_name"));
        tvGender.setText(SPStaticUtils.getInt("user_gender") == 1 ? R.string.female : R.string.male);
        tvAboutMe.setText(SPStaticUtils.getString("user_about_me"));
        tvGreeting.setText(SPStaticUtils.getString("user_greeting"));
        tvCountry.setText(SPStaticUtils.getString("user_nationality"));
        tvBirthday.setText(SPStaticUtils.getString("user_brithday"));
        // The default portrait drawable is shown while loading and whenever the stored URL is
        // empty or fails to load. imageLoader must already be injected when this runs.
        imageLoader.loadImage(this, ImageConfigImpl.builder()
                .url(SPStaticUtils.getString("user_portrait"))
                .errorPic(R.drawable.me_img_default_portrait)
                .placeholder(R.drawable.me_img_default_portrait)
                .imageView(ivHeader)
                .build());
    }

    private void openCamera() {
        Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
        Uri photoUri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // Without this grant the camera app cannot write to the content URI.
            intent.setFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            photoUri = FileProvider.getUriForFile(this,
                    getPackageName() + ".v4.FileProvider",
                    photoFile);
        } else {
            photoUri = Uri.fromFile(photoFile);
        }
        intent.putExtra(MediaStore
                .EXTRA_OUTPUT, photoUri);
        startActivityForResult(intent, 101);
    }

    /**
     * Starts a square crop (aspect 1:1, output width and height both the screen width) with
     * request code 103. The output goes to photoFile as a JPEG. showCamera is true only for the
     * FileProvider URI of the captured photo, which the crop app must be granted access to. Album
     * URIs come from the picker and get no extra flags.
     */
    private void cropPhoto(Uri imgUri, boolean showCamera) {
        Intent intent = new Intent("com.android.camera.action.CROP");//剪切照片
        //申请临时权限
        if (showCamera) {
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION |
                    Intent.FLAG_GRANT_WRITE_URI_PERMISSION);//授权
        }
        intent.setDataAndType(imgUri, "image/*");// 数据源 和数据类型
        intent.putExtra("crop", "true");// 设置可剪切
        intent.putExtra("aspectX", 1);// 宽高比例
        intent.putExtra("aspectY", 1);// 宽高比例
        intent.putExtra("outputX", ScreenUtils.getScreenWidth());//输出宽度
        intent.putExtra("outputY", ScreenUtils.getScreenWidth());//输出高度
        // With return-data false the result is read from the EXTRA_OUTPUT file, not from a bitmap
        // in the result intent.
        intent.putExtra("return-data", false);//不使用传输的数据
        intent.putExtra(MediaStore.EXTRA_OUTPUT, //指定临时文件输出地址
                Uri.parse("file://" + photoFile.getPath()));
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        // startActivityForResult throws when no installed app handles the crop action. The
        // exception is only printed, so the portrait flow simply stops.
        try {
            startActivityForResult(intent, 103);//不接收剪辑后系统的数据
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Presenter callback after a profile update or upload. On success the view is redrawn from
     * storage. The progress dialog is hidden on both paths. The extra dialog appears only when
     * success comes with a non-null error string and user_type is 1.
     */
    @Override
    public void showLoginResult(boolean success, String error) {
        if (success) {
            refreshProfile();
            hideProgress();
            if (error != null && SPStaticUtils.getInt("user_type", 0) == 1) {
                CommonDailog dailog = new CommonDailog();
                dailog.showMessage(getString(R.string.code_success_upload));
            }
        } else {
            hideProgress();
        }
    }

    /**
     * Handles permission request code 104. Only grantResults[0] is read, so the array must hold at
     * least one entry or this throws ArrayIndexOutOfBoundsException.
     */
    @SuppressLint("WrongConstant")
    private void onRequestCameraPermissionResult(int requestCode, int[] grantResults) {
        if (grantResults[0] != PackageManager.PERMISSION_GRANTED) {
            Timber.i("OPEN_CANMER");
        }
        openCamera();
    }


    /**
     * Calling this again while the dialog is up only replaces the message on the same dialog.
     * Because it is cancelable, the user can dismiss it with back.
     */
    public void showProgress(String msg) {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        }
        progressDialog.setMessage(msg);
        progressDialog.setCancelable(true);
        progressDialog.show();
    }

    /**
     * Does nothing if the dialog was never created or is already hidden.
     */
    public void hideProgress() {
        if (progressDialog != null) {
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        }
    }


    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        ProfileComponent.Builder builder = ProfileComponent.builder();
        builder.appComponent(appComponent);
        builder.module(this);
        builder.build().inject(this);
    }

    /**
     * Runs after the views are bound. It fixes the photoFile path in the external storage root,
     * then renders the profile.
     */
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        photoFile = new File(Environment.getExternalStorageDirectory().getPath(), "valtabex_temp.jpg");
        toolbarTitleTemplateOne.setText(getString(R.string.title_activity_profile));
        // A user_type of 1 hides the country icon. The same check in onViewClicked blocks country
        // editing for that user type.
        if (SPStaticUtils.getInt("user_type", 0) != 1) {
            ivCountryIcon.setVisibility(View.VISIBLE);
        } else {
            ivCountryIcon.setVisibility(View.INVISIBLE);
        }
        refreshProfile();
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_profile;
    }

    @Override
    public void showMessage(@NonNull String message) {
        // A null message throws here, before it reaches MessageUtils.
        Preconditions.checkNotNull(message);
        MessageUtils.showMessage(this, message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }

    /**
     * These loading hooks do nothing. Progress for this screen goes through showProgress and
     * hideProgress.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    /**
     * Shows the yellow_tip message in a CommonDailog; this activity stays open.
     */
    @Override
    public void navigateHome() {
        CommonDailog dailog = new CommonDailog();
        dailog.showMessage(getString(R.string.yellow_tip));
    }

    /**
     * Shows the portrait source chooser as a full-width dialog pinned to the bottom. Removing the
     * decor view padding lets the MATCH_PARENT width reach the screen edges. Each option requests
     * its permissions through PermissionUtils before launching anything.
     */
    @SuppressLint("WrongConstant")
    public void showPhotoChooser() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.FullScreenDialog);
        View view = LayoutInflater.from(this).inflate(R.layout.layout_dialog_set_header, null, false);
        builder.setView(view);
        ViewHolder viewHolder = new ViewHolder(view);
        AlertDialog dialog = builder.show();
        Window window = dialog.getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setWindowAnimations(R.style.dialog_style);
        window.setGravity(Gravity.BOTTOM);

        // The camera is opened only after CAMERA is granted. On denial nothing happens and the
        // chooser stays open.
        viewHolder.rlTakeAPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PermissionUtils.permission("android.permission.CAMERA")
                        .callback(new PermissionUtils.SimpleCallback() {
                            @Override
                            public void onGranted() {
                                openCamera();
                                dialog.dismiss();
                            }

                            @Override
                            public void onDenied() {

                            }
                        }).request();
            }
        });

        // The dialog is dismissed before the picker starts. Both storage permissions must be
        // granted.
        viewHolder.rlChooseFromAlbum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PermissionUtils.permission("android.permission.READ_EXTERNAL_STORAGE",
                        "android.permission.WRITE_EXTERNAL_STORAGE")
                        .callback(new PermissionUtils.SimpleCallback() {
                            @Override
                            public void onGranted() {
                                dialog.dismiss();
                                pickPhotoFromAlbum();
                            }

                            @Override
                            public void onDenied() {

                            }
                        }).request();
            }
        });
        viewHolder.rlCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Opens an image picker with request code 102. The chosen image arrives as data.getData() in
     * onActivityResult.
     */
    public void pickPhotoFromAlbum() {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");
        startActivityForResult(intent, 102);
    }

    /**
     * Holds the chooser's three rows. The constructor binds them from the inflated dialog view via
     * ButterKnife.
     */
    static class ViewHolder {
        @BindView(R.id.rl_take_a_photo)
        RelativeLayout rlTakeAPhoto;
        @BindView(R.id.rl_choose_from_album)
        RelativeLayout rlChooseFromAlbum;
        @BindView(R.id.rl_cancel)
        RelativeLayout rlCancel;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Fields for a male/female/cancel chooser, filled by its own view binding class when that is
     * constructed with a source view.
     */
    static class ViewHolderMale {
        @BindView(R.id.rl_male)
        RelativeLayout rlMale;
        @BindView(R.id.rl_female)
        RelativeLayout rlFemale;
        @BindView(R.id.rl_cancel)
        RelativeLayout rlCancel;
    }

    /**
     * Dispatches the profile rows. For text edits the request code equals the "type" extra: 0 is
     * about me, 1 is greeting and 2 is nickname. onActivityResult uses the same numbers to pick
     * the profile key to update.
     */
    @OnClick({R.id.ll_portrait, R.id.ll_nickname, R.id.ll_gender, R.id.ll_birthday, R.id.ll_about_me,
            R.id.ll_greeting, R.id.ll_country})
    @SuppressLint("WrongConstant")
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.ll_portrait:
                showPhotoChooser();
                break;
            case R.id.ll_nickname:
                intent = new Intent(this, TextInputActivity.class);
                // The current text is passed in so the editor opens prefilled.
                intent.putExtra("text", tvNickname.getText());
                intent.putExtra("type", 2);
                startActivityForResult(intent, 2);
                break;
            case R.id.ll_about_me:
                intent = new Intent(this, TextInputActivity.class);
                intent.putExtra("text", tvAboutMe.getText());
                intent.putExtra("type", 0);
                startActivityForResult(intent, 0);
                break;
            case R.id.ll_greeting:
                intent = new Intent(this, TextInputActivity.class);
                intent.putExtra("text", tvGreeting.getText());
                intent.putExtra("type", 1);
                startActivityForResult(intent, 1);
                break;
            case R.id.ll_gender:
                break;
            case R.id.ll_birthday:
                showBirthdayPicker(this);
                break;
            // Country selection needs both location permissions and is skipped entirely when
            // user_type is 1. The result returns under request code 202.
            case R.id.ll_country:
                if (SPStaticUtils.getInt("user_type", 0) != 1) {
                    PermissionUtils.permission("android.permission.ACCESS_FINE_LOCATION",
                            "android.permission.ACCESS_COARSE_LOCATION")
                            .callback(new PermissionUtils.SimpleCallback() {
                                @Override
                                public void onGranted() {
                                    Intent intent = new Intent(ProfileActivity.this, SelectCountryActivity.class);
                                    intent.putExtra("text", tvCountry.getText());
                                    startActivityForResult(intent, 202);
                                }

                                @Override
                                public void onDenied() {

                                }
                            }).request();
                }
                break;
        }
    }

    /**
     * Opens a date picker starting at today's date. The chosen date becomes a zero-padded
     * yyyy-MM-dd string sent to the presenter under "birthday". DatePicker months are 0-based,
     * hence the +1: year 1995, month 4, day 7 gives "1995-05-07".
     */
    public void showBirthdayPicker(Activity context) {
        Calendar calendar = Calendar.getInstance();
        DatePickerDialog dialog = new DatePickerDialog(context,
                new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                        String birthday = "";
                        if (month + 1 < 10) {
                            birthday += "0" + (month + 1);
                        } else {
                            birthday += "" + (month + 1);
                        }
                        String day;
                        if (dayOfMonth < 10) {
                            day = "0" + dayOfMonth;
                        } else {
                            day = "" + dayOfMonth;
                        }
                        birthday = year + "-" + birthday + "-" + day;
                        showProgress(getString(R.string.loading));
                        mPresenter.updateProfile("birthday", birthday);
                    }
                }
                , calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)
        );
        dialog.show();
    }


    /**
     * Continues the flows started above. Each request code either starts the next portrait step or
     * sends one edited value to the presenter.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtils.eTag(TAG, "requestCode : " + requestCode + ", resultCode : " + resultCode + ", data:" + data);
        switch (requestCode) {
            case 101:
                //Photo taken with the camera, crop it
                if (resultCode == RESULT_OK) {
                    Uri imgUri;
                    // The camera wrote to photoFile rather than returning data, so the URI is
                    // rebuilt exactly as in openCamera and handed to the crop step with grants.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        imgUri = FileProvider.getUriForFile(this,
                                getPackageName() + ".v4.FileProvider",
                                photoFile);
                    } else {
                        imgUri = Uri.fromFile(photoFile);
                    }
                    cropPhoto(imgUri, true);
                }
                break;
            case 102:
                //Image picked from the photo album, crop it
                if (data != null && resultCode == RESULT_OK) {
                    Uri imgUri = data.getData();
                    cropPhoto(imgUri, false);
                }
                break;
            case 103:
                //Cropped image, upload it
                if (data != null) {
                    LogUtils.e(TAG, "data:" + data.getData() + ", tempFile name:" + photoFile.getName() + ", path:" + photoFile.getPath());
                    showProgress(getString(R.string.upload_photo));
                    mPresenter.uploadPortrait(photoFile);
                    Glide.with(this).load(photoFile).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy
                            .NONE).into(ivHeader);
                    data.getExtras();
                }
                break;
            // Text results carry the edited value as the "text" extra. Codes 0, 1, 2 and 202 map
            // to about_me, greeting, nickname and nationality.
            case 0:
                if (data == null) { return; }
                Bundle extras = data.getExtras();
                if (extras == null) { return; }
                String text = extras.getString("text");
                showProgress(getString(R.string.loading));
                if (text == null) { return; }
                mPresenter.updateProfile("about_me", text);
                break;
            case 1:
                if (data == null) { return; }
                extras = data.getExtras();
                if (extras == null) { return; }
                text = extras.getString("text");
                showProgress(getString(R.string.loading));
                if (text == null) { return; }
                mPresenter.updateProfile("greeting", text);
                break;
            case 2:
                if (data == null) { return; }
                extras = data.getExtras();
                if (extras == null) { return; }
                text = extras.getString("text");
                showProgress(getString(R.string.loading));
                if (text == null) { return; }
                mPresenter.updateProfile("nickname", text);
                break;
            case 202:
                if (data == null) { return; }
                extras = data.getExtras();
                if (extras == null) { return; }
                text = extras.getString("text");
                showProgress(getString(R.string.loading));
                if (text == null) { return; }
                mPresenter.updateProfile("nationality", text);
                break;

        }
    }

    /**
     * Request code 104 goes to the camera permission handler. Every other code is left to the base
     * activity.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            case 104:
                onRequestCameraPermissionResult(requestCode, grantResults);
                break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

}
