/*
 * Wraps a prebuilt Dialog in a retained DialogFragment so it is shown and removed through a
 * FragmentManager. The shared DialogFragmentManager registry stops the same tag from being shown
 * twice. show records the tag before committing, and onDismiss removes it and notifies the
 * DialogCallback, so the tag is free again once its dialog closes. The dismissed flag is set by
 * dismissAllowingStateLoss and onDestroyView and cleared in onStart when a dialog exists; it keeps
 * dismiss from acting twice.
 */
package com.valtabex.android.main.mvp.ui.dailog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.valtabex.android.main.app.analytics.AnalyticsManager;
import com.valtabex.android.main.mvp.ui.listener.DialogCallback;

public class BaseDialogFragment extends DialogFragment {
    private Dialog dialog;
    private DialogCallback listener;
    /**
     * True after a dismissal or after the view was destroyed; onStart resets it to false when a
     * dialog exists.
     */
    private boolean dismissed = false;
    /**
     * Set only when show gets past its guards; onDismiss hands it to removeTag.
     */
    private String tag;


    /**
     * The Dialog and the listener live only in fields, not in the Bundle; the Dialog belongs to
     * the current activity, so onStop dismisses the fragment on a configuration change.
     */
    public static BaseDialogFragment newInstance(Dialog dialog, DialogCallback listener) {
        Bundle args = new Bundle();
        BaseDialogFragment fragment = new BaseDialogFragment();
        fragment.dialog = dialog;
        fragment.listener = listener;
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void dismiss() {
        // A null FragmentManager means the fragment is not attached, so an event is recorded and
        // nothing is dismissed.
        FragmentManager fragmentManager = getFragmentManager();
        if (fragmentManager == null) {
            AnalyticsManager.getInstance().trackEvent("fragmetmanager_is_null");
            return;
        }
        // Repeated calls after a dismissal do nothing.
        if (dismissed) {
            return;
        }
        dismissAllowingStateLoss();
    }

    @Override
    public void dismissAllowingStateLoss() {
        super.dismissAllowingStateLoss();
        dismissed = true;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Retaining the instance keeps the dialog and listener fields, which are not in the
        // Bundle, across a recreation of the host.
        setRetainInstance(true);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // With no prebuilt Dialog, the default DialogFragment dialog is used instead.
        if (dialog == null) {
            return super.onCreateDialog(savedInstanceState);
        }
        return dialog;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        dismissed = true;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Freeing the tag here lets a later show with the same tag go through.
        DialogFragmentManager.getInstance().removeTag(tag);
        if (listener != null) {
            listener.onDismiss();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() != null) {
            dismissed = false;
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // The prebuilt Dialog is bound to this activity and cannot be shown in a recreated one.
        if (getActivity() != null && getActivity().isChangingConfigurations()) {
            dismissAllowingStateLoss();
        }
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        // Any one of three cases makes show a no-op: the tag is already registered, the manager
        // already holds a fragment with that tag, or this fragment is already added.
        if (DialogFragmentManager.getInstance().hasTag(tag)) {
            return;
        }
        FragmentTransaction ft = manager.beginTransaction();
        if (manager.findFragmentByTag(tag) != null) {
            return;
        }
        if (isAdded()) {
            return;
        }
        this.tag = tag;
        DialogFragmentManager.getInstance().addTag(tag);
        ft.add(this, tag);
        // commitAllowingStateLoss lets the dialog be added even after the host has saved its
        // state.
        ft.commitAllowingStateLoss();
    }


}
