/*
 * FetchTask reads the outer url only when it runs, downloads the page with load and turns the text
 * into MetaData with parse. An exception from either step is kept and reported in place of a
 * result. Parsing uses regular expressions: every meta tag is scanned once, then the title and
 * favicon fallbacks fill what is left. Image and icon links are resolved against the page url.
 */
package app.meta;

import android.os.AsyncTask;

import app.linkpreview.MetaDataCallback;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Loads a web page and reads its link-preview metadata (Open Graph tags, falling back to the
 * title and description tags). Set url, then execute a FetchTask; the callback hears the outcome
 * on the main thread.
 */
public final class MetaDataFetcher {
    private static final Pattern META_TAG = Pattern.compile("<meta\\s[^>]*>", Pattern.CASE_INSENSITIVE);
    /**
     * DOTALL lets a title span lines, and the lazy group stops at the first closing tag.
     */
    private static final Pattern TITLE_TAG = Pattern.compile("<title[^>]*>(.*?)</title>", Pattern.CASE_INSENSITIVE | Pattern.DOTALL);
    /**
     * Any rel value containing icon matches, apple-touch-icon included; only the first matching
     * link is used.
     */
    private static final Pattern ICON_TAG = Pattern.compile("<link\\s[^>]*rel=[\"'][^\"']*icon[^\"']*[\"'][^>]*>", Pattern.CASE_INSENSITIVE);

    public final MetaDataCallback callback;
    /**
     * Read when the task runs, not when it is created, so it has to be set before execute.
     */
    public String url;

    public MetaDataFetcher(MetaDataCallback callback) {
        this.callback = callback;
    }

    public final class FetchTask extends AsyncTask<Void, Void, MetaData> {
        /**
         * Set when load or parse throws; its presence, not a null result, is what chooses onError.
         */
        private Exception error;

        @Override
        protected MetaData doInBackground(Void... params) {
            try {
                return parse(load(url), url);
            } catch (Exception e) {
                error = e;
                return null;
            }
        }

        @Override
        protected void onPostExecute(MetaData metaData) {
            if (error != null) {
                callback.onError(error);
            } else {
                callback.onSuccess(metaData);
            }
        }
    }

    private static String load(String pageUrl) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(pageUrl).openConnection();
        connection.setInstanceFollowRedirects(true);
        // Both timeouts are 15 seconds, so a stalled connect or a stalled read fails the task.
        connection.setConnectTimeout(15000);
        connection.setReadTimeout(15000);
        // A status of 400 or above makes getInputStream throw, which ends up in onError.
        try (InputStream in = connection.getInputStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            // Decoded as UTF-8 whatever charset the page declares.
            return out.toString("UTF-8");
        } finally {
            connection.disconnect();
        }
    }

    private static MetaData parse(String html, String pageUrl) {
        MetaData metaData = new MetaData();
        String description = null;
        Matcher tags = META_TAG.matcher(html);
        while (tags.find()) {
            String tag = tags.group();
            String key = attribute(tag, "property");
            if (key == null) key = attribute(tag, "name");
            String content = attribute(tag, "content");
            if (key == null || content == null) continue;
            // A repeated key keeps its last value. The plain description waits, so og:description
            // wins in any tag order.
            switch (key.toLowerCase()) {
                case "og:title": metaData.title = content; break;
                case "og:description": metaData.description = content; break;
                case "description": description = content; break;
                case "og:image": metaData.imageUrl = absolute(content, pageUrl); break;
                case "og:url": metaData.url = content; break;
                case "og:site_name": metaData.siteName = content; break;
                case "og:type": metaData.mediaType = content; break;
            }
        }
        // The title text is trimmed, but entities and inner tags stay as written.
        if (metaData.title == null) {
            Matcher title = TITLE_TAG.matcher(html);
            if (title.find()) metaData.title = title.group(1).trim();
        }
        if (metaData.description == null) metaData.description = description;
        // This fallback and link resolution use the requested url, not where redirects ended.
        if (metaData.url == null) metaData.url = pageUrl;
        Matcher icon = ICON_TAG.matcher(html);
        if (icon.find()) {
            String href = attribute(icon.group(), "href");
            if (href != null) metaData.favicon = absolute(href, pageUrl);
        }
        return metaData;
    }

    private static String attribute(String tag, String name) {
        // The backreference ends a value at the same quote that opened it; unquoted values find
        // nothing.
        Matcher m = Pattern.compile(name + "\\s*=\\s*([\"'])(.*?)\\1", Pattern.CASE_INSENSITIVE | Pattern.DOTALL).matcher(tag);
        return m.find() ? m.group(2) : null;
    }

    private static String absolute(String link, String pageUrl) {
        try {
            // For example, img.png on a page at .../a/b resolves to .../a/img.png.
            return new URL(new URL(pageUrl), link).toString();
        } catch (Exception e) {
            return link;
        }
    }
}
