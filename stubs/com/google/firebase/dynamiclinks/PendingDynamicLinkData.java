package com.google.firebase.dynamiclinks;

import android.net.Uri;

/** Stands for firebase-dynamic-links' PendingDynamicLinkData: the deep link of an opened link (FirebaseDynamicLinks). */
public class PendingDynamicLinkData {
    private final Uri link;

    public PendingDynamicLinkData(Uri link) {
        this.link = link;
    }

    public Uri getLink() {
        return link;
    }
}
