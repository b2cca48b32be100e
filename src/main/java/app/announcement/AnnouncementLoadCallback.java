/*
 * Fills AnnouncementActivity with a loaded announcement, or shows the error, when called back with
 * (data, error). On success it sets the title, HTML content with clickable links, a relative UTC
 * date, and an image whose height is fixed at half the screen width. An image URL is loaded with
 * Coil and made tappable through ActionClickListener code 0; without a URL, the bundled
 * announcement drawable is loaded instead.
 */
package app.announcement;

import android.text.format.DateUtils;
import android.text.method.LinkMovementMethod;
import android.widget.ImageView;

import coil.Coil;
import coil.ImageLoader;
import coil.request.ImageRequest;
import coil.target.ImageViewTarget;

import com.torbenex.live.R;
import com.torbenex.live.features.announcement.AnnouncementActivity;

import app.error.SmartError;
import app.files.StringUtils;
import app.model3.Announcement;
import app.ui.binding.AnnouncementBinding;

import java.text.ParseException;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

public final class AnnouncementLoadCallback extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {

    public final AnnouncementActivity activity;

    public AnnouncementLoadCallback(AnnouncementActivity activity) {
        super(2);
        this.activity = activity;
    }
    @Override
    public Object invoke(Object data, Object error) {
        final AnnouncementActivity this_with = activity;
        final SmartError smartError = (SmartError) error;
        final Announcement announcement = (Announcement) data;

        if (smartError != null) {
            this_with.showError(smartError);
        } else {
            hl.i_2.f(announcement, "announcement");

            AnnouncementActivity.access$getViews(this_with).title.setText(announcement.getTitle());

            AnnouncementActivity.access$getViews(this_with).content.setText(StringUtils.fromHtml(announcement.getContent()));
            // The activity's shared dateFormat is switched to UTC before each parse, so its
            // literal Z is read as UTC; a ParseException leaves this method unchanged.
            this_with.dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
            try {
                Date date = this_with.dateFormat.parse(announcement.getCreated_at());
                hl.i_2.e(date, "inputFormat.parse(announcement.created_at)");
                AnnouncementActivity.access$getViews(this_with).date.setText(DateUtils.getRelativeTimeSpanString(date.getTime(), Calendar.getInstance().getTimeInMillis(), DateUtils.MINUTE_IN_MILLIS));
            } catch (ParseException e) {
                throw sneakyThrow(e);
            }

            // LinkMovementMethod lets taps on links inside the HTML content open them.
            AnnouncementActivity.access$getViews(this_with).content.setMovementMethod(LinkMovementMethod.getInstance());

            final AnnouncementActivity this_with2 = this_with;

            // Half the display width, for example 540 px on a 1080 px wide screen, becomes both
            // the minimum and maximum image height, giving a fixed-height slot whatever the
            // image's shape.
            int maxWidth = this_with2.getResources().getDisplayMetrics().widthPixels / 2;
            ((AnnouncementBinding) this_with2.getBinding()).ivAnnouncement.setMinimumHeight(maxWidth);
            ((AnnouncementBinding) this_with2.getBinding()).ivAnnouncement.setMaxHeight(maxWidth);
            ((AnnouncementBinding) this_with2.getBinding()).ivAnnouncement.setAdjustViewBounds(false);

            // The URL decides both the image source and whether the image opens a popup on tap.
            final String imgUrl = announcement.getImage().getUrl();
            if (imgUrl != null) {
                final ImageView iv = AnnouncementActivity.access$getViews(this_with).ivAnnouncement;
                hl.i_2.e(iv, "views.ivAnnouncement");
                final ImageLoader imageLoader = Coil.imageLoader(iv.getContext());
                final ImageRequest.Builder builder = new ImageRequest.Builder(iv.getContext());
                builder.data(imgUrl);
                builder.target(new ImageViewTarget(iv));
                // Coil fades the image in over 100 milliseconds.
                builder.crossfade(100);
                imageLoader.enqueue(builder.build());
                ((AnnouncementBinding) this_with2.getBinding()).ivAnnouncement.setOnClickListener(new ActionClickListener(0, this_with2, imgUrl));
            } else {
                // The fallback drawable gets no click listener, so tapping it opens nothing.
                final ImageView iv = AnnouncementActivity.access$getViews(this_with).ivAnnouncement;
                hl.i_2.e(iv, "views.ivAnnouncement");
                final Integer imgRes = R.drawable.announcement;
                final ImageLoader imageLoader = Coil.imageLoader(iv.getContext());
                final ImageRequest.Builder builder = new ImageRequest.Builder(iv.getContext());
                builder.data(imgRes);
                builder.target(new ImageViewTarget(iv));
                imageLoader.enqueue(builder.build());
            }
        }

        return vk.k_2.a;
    }

    // Rethrows a checked exception unchanged, without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
