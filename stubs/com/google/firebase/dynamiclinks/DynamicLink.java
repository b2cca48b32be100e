package com.google.firebase.dynamiclinks;

import android.net.Uri;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/** Stands for firebase-dynamic-links' DynamicLink: only its Builder, from a long link (FirebaseDynamicLinks). */
public final class DynamicLink {
    private DynamicLink() {
    }

    public static final class Builder {
        private Uri longLink;

        public final Builder setLongLink(Uri longLink) {
            this.longLink = longLink;
            return this;
        }

        /** Nothing shortens the link here: the "short" link is the long link as set. */
        public final Task<ShortDynamicLink> buildShortDynamicLink() {
            Uri link = longLink;
            return Tasks.forResult(() -> link);
        }
    }
}
