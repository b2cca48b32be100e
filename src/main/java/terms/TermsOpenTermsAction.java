/*
 * Span click listener that opens the terms-and-conditions web page, started from the given
 * activity, in whichever app handles a VIEW intent.
 */
package terms;

import android.content.Intent;
import android.net.Uri;

import com.torbenex.live.features.terms.TermsConditionsActivity;

import app.chat2.UnderlinedClickableSpan;

public final class TermsOpenTermsAction implements UnderlinedClickableSpan.SpanClickListener {
    public final TermsConditionsActivity activity;

    public TermsOpenTermsAction(TermsConditionsActivity termsConditionsActivity) {
        this.activity = termsConditionsActivity;
    }

    @Override
    public final void onSpanClick() {
        TermsConditionsActivity termsConditionsActivity = this.activity;
        int unused = TermsConditionsActivity.INIT_FLAG;
        Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("https://site.example/terms-and-condition"));
        // startActivity throws ActivityNotFoundException if no installed app can handle the link.
        termsConditionsActivity.startActivity(intent);
    }
}
