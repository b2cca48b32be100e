/*
 * Performs a single HTTPS GET and wraps the body and status in an HttpResponse. The constructor
 * stores the base URL and parameters, and callers may fill the public headers map before calling
 * execute. execute builds the URL with buildQuery, sends the headers, reads the whole body as
 * UTF-8, and closes the stream and disconnects in a finally block even when a step throws.
 */
package net.jalvovia;

import android.util.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import javax.net.ssl.HttpsURLConnection;

public final class HttpRequest {

    public final String url;
    public final Map<String, String> params;
    /**
     * Starts empty; each entry becomes a request header in execute, so entries must be added
     * before that call.
     */
    public final HashMap headers;

    public HttpRequest(String url, HashMap params) {
        this.url = url;
        this.params = params;
        this.headers = new HashMap<>();
    }

    public final HttpResponse execute() throws IOException {
        String result = null;
        InputStream in = null;
        HttpsURLConnection urlConnection = null;
        int statusCode;
        try {
            String requestUrl = buildQuery(url, params);
            String message = "GET Request URL: " + requestUrl;
            if (Log.isLoggable("FirebaseCrashlytics", Log.VERBOSE)) {
                Log.v("FirebaseCrashlytics", message);
            }
            // The cast below needs an https URL; an http URL yields a plain HttpURLConnection and
            // the cast throws ClassCastException.
            URL url = new URL(requestUrl);

            // Create the https connection
            urlConnection = (HttpsURLConnection) url.openConnection();
            // Both limits are 10000 ms, so a stalled connect or read ends in a
            // SocketTimeoutException instead of hanging.
            urlConnection.setReadTimeout(10000);
            urlConnection.setConnectTimeout(10000);
            urlConnection.setRequestMethod("GET");

            // Add header data
            for (Map.Entry<String, String> header : (Set<Map.Entry<String, String>>) headers.entrySet()) {
                urlConnection.addRequestProperty(header.getKey(), header.getValue());
            }

            urlConnection.connect();

            // Get Response
            statusCode = urlConnection.getResponseCode();
            in = urlConnection.getInputStream();
            // getInputStream above throws an IOException for error statuses such as 404 or 500, so
            // an HttpResponse is only built when the body stream could be opened.
            if (in != null) {
                BufferedReader reader = new BufferedReader(new InputStreamReader(in, "UTF-8"));
                StringBuilder buff = new StringBuilder();
                char[] buf = new char[8192];
                int readBytes;

                // read returns the number of chars filled, up to 8192, or -1 at end of stream;
                // only that many chars are appended.
                while ((readBytes = reader.read(buf)) != -1) {
                    buff.append(buf, 0, readBytes);
                }

                result = buff.toString();
            }
        } finally {
            if (in != null) {
                in.close();
            }
            if (urlConnection != null) urlConnection.disconnect();
        }
        return new HttpResponse(result, statusCode);
    }

    // Build the Http GET param string
    public static String buildQuery(String url, Map<String, String> params) throws UnsupportedEncodingException {
        // Joins params as key=value pairs separated by &, in HashMap iteration order; values are
        // URL-encoded as UTF-8 with null treated as empty, while keys are used as given. For
        // params {q: "a b", n: null} the query is "q=a+b" and "n=" joined by & in either order.
        StringBuilder result = new StringBuilder();
        boolean first = true;

        for (Map.Entry<String, String> entry : params.entrySet()) {
            if (first) {
                first = false;
            } else {
                result.append("&");
            }

            result.append(entry.getKey())
                    .append("=")
                    .append(URLEncoder.encode(entry.getValue() != null ? entry.getValue() : "", "UTF-8"));
        }

        String query = result.toString();

        // With no params the URL comes back untouched, so no trailing ? is added.
        if (query.isEmpty()) {
            return url;
        }

        if (!url.contains("?")) {
            return url + "?" + query;
        } else if (!url.endsWith("&")) {
            query = "&" + query;
        }

        return url + query;
    }
}
