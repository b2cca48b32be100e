/*
 * Fills a rich link preview's title, description, URL and image once metadata for a link arrives.
 * When the metadata lacks them, it falls back to the given title and the link itself. onSuccess
 * first compares the link with the title view's tag, so a late answer for views that now show
 * another link changes nothing.
 */
package app.comment;

import android.widget.TextView;

import app.linkpreview.MetaDataCallback;
import app.meta.MetaData;

import com.torbenex.live.R;
import com.torbenex.live.features.custom.RoundedCornerImageView;

public final class RichLinkCallback implements MetaDataCallback {
    public final TextView titleView;
    public final String defaultTitle;
    public final TextView descriptionView;
    public final TextView urlView;
    /**
     * The link the fetch was started for. It serves both as the URL fallback and as the key
     * compared with the title view's tag.
     */
    public final String defaultUrl;
    public final RoundedCornerImageView avatarView;

    @Override
    public final void onSuccess(MetaData data) {
        // The holder shows another link by now: its views are left to that link's answer.
        if (!defaultUrl.equals(titleView.getTag(R.id.rich_link_title))) return;

        // Without an image URL the avatar is not touched and keeps its current image. With one,
        // Glide shows the link icon placeholder until the image loads.
        if (data != null && data.imageUrl != null) {
            com.bumptech.glide.RequestBuilder request = (com.bumptech.glide.RequestBuilder) com.bumptech.glide.Glide.with(avatarView.getContext())
                    .load(data.imageUrl)
                    .placeholder(R.drawable.ic_baseline_link_24);
            request.into(avatarView);
        }

        // A null data object, a null title or a blank title all show the fallback title
        // taken from the link.
        if (data == null || data.title == null || kotlin.text.StringsKt.isBlank(data.title)) {
            titleView.setText(defaultTitle);
        } else {
            titleView.setText(data.title);
        }

        if (data == null || data.description == null || kotlin.text.StringsKt.isBlank(data.description)) {
            // The description has no fallback taken from the link, so a missing or blank one shows
            // this fixed text.
            descriptionView.setText("404 Page Not found");
        } else {
            descriptionView.setText(data.description);
        }

        if (data == null || data.url == null || kotlin.text.StringsKt.isBlank(data.url)) {
            urlView.setText(defaultUrl);
        } else {
            urlView.setText(data.url);
        }
    }

    @Override
    public final void onError(Exception e) {
        // Do nothing
    }

    public RichLinkCallback(TextView titleView, String defaultTitle, TextView descriptionView, TextView urlView, String defaultUrl, RoundedCornerImageView avatarView) {
        this.titleView = titleView;
        this.defaultTitle = defaultTitle;
        this.descriptionView = descriptionView;
        this.urlView = urlView;
        this.defaultUrl = defaultUrl;
        this.avatarView = avatarView;
    }
}
