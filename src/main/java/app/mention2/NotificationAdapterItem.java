/*
 * Renders one notification as a FastAdapter row. createBinding inflates layout_notification_item
 * and collects its date, icon and text views, and bindView fills them from the wrapped
 * Notification2. The text has each self-closing img tag stripped before HTML conversion. The icon
 * comes either from a photo that AndroidVersionUtils.extractPhoto finds in the text or from a
 * drawable picked by notification_type, and the date is shown relative to now. Equality, hash and
 * type id let the adapter match rows to their notifications.
 */
package app.mention2;

import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.CircularProgressDrawable;
import androidx.viewbinding.ViewBinding;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.mikepenz.fastadapter.binding.ModelAbstractBindingItem;
import com.torbenex.live.R;
import com.torbenex.live.features.custom.ImageSpannedTextView;

import app.files.StringUtils;
import app.model3.Notification2;
import app.ui.binding.NotificationItemBinding;
import app.util.AndroidVersionUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Regex;

public final class NotificationAdapterItem extends ModelAbstractBindingItem<Notification2, NotificationItemBinding> {
    /**
     * Each item holds its own formatter, so setting the UTC zone and parsing in bindView never
     * touch an instance another item uses.
     */
    public final SimpleDateFormat dateFormat;
    public final Regex htmlTagPattern;
    public final Notification2 item;

    public NotificationAdapterItem(Notification2 notification) {
        super(notification);
        Intrinsics.checkNotNullParameter(notification, "item");
        this.item = notification;
        this.dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
        // Lazy match of one img tag up to the nearest "/>", so "a<img src=x/>b<img y/>c" loses
        // both tags and becomes "abc".
        this.htmlTagPattern = new Regex("<img([\\w\\W]+?)/>");
    }

    @Override
    public final void bindView(NotificationItemBinding viewBinding, List<?> payloads) {
        try {
            NotificationItemBinding binding = (NotificationItemBinding) viewBinding;
            Intrinsics.checkNotNullParameter(binding, "bind");
            Intrinsics.checkNotNullParameter(payloads, "payloads");
            // The pattern treats the trailing Z as a literal, so the zone must be UTC before
            // parsing, or the timestamp is read in the device zone. A string that does not match
            // throws ParseException and ends the bind.
            this.dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
            Date itemDate = this.dateFormat.parse(this.item.getCreated_at());
            Intrinsics.checkNotNullExpressionValue(itemDate, "inputFormat.parse(item.created_at)");
            // Spinner used as the Glide placeholder while a remote photo loads; it is built on
            // each bind from the row's context.
            CircularProgressDrawable drawable = new CircularProgressDrawable(binding.getRoot().getContext());
            drawable.setStrokeWidth(5.0f);
            drawable.setColorSchemeColors(-7829368);
            drawable.setCenterRadius(30.0f);
            drawable.start();
            TextView textView = binding.text;
            String text = this.item.getText();
            textView.setText(StringUtils.fromHtml(this.htmlTagPattern.replace(text, "")));
            // A null result from extractPhoto means no photo, so a local drawable is chosen;
            // otherwise the same text is passed to extractPhoto again for the Glide load.
            if (AndroidVersionUtils.extractPhoto(this.item.getText()) == null) {
                int tiray;
                ImageView imageView = binding.icon;
                String notification_type = this.item.getNotification_type();
                if (notification_type != null) {
                    // Types are matched exactly. Any other string, or a null type, falls back to
                    // ic_notification_colored, and received_gift and tag_trail both map to
                    // ic_reward.
                    switch (notification_type) {
                        case "level_up":
                            tiray = R.drawable.ic_level_up;
                            break;
                        case "friend":
                            tiray = R.drawable.ic_friend_request;
                            break;
                        case "received_gift":
                            tiray = R.drawable.ic_reward;
                            break;
                        case "send_gift":
                            tiray = R.drawable.ic_gift_sent_icon;
                            break;
                        case "moderator":
                            tiray = R.drawable.ic_alert_moderatormade;
                            break;
                        case "game":
                            tiray = R.drawable.ic_allgames;
                            break;
                        case "reject_merchant":
                            tiray = R.drawable.ic_merchantpanel;
                            break;
                        case "remove_mentor":
                            tiray = R.drawable.ic_mentor_badge;
                            break;
                        case "remove_merchant":
                            tiray = R.drawable.ic_merchantrequestaccept;
                            break;
                        case "transfer":
                            tiray = R.drawable.ic_alert_coindsend;
                            break;
                        case "tag_trail": tiray = R.drawable.ic_reward;
                            break;
                        default: tiray = R.drawable.ic_notification_colored;
                    }
                } else {
                    tiray = R.drawable.ic_notification_colored;
                }
                imageView.setImageResource(tiray);
            } else {
                ImageView imageView = binding.icon;
                ((RequestBuilder) Glide.with(imageView).load(AndroidVersionUtils.extractPhoto(this.item.getText())).placeholder(drawable)).into(imageView);
            }
            TextView textView2 = binding.date;
            // A minimum resolution of 60000 ms is one minute, so the span is reported in minutes
            // or coarser units, never in seconds.
            CharSequence relativeTimeSpanString = DateUtils.getRelativeTimeSpanString(itemDate.getTime(), Calendar.getInstance().getTimeInMillis(), 60000);
            textView2.setText(relativeTimeSpanString);
        } catch (Throwable thrown) {
            // rethrow always throws. The outer throw only lets the method end without a return,
            // while the original Throwable reaches the caller unchanged.
            throw NotificationAdapterItem.<RuntimeException>rethrow(thrown);
        }
    }

    @Override
    public final NotificationItemBinding createBinding(LayoutInflater layoutInflater, ViewGroup view) {
        View bindingView = layoutInflater.inflate(R.layout.layout_notification_item, view, false);
        // viewId is updated before each lookup, so if that lookup yields null the exception names
        // the first missing ID.
        int viewId = R.id.date;
        TextView textView = (TextView) z5.w_2.o(bindingView, R.id.date);
        if (textView != null) {
            viewId = R.id.icon;
            ImageView imageView = (ImageView) z5.w_2.o(bindingView, R.id.icon);
            if (imageView != null) {
                // The root is cast to ConstraintLayout, so the layout's root view must be one.
                ConstraintLayout constraintLayout = (ConstraintLayout) bindingView;
                viewId = R.id.text;
                ImageSpannedTextView imageSpannedTextView = (ImageSpannedTextView) z5.w_2.o(bindingView, R.id.text);
                if (imageSpannedTextView != null) {
                    return new NotificationItemBinding(constraintLayout, textView, imageView, imageSpannedTextView);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(bindingView.getResources().getResourceName(viewId)));
    }

    @Override
    public final boolean equals(Object other) {
        // Delegates to the wrapped notification, so equality is decided by Notification2.equals
        // against whatever object is passed, and hashCode follows the same item.
        return this.item.equals(other);
    }

    @Override
    public final int getType() {
        // One fixed resource id for every NotificationAdapterItem, which FastAdapter uses to group
        // rows of this kind for view recycling.
        return R.id.adapter_notification_item_id;
    }

    @Override
    public final int hashCode() {
        return this.item.hashCode();
    }

    @Override
    public final void unbindView(NotificationItemBinding binding) {
        Intrinsics.checkNotNullParameter((NotificationItemBinding) binding, "binding");
    }

    // Rethrows a checked exception (e.g. from parse) without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
