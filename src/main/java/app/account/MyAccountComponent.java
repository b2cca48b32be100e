/*
 * The injection entry point that MyAccountInjectionCallback casts the generated component to.
 */
package app.account;

import com.torbenex.live.features.myaccount.MyAccountActivity;

public interface MyAccountComponent {
    void inject(MyAccountActivity myAccountActivity);
}
