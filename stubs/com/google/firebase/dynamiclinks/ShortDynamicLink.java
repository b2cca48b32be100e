package com.google.firebase.dynamiclinks;

import android.net.Uri;

/** Stands for firebase-dynamic-links' ShortDynamicLink: the link a Builder made (FirebaseDynamicLinks). */
public interface ShortDynamicLink {
    Uri getShortLink();
}
