/** Stand-in for Fabric: keeps the kits it was given and starts each one; nothing is sent anywhere. */
package io.fabric.sdk.android;

import android.content.Context;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public final class Fabric {

    private final List<Kit> kits;

    private Fabric(List<Kit> kits) {
        this.kits = kits;
    }

    /**
     * Each call starts the kits again, while Fabric itself starts them only once and hands back
     * its single instance.
     */
    public static Fabric with(Context context, Kit... kits) {
        Fabric fabric = new Fabric(Collections.unmodifiableList(Arrays.asList(kits)));
        for (Kit kit : fabric.kits) {
            kit.onInit(context.getApplicationContext());
        }
        return fabric;
    }
}
