package com.google.firebase.dynamiclinks.internal;

import android.content.Intent;
import android.net.Uri;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.dynamiclinks.DynamicLink;
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;
import com.google.firebase.dynamiclinks.PendingDynamicLinkData;

/**
 * Stands for firebase-dynamic-links' internal zze, the FirebaseDynamicLinks that getInstance() hands
 * out (see FirebaseDynamicLinks); app/auth's AuthParams names it.
 */
public final class zze extends FirebaseDynamicLinks {
    /**
     * A dynamic link carries its deep link in the "link" parameter (as Home builds it:
     * https://links.example/?link=...), which is what the library hands back as the link.
     */
    @Override
    public final Task<PendingDynamicLinkData> getDynamicLink(Intent intent) {
        Uri data = intent.getData();
        String link = data == null ? null : data.getQueryParameter("link");
        return Tasks.forResult(link == null ? null : new PendingDynamicLinkData(Uri.parse(link)));
    }

    @Override
    public final DynamicLink.Builder createDynamicLink() {
        return new DynamicLink.Builder();
    }
}
