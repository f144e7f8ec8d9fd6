/*
 * Holds one read-only long value, off_durition, exposed by a getter and never changed here.
 */
package com.valtabex.android.main.mvp.model.entity;

/**
 * Reply of user/lastactive: how many seconds ago the user was last active.
 */
public class LastactiveEntity {

    private long off_durition;

    public long getOff_durition() {
        return off_durition;
    }
}
