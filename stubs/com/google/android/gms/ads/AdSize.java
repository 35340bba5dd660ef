/*
 * Stand-in for the ad SDK's banner size: the ad service is not rebuilt here. m is the standard
 * banner, and a(context) gives its height in pixels for that context.
 */
package com.google.android.gms.ads;

import android.content.Context;

public final class AdSize {
    public static final AdSize m = new AdSize(50);

    private final int heightDp;

    private AdSize(int heightDp) {
        this.heightDp = heightDp;
    }

    public int a(Context context) {
        return Math.round(heightDp * context.getResources().getDisplayMetrics().density);
    }
}
