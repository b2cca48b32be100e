package app.email;

import com.torbenex.live.features.email.activity.EmailDetailsActivity;

public interface EmailDetailsInjector {
    void injectEmailDetailsActivity(EmailDetailsActivity activity);
}
