package androidx.activity;

import android.content.Intent;

import com.torbenex.live.features.account.LoginActivity;
import com.torbenex.live.features.home.activity.HomeActivity;
import com.torbenex.live.features.splash.SplashActivity;
import com.torbenex.live.features.terms.TermsConditionsActivity;

/**
 * Runnables the app posts, merged by the shrinker into one class: caseId tells which one it is and
 * target is the screen that posted it.
 */
public final class LambdaRunnable implements Runnable {

    public final int caseId;
    public final Object target;

    public LambdaRunnable(int caseId, Object target) {
        this.caseId = caseId;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.caseId) {
            case 10: {
                // Splash finished: HomeActivity when the session store's "login" flag says a user
                // is logged in, LoginActivity otherwise; above it the terms, until the user agrees
                // (TermsConditionsActivity's agree stores the "terms" flag and closes).
                SplashActivity splash = (SplashActivity) this.target;
                Boolean login = splash.sessionStore.prefStore.get(Boolean.class, Boolean.FALSE, "login");
                Class<?> next = Boolean.TRUE.equals(login) ? HomeActivity.class : LoginActivity.class;
                splash.startActivity(new Intent(splash, next));
                if (!Boolean.TRUE.equals(splash.sessionStore.prefStore.get(Boolean.class, Boolean.FALSE, "terms"))) {
                    splash.startActivity(new Intent(splash, TermsConditionsActivity.class));
                }
                splash.finish();
                return;
            }
            default:
                throw new IllegalStateException("LambdaRunnable: no case " + this.caseId);
        }
    }
}
