/*
 * Presents one Announcement as a FastAdapter row: createBinding inflates the list-item layout and
 * builds its binding, and bindView fills in the title, a relative date and HTML content. The
 * created_at text is parsed as UTC and shown relative to the current time at minute resolution.
 * equals and hashCode delegate to the wrapped announcement.
 */
package app.announcement;

import android.os.Build;
import android.text.Html;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.torbenex.live.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

import app.model3.Announcement;
import app.ui.binding.AnnouncementItemBinding;

import com.mikepenz.fastadapter.binding.ModelAbstractBindingItem;

import app.image3.w_2;

public final class AnnouncementItem extends ModelAbstractBindingItem<Announcement, AnnouncementItemBinding> {

    public final Announcement announcement;
    /**
     * Pattern for year-month-day, a literal T, time with milliseconds and a literal Z; the Z is
     * matched as plain text, so the time zone comes from setTimeZone in bindView, not from the
     * string.
     */
    public final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd\'T\'HH:mm:ss.SSS\'Z\'");
    @Override
    final public int getType() {
        // FastAdapter uses this ID to tell item types apart, so it must differ from the IDs of
        // other item types in the same adapter.
        return R.id.adapter_email_item_id;
    }
    @Override
    public AnnouncementItemBinding createBinding(LayoutInflater layoutInflater, ViewGroup vg) {
        final View parent = layoutInflater.inflate(R.layout.layout_announcement_list_item, vg, false);
        // missingId tracks the view being looked up, so the exception names the first required
        // view whose lookup gave null.
        int missingId = R.id.announcementContent;
        final TextView announcementContent = (TextView) w_2.o(parent, R.id.announcementContent);
        if (announcementContent != null) {
            missingId = R.id.announcementDate;
            final TextView announcementDate = (TextView) w_2.o(parent, R.id.announcementDate);
            if (announcementDate != null) {
                missingId = R.id.announcementHeader;
                if ((LinearLayout) w_2.o(parent, R.id.announcementHeader) != null) {
                    missingId = R.id.announcementTitle;
                    final TextView announcementTitle = (TextView) w_2.o(parent, R.id.announcementTitle);
                    if (announcementTitle != null) {
                        missingId = R.id.detailsAction;
                        final TextView detailsAction = (TextView) w_2.o(parent, R.id.detailsAction);
                        if (detailsAction != null) {
                            return new AnnouncementItemBinding((CardView) parent, announcementContent, announcementDate, announcementTitle, detailsAction);
                        }
                    }
                }
            }
        }
        // Reached only when one of the five checked views is missing from the inflated layout.
        throw new NullPointerException("Missing required view with ID: ".concat(parent.getResources().getResourceName(missingId)));
    }
    public AnnouncementItem(Announcement item) {
        super(item);
        this.announcement = item;
    }
    public boolean equals(Object other) {
        return this.announcement.equals(other);
    }
    public int hashCode() {
        return this.announcement.hashCode();
    }
    @Override
    public void bindView(AnnouncementItemBinding binding, List<?> payloads) {
        final AnnouncementItemBinding bind = (AnnouncementItemBinding) binding;

        hl.i_2.f(bind, "bind");
        hl.i_2.f(payloads, "payloads");
        Date date = null;
        // Setting UTC before parsing makes the literal Z read as UTC; an unparseable created_at
        // propagates the ParseException out of bindView unchanged.
        dateFormat.setTimeZone(TimeZone.getTimeZone ("UTC"));
        try {
            date = dateFormat.parse(announcement.getCreated_at());
        } catch (ParseException e) {
            throw sneakyThrow(e);
        }
        hl.i_2.e(date, "inputFormat.parse(item.created_at)");
        bind.content.setText(announcement.getContent());
        bind.title.setText(announcement.getTitle());
        // Minute resolution makes a post from 90 seconds earlier read as "1 minute ago" rather
        // than as a count of seconds.
        bind.date.setText(DateUtils.getRelativeTimeSpanString(date.getTime(), Calendar.getInstance().getTimeInMillis(), DateUtils.MINUTE_IN_MILLIS));
        // This HTML rendering replaces the plain content set above; API 24 and later use the flags
        // overload with legacy mode, and older releases use the one-argument form.
        if (Build.VERSION.SDK_INT >= 24) {
            bind.content.setText(Html.fromHtml(announcement.getContent(), Html.FROM_HTML_MODE_LEGACY));
        } else {
            bind.content.setText(Html.fromHtml(announcement.getContent()));
        }
    }
    @Override
    public void unbindView(AnnouncementItemBinding binding) {
        final AnnouncementItemBinding bind = (AnnouncementItemBinding) binding;
        hl.i_2.f(bind, "binding");
    }

    // Rethrows a checked exception unchanged, without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
