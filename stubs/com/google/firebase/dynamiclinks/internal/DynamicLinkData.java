package com.google.firebase.dynamiclinks.internal;

/**
 * Stands for firebase-dynamic-links' internal DynamicLinkData, only the click timestamp that
 * app/auth's SessionHolder reads and sets (see FirebaseDynamicLinks).
 */
public class DynamicLinkData {
    private long clickTimestamp;

    public final long getClickTimestamp() {
        return clickTimestamp;
    }

    public final void zza(long clickTimestamp) {
        this.clickTimestamp = clickTimestamp;
    }
}
