/*
 * Offers Google and Facebook sign-in and hands the resulting credential to the presenter, with a
 * fresh random id for each attempt. The Facebook callback is registered in initData. Facebook
 * results reach it only because onActivityResult forwards every non-Google request code to the
 * callback manager, while Google results are read here directly. The presenter reports progress
 * through showLoading and hideLoading, and it signals a stored user through hideProgress, which
 * moves on to the home screen.
 */
package com.valtabex.android.main.mvp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.jess.arms.di.component.AppComponent;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.valtabex.android.R;
import com.valtabex.android.main.app.utils.MessageUtils;
import com.valtabex.android.main.contract.ChatView;
import com.valtabex.android.main.di.LoginComponentImpl;
import com.valtabex.android.main.mvp.presenter.LoginPresenter;
import com.valtabex.android.main.mvp.ui.dailog.DialogHelper;

import java.util.Arrays;
import java.util.UUID;

/**
 * Sign-in with a Google or a Facebook account. The account's token goes to the server through the
 * presenter; once the signed-in user is stored, the home screen opens.
 */
public class LoginActivity extends BaseV2Activity<LoginPresenter> implements ChatView {

    /**
     * Marks Google's sign-in result in onActivityResult. It must differ from the codes Facebook
     * uses, or a Facebook result would be taken for a Google one.
     */
    private static final int REQUEST_GOOGLE_SIGN_IN = 9001;

    RxPermissions permissions;
    private CallbackManager callbackManager;
    private DialogFragment loadingDialog;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        LoginComponentImpl.builder().appComponent(appComponent).view(this).build().inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_login;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // The manager must exist before either button is tapped, since onActivityResult forwards
        // results to it.
        callbackManager = CallbackManager.Factory.create();
        LoginManager.getInstance().registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult result) {
                mPresenter.loginWithFacebook(result.getAccessToken().getToken(), UUID.randomUUID().toString());
            }

            @Override
            public void onCancel() {
            }

            @Override
            public void onError(FacebookException error) {
                showMessage(error.getMessage());
            }
        });
        findViewById(R.id.ll_sign_in_google).setOnClickListener(v -> {
            // Asking for a server auth code makes the signed-in account carry a code meant for the
            // server, and that code, not a token, is what loginWithGoogle receives. The email
            // scope is requested alongside it.
            GoogleSignInOptions options = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                    .requestServerAuthCode(getString(R.string.google_server_client_id))
                    .requestEmail()
                    .build();
            startActivityForResult(GoogleSignIn.getClient(this, options).getSignInIntent(), REQUEST_GOOGLE_SIGN_IN);
        });
        findViewById(R.id.ll_sign_in_facebook).setOnClickListener(v ->
                LoginManager.getInstance().logInWithReadPermissions(this, Arrays.asList("public_profile", "email")));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_GOOGLE_SIGN_IN) {
            // A cancelled sign-in screen does nothing, and only a successful account lookup calls
            // the presenter.
            if (resultCode == RESULT_OK) {
                GoogleSignIn.getSignedInAccountFromIntent(data).addOnSuccessListener(account ->
                        mPresenter.loginWithGoogle(account.getServerAuthCode(), UUID.randomUUID().toString()));
            }
        } else {
            // Every other request code is passed on here, which is how the FacebookCallback above
            // receives its result.
            callbackManager.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    /** Called once the signed-in user has been stored. */
    @Override
    public void hideProgress() {
        // Finishing removes the login screen, so pressing Back from home does not return here.
        startActivity(new Intent(this, HomeActivity.class));
        finish();
    }

    @Override
    public void showLoading() {
        // The null check keeps repeated calls from stacking a second dialog.
        if (loadingDialog == null) {
            loadingDialog = DialogHelper.showLoading(this);
        }
    }

    @Override
    public void hideLoading() {
        if (loadingDialog != null) {
            // Dismissing with state loss avoids an exception if the activity has already saved its
            // state. Clearing the field lets the next showLoading create a new dialog.
            loadingDialog.dismissAllowingStateLoss();
            loadingDialog = null;
        }
    }

    @Override
    public void showMessage(@NonNull String message) {
        MessageUtils.show(this, message);
    }
}
