package app.auth;

import android.os.Bundle;

import app.session.AuthSettings;

import app.sdk.SdkManager;

public final class AuthParams {
    public final AuthSettings settings;
    public final Bundle params;

    /**
     * Reads the API key from the SDK config into params, alongside an empty nested "parameters"
     * Bundle.
     */
    public AuthParams(AuthSettings settings) {
        this.settings = settings;
        this.params = new Bundle();
        SdkManager.getInstance();
        SdkManager sdk = SdkManager.getInstance();
        // The SDK must be active before its config is read.
        sdk.ensureActive();
        this.params.putString("apiKey", sdk.config.apiKey);
        this.params.putBundle("parameters", new Bundle());
    }
}
