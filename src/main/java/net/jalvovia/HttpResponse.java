/*
 * Immutable result of HttpRequest.execute: the body text, null when no stream was read, and the
 * HTTP status code.
 */
package net.jalvovia;

public final class HttpResponse {

    public final String body;

    public final int statusCode;

    public HttpResponse(String body, int statusCode) {
        this.statusCode = statusCode;
        this.body = body;
    }
}
