/*
 * Public class whose only member is a no-argument constructor.
 */
package com.valtabex.android.main.app.o.h;

import java.util.HashMap;

public class RtmMessageCache {

    public RtmMessageCache() {
        new HashMap<>();
    }
}
