package app.account;

import b.b_2;

import com.torbenex.live.features.myaccount.MyAccountActivity;

public final class MyAccountInjectionCallback implements b_2 {
    public final MyAccountBaseActivity activity;

    public MyAccountInjectionCallback(MyAccountBaseActivity myAccountBaseActivity) {
        this.activity = myAccountBaseActivity;
    }

    // Injects the activity once, when its context first becomes available.
    @Override
    public final void a() {
        MyAccountBaseActivity myAccountBaseActivity = this.activity;
        if (!myAccountBaseActivity.injected) {
            myAccountBaseActivity.injected = true;
            ((MyAccountComponent) myAccountBaseActivity.l()).inject((MyAccountActivity) myAccountBaseActivity);
        }
    }
}
