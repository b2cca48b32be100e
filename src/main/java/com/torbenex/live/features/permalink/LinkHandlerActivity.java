/*
 * Handles an incoming link while showing a progress layout. A link that begins with the expected
 * prefix is forwarded as the same intent, retargeted to RegisterActivity, and this activity then
 * finishes; a missing or non-matching link just finishes it. The prefix match is case-sensitive
 * and runs on the whole data string.
 */
package com.torbenex.live.features.permalink;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import com.torbenex.live.R;
import com.torbenex.live.features.account.RegisterActivity;

import activity.InjectableActivity;

import app.ui.binding.FrameLayoutBinding;

import kotlin.text.StringsKt;

import androidx.viewbinding.ViewBinding;

public final class LinkHandlerActivity extends InjectableActivity {
    @Override
    public final ViewBinding getViews() {
        View inflate = getLayoutInflater().inflate(R.layout.activity_progress, null, false);
        if (inflate != null) {
            return new FrameLayoutBinding((FrameLayout) inflate);
        }
        throw new NullPointerException("rootView");
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        String dataString = getIntent().getDataString();
        if (dataString == null) {
            finish();
        } else if (StringsKt.startsWith(dataString, "https://links.example/", false)) {
            // setClass keeps the intent's data, so RegisterActivity receives the original link.
            getIntent().setClass(this, RegisterActivity.class);
            // FLAG_ACTIVITY_CLEAR_TOP | FLAG_ACTIVITY_SINGLE_TOP
            getIntent().setFlags(603979776);
            startActivity(getIntent());
            finish();
        } else {
            finish();
        }
    }
}
