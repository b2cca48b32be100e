/*
 * Receives link metadata for one rich-link card and writes the title, description, page URL and
 * preview image into the card's views, using fallbacks where data is missing. Rows are recycled,
 * so it first checks that the title view's tag still holds the URL it was made for, and changes
 * nothing otherwise.
 */
package app.comment;

import android.widget.TextView;

import app.linkpreview.MetaDataCallback;
import app.meta.MetaData;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.torbenex.live.R;
import com.torbenex.live.features.custom.RoundedCornerImageView;

import kotlin.text.StringsKt;

public final class RichLinkMetadataCallback implements MetaDataCallback {
    /**
     * Title shown when the page gives none, built in bind from the host name.
     */
    public final String defaultTitle;
    public final RoundedCornerImageView imageView;
    public final TextView titleView;
    public final String url;
    public final TextView urlView;

    @Override
    public final void onError(Exception exc) {
    }

    /**
     * A null metaData is handled: each text then takes its fallback and the image is left alone.
     */
    @Override
    public final void onSuccess(MetaData metaData) {
        // The row shows another link by now: its views are left to that link's answer.
        if (!this.url.equals(this.titleView.getTag(R.id.rich_link_title))) return;
        // The image loads only when the metadata carries an image URL, and the link icon shows
        // while it loads.
        if (metaData != null && metaData.imageUrl != null) {
            RoundedCornerImageView roundedCornerImageView = this.imageView;
            ((RequestBuilder) Glide.with(roundedCornerImageView.getContext()).load(metaData.imageUrl)
                    .placeholder(R.drawable.ic_baseline_link_24)).into(roundedCornerImageView);
        }
        String title = metaData == null ? null : metaData.title;
        this.titleView.setText(title == null || StringsKt.isBlank(title) ? this.defaultTitle : metaData.title);
        String description = metaData == null ? null : metaData.description;
        // A missing or blank description shows the fixed "404 Page Not found" text.
        this.descriptionView.setText(description == null || StringsKt.isBlank(description) ? "404 Page Not found" : metaData.description);
        String pageUrl = metaData == null ? null : metaData.url;
        // The page URL from the metadata is preferred; when it is missing or blank, the URL taken
        // from the comment is shown.
        if (pageUrl == null || StringsKt.isBlank(pageUrl)) {
            this.urlView.setText(this.url);
        } else {
            this.urlView.setText(metaData.url);
        }
    }

    public RichLinkMetadataCallback(TextView textView, String defaultTitle, TextView descriptionView, TextView urlView, String url, RoundedCornerImageView roundedCornerImageView) {
        this.titleView = textView;
        this.defaultTitle = defaultTitle;
        this.descriptionView = descriptionView;
        this.urlView = urlView;
        this.url = url;
        this.imageView = roundedCornerImageView;
    }

    public final TextView descriptionView;
}
