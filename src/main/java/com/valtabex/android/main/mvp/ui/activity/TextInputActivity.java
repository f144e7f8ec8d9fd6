/*
 * Lets the user edit one text value passed in the starting intent and hands the trimmed result
 * back to the caller. initData reads the "type" extra once, picks the title from it and pre-fills
 * the field. The done click reads that same stored type to decide whether an empty value is
 * allowed, then sets RESULT_OK with the text and finishes.
 */
package com.valtabex.android.main.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.valtabex.android.R;
import com.valtabex.android.main.app.utils.MessageUtils;
import com.valtabex.android.main.contract.ProfileView;
import com.valtabex.android.main.di.TextInputActivityComponentImpl;
import com.valtabex.android.main.mvp.presenter.TextInputPresenter;

/**
 * Edits one text of the profile. The extra "text" is the current value and "type" says which one
 * it is (0 about me, 1 greeting, 2 nickname); done returns the edited text as the result extra
 * "text". A nickname cannot be empty.
 */
public class TextInputActivity extends BaseV2Activity<TextInputPresenter> implements ProfileView {

    @BindView(R.id.edt_text)
    EditText edtText;

    /**
     * Set once in initData and read again on done. Any value other than 0, 1 or 2 leaves the title
     * unchanged and allows an empty result.
     */
    private int type;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        TextInputActivityComponentImpl.builder()
                .withAppComponent(appComponent)
                .withModule(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_text_input;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        type = getIntent().getIntExtra("type", 0);
        // A type outside 0 to 2 matches no case, so the title keeps whatever text it already had.
        switch (type) {
            case 0:
                titleView.setText(R.string.about_me);
                break;
            case 1:
                titleView.setText(R.string.greeting);
                break;
            case 2:
                titleView.setText(R.string.nickname);
                break;
        }
        // A missing extra leaves the field empty.
        CharSequence text = getIntent().getCharSequenceExtra("text");
        if (text != null) {
            edtText.setText(text);
            // Puts the cursor after the last character so typing appends; a 5-character nickname
            // gets the cursor at 5.
            edtText.setSelection(edtText.length());
        }
    }

    @OnClick({R.id.bt_done})
    public void onViewClicked(View view) {
        // Trimming means a value made only of spaces counts as empty, so such a nickname is
        // refused, and surrounding spaces never reach the caller.
        String text = edtText.getText().toString().trim();
        if (type == 2 && TextUtils.isEmpty(text)) {
            showMessage(getString(R.string.nickname_can_not_be_empty));
            // Returning here keeps the screen open with the user's input, and no result is set.
            return;
        }
        Intent data = new Intent();
        data.putExtra("text", text);
        // RESULT_OK with the "text" extra is set only on this path.
        setResult(RESULT_OK, data);
        finish();
    }

    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        MessageUtils.show(this, message);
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
}
