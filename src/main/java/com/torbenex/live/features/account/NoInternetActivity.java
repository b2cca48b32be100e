package com.torbenex.live.features.account;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.torbenex.live.R;

/**
 * Opened by RegisterActivity when registration fails for want of a network: it says so, and Back
 * returns to the filled-in form.
 */
public final class NoInternetActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView message = new TextView(this);
        message.setText(R.string.message_no_internet);
        setContentView(message);
    }
}
