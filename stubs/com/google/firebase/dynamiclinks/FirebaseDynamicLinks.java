package com.google.firebase.dynamiclinks;

import android.content.Intent;

import com.google.android.gms.tasks.Task;
import com.google.firebase.dynamiclinks.internal.zze;

/**
 * Stands for Firebase Dynamic Links' FirebaseDynamicLinks (firebase-dynamic-links), which hands its
 * calls to Google Play services and whose service has been shut down. This plain stand-in, with
 * DynamicLink.Builder, ShortDynamicLink, PendingDynamicLinkData and internal.zze (and the click
 * timestamp of internal.DynamicLinkData, which app/auth's copies name), holds only what the app
 * calls: Home's referral link, where the "short" link is the long link the app built (nothing
 * shortens it), and the register screen's referrer, read from the link an opened intent carries.
 */
public abstract class FirebaseDynamicLinks {
    private static FirebaseDynamicLinks instance;

    public static synchronized FirebaseDynamicLinks getInstance() {
        if (instance == null) {
            instance = new zze();
        }
        return instance;
    }

    /** The deep link of the link that the intent was opened with; a task with null when it carries none. */
    public abstract Task<PendingDynamicLinkData> getDynamicLink(Intent intent);

    public abstract DynamicLink.Builder createDynamicLink();
}
