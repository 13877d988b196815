// Stand-in for the Fabric crash-reporting SDK, which no registry serves: it only keeps the kits it
// is started with; nothing is reported anywhere.
package io.fabric.sdk.android;

import android.content.Context;

import java.util.Arrays;
import java.util.List;

public class Fabric {
    private final List<Object> kits;

    private Fabric(Object[] kits) {
        this.kits = Arrays.asList(kits);
    }

    public static Fabric with(Context context, Object... kits) {
        return new Fabric(kits);
    }
}
