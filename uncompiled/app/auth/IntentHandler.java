package app.auth;

import android.content.Intent;

import app.result.ParseResult;

public abstract class IntentHandler {
    /**
     * Subclasses turn an incoming Intent into a ParseResult.
     */
    public abstract ParseResult parseIntent(Intent intent);

    /**
     * Builds the AuthParams to send with a request.
     */
    public abstract AuthParams createParams();
}
