package app.auth;

import android.content.Intent;

import com.google.android.gms.tasks.Task;
import com.google.firebase.dynamiclinks.PendingDynamicLinkData;

public abstract class IntentHandler {
    /**
     * Subclasses turn an incoming Intent into the task that reads its dynamic link.
     */
    public abstract Task<PendingDynamicLinkData> parseIntent(Intent intent);

    /**
     * Builds the AuthParams to send with a request.
     */
    public abstract AuthParams createParams();
}
