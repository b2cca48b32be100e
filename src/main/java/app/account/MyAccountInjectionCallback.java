/*
 * Performs the one-time field injection of the account activity when the base activity reports
 * that its context is available, using the base class's injected flag and its component.
 */
package app.account;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.torbenex.live.features.myaccount.MyAccountActivity;

public final class MyAccountInjectionCallback implements OnContextAvailableListener {
    public final MyAccountBaseActivity activity;

    public MyAccountInjectionCallback(MyAccountBaseActivity myAccountBaseActivity) {
        this.activity = myAccountBaseActivity;
    }

    // Injects the activity once, when its context first becomes available.
    @Override
    public final void onContextAvailable(android.content.Context context) {
        MyAccountBaseActivity myAccountBaseActivity = this.activity;
        // The flag is set before inject runs, so a later callback skips injection. The cast
        // requires the base instance to be a MyAccountActivity.
        if (!myAccountBaseActivity.injected) {
            myAccountBaseActivity.injected = true;
            ((MyAccountComponent) myAccountBaseActivity.generatedComponent()).inject((MyAccountActivity) myAccountBaseActivity);
        }
    }
}
