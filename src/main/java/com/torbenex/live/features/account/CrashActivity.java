package com.torbenex.live.features.account;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Opened by RegisterActivity when registration fails for any other reason: it says that something
 * went wrong, and Back returns to the form.
 */
public final class CrashActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView message = new TextView(this);
        message.setText("Something went wrong Please try again");
        setContentView(message);
    }
}
