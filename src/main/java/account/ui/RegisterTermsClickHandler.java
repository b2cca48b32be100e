/*
 * Span click listener on the registration screen that opens the terms-and-conditions page in
 * WebActivity, with the page address under EXTRA_DATA.
 */
package account.ui;

import android.content.Context;
import android.content.Intent;

import com.torbenex.live.features.account.RegisterActivity;
import com.torbenex.live.features.web.WebActivity;

import app.chat2.UnderlinedClickableSpan;

public final class RegisterTermsClickHandler implements UnderlinedClickableSpan.SpanClickListener {

    public final RegisterActivity activity;

    @Override
    public final void onSpanClick() {
        Context context = this.activity;
        String url = "https://admin.service.example/terms-and-condition";
        Intent intent = new Intent(context, WebActivity.class);
        intent.putExtra("EXTRA_DATA", url);
        // Because the starting context is an activity, no new-task flag is needed and the page
        // stacks above the registration screen.
        context.startActivity(intent);
    }

    public RegisterTermsClickHandler(RegisterActivity activity) {
        this.activity = activity;
    }
}
