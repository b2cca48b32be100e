/*
 * Holds the zze settings plus a Bundle carrying the default FirebaseApp's API key under "apiKey"
 * and an empty nested "parameters" Bundle.
 */
package app.auth;

import android.os.Bundle;

import com.google.firebase.dynamiclinks.internal.zze;

import com.google.firebase.FirebaseApp;

public final class AuthParams {
    public final zze settings;
    public final Bundle params;

    public AuthParams(zze settings) {
        this.settings = settings;
        this.params = new Bundle();
        // The default FirebaseApp must already be initialized, or getInstance throws.
        FirebaseApp.getInstance();
        FirebaseApp sdk = FirebaseApp.getInstance();
        sdk.getOptions();
        this.params.putString("apiKey", sdk.getOptions().getApiKey());
        this.params.putBundle("parameters", new Bundle());
    }
}
