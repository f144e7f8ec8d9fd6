/** Stand-in for Play services' Task: a pending or finished result that listeners can wait on. */
package com.google.android.gms.tasks;

public abstract class Task<TResult> {

    /** The listener runs on the main thread once the task has succeeded. */
    public abstract Task<TResult> addOnSuccessListener(OnSuccessListener<? super TResult> listener);
}
