/**
 * Stand-in for Firebase Instance ID, a sign-in-like service: the token is a random id made once
 * per app process and replaced by a new one after deleteInstanceId(). Nothing leaves the device.
 */
package com.google.firebase.iid;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;

import java.io.IOException;
import java.util.UUID;

public final class FirebaseInstanceId {

    private static final FirebaseInstanceId INSTANCE = new FirebaseInstanceId();

    private String token;

    private FirebaseInstanceId() {
    }

    public static FirebaseInstanceId getInstance() {
        return INSTANCE;
    }

    public Task<InstanceIdResult> getInstanceId() {
        final String current;
        synchronized (this) {
            if (token == null) {
                token = UUID.randomUUID().toString().replace("-", "");
            }
            current = token;
        }
        // The task is always finished and never fails here, unlike Firebase, where it waits on the
        // network and can fail.
        return new DoneTask(new InstanceIdResult() {
            @Override
            public String getToken() {
                return current;
            }
        });
    }

    /** Blocking in the real service, hence the checked exception; here it cannot fail. */
    public void deleteInstanceId() throws IOException {
        synchronized (this) {
            token = null;
        }
    }

    private static final class DoneTask extends Task<InstanceIdResult> {

        private final InstanceIdResult result;

        DoneTask(InstanceIdResult result) {
            this.result = result;
        }

        @Override
        public Task<InstanceIdResult> addOnSuccessListener(final OnSuccessListener<? super InstanceIdResult> listener) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    listener.onSuccess(result);
                }
            });
            return this;
        }
    }
}
