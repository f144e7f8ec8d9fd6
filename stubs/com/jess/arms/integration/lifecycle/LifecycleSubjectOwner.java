/**
 * Part of the MVPArms stand-in (in the place of its Lifecycleable): a screen that replays its
 * lifecycle events through a subject, so RxLifecycleUtils can end streams when it is destroyed.
 */
package com.jess.arms.integration.lifecycle;

import android.arch.lifecycle.Lifecycle;
import android.support.annotation.NonNull;

import io.reactivex.subjects.Subject;

public interface LifecycleSubjectOwner {

    @NonNull
    Subject<Lifecycle.Event> provideLifecycleSubject();
}
