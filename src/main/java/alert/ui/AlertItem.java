/*
 * Renders one in-app notification as a row in a FastAdapter list. createBinding inflates the row
 * layout and checks that each required child view exists. bindView then fills the row from the
 * wrapped notification: HTML text with image tags removed, a relative time parsed from created_at,
 * and an icon. The icon is either a photo loaded by Glide or a drawable chosen by notification
 * type. Each item builds its own date formatter and tag pattern in the constructor.
 */
package alert.ui;

import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.CircularProgressDrawable;

import app.files.StringUtils;

import androidx.viewbinding.ViewBindings;

import app.model3.InAppNotification;

import app.ui.binding.AlertItemBinding;

import com.mikepenz.fastadapter.binding.ModelAbstractBindingItem;

import com.bumptech.glide.Glide;

import app.util.AndroidVersionUtils;

import com.torbenex.live.R;
import com.torbenex.live.features.custom.ImageSpannedTextView;

import runtime.Intrinsics;

import timber.log.Timber;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

import kotlin.text.Regex;
import kotlin.text.StringsKt;

import androidx.viewbinding.ViewBinding;

public final class AlertItem extends ModelAbstractBindingItem<InAppNotification, AlertItemBinding> {
    /**
     * The notification shown; hashCode and equals both go through it.
     */
    public final InAppNotification item;
    public final SimpleDateFormat dateFormat;
    public final Regex linkPattern;

    @Override
    public final AlertItemBinding createBinding(LayoutInflater layoutInflater, ViewGroup recyclerView) {
        // Inflated without attaching to the parent, because the adapter adds the row itself.
        View inflate = layoutInflater.inflate(R.layout.layout_alert_list_item, recyclerView, false);
        // i holds the ID of the view being checked, so the exception names the first missing view.
        // For example, if the separator is absent, i is alertItemSeparatorView and the message
        // gives that resource name.
        int i = R.id.alertItemActivityTextView;
        ImageSpannedTextView imageSpannedTextView = (ImageSpannedTextView) ViewBindings.findChildViewById(inflate, R.id.alertItemActivityTextView);
        if (imageSpannedTextView != null) {
            i = R.id.alertItemSeparatorView;
            // The separator is only checked for presence; the binding does not keep it.
            if (ViewBindings.findChildViewById(inflate, R.id.alertItemSeparatorView) != null) {
                i = R.id.alertItemTimeTextView;
                TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.alertItemTimeTextView);
                if (textView != null) {
                    i = R.id.icon;
                    ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, R.id.icon);
                    if (imageView != null) {
                        return new AlertItemBinding(imageView, textView, (ConstraintLayout) inflate, imageSpannedTextView);
                    }
                }
            }
        }
        String resourceName = inflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final int getType() {
        // This fixed ID is the item's view type, so all alert rows are recycled together.
        return R.id.adapter_alert_item_id;
    }

    @Override
    public final int hashCode() {
        return this.item.hashCode();
    }

    @Override
    public final void bindView(AlertItemBinding viewBinding, List<?> list) {
        try {
            int i = R.drawable.ic_alert_icon;
            AlertItemBinding alertItemBinding = (AlertItemBinding) viewBinding;
            Intrinsics.f(alertItemBinding, "bind");
            Intrinsics.f(list, "payloads");
            // A spinner used as the Glide placeholder while a photo loads.
            CircularProgressDrawable progressDrawable = new CircularProgressDrawable(alertItemBinding.getRoot().getContext());
            progressDrawable.setStrokeWidth(5.0f);
            progressDrawable.setCenterRadius(30.0f);
            progressDrawable.start();
            // The pattern treats the trailing Z as a literal letter, not as a zone. The zone must
            // therefore be set to UTC here, or the timestamp would be read in the device's zone.
            this.dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
            // A created_at that does not match the pattern, such as one without the milliseconds
            // part, makes parse throw. The catch below rethrows that exception unchecked.
            Date parse = this.dateFormat.parse(this.item.getCreated_at());
            Intrinsics.e(parse, "inputFormat.parse(item.created_at)");
            Timber.d("alert date: " + parse);
            // Image tags are removed before HTML rendering so they are not drawn inline. The
            // remaining text is trimmed and rendered as HTML.
            alertItemBinding.alertItemActivityTextView.setText(StringUtils.fromHtml(StringsKt.trim((CharSequence) this.linkPattern.replace(this.item.getText(), "")).toString()));
            // A minimum resolution of 60000 ms gives minute granularity: an alert created 90
            // seconds ago shows as one minute ago.
            alertItemBinding.alertItemTimeTextView.setText(DateUtils.getRelativeTimeSpanString(parse.getTime(), Calendar.getInstance().getTimeInMillis(), 60000));
            // A photo URL found in the text takes precedence over the type icon.
            String imageUrl = AndroidVersionUtils.extractPhoto(this.item.getText());
            if (imageUrl != null) {
                Glide.with(alertItemBinding.icon).load(AndroidVersionUtils.extractPhoto(this.item.getText())).placeholder(progressDrawable).into(alertItemBinding.icon);
                return;
            }
            // Types not listed keep the default alert icon assigned at the top. tag_trail and
            // received_gift share one icon, and so do the two merchant types.
            String notification_type = this.item.getNotification_type();
            Intrinsics.f(notification_type, "type");
            switch (notification_type) {
                case "game":
                    i = R.drawable.ic_allgames;
                    break;
                case "friend":
                    i = R.drawable.ic_friend_request;
                    break;
                case "level_up":
                    i = R.drawable.ic_level_up;
                    break;
                case "moderator":
                    i = R.drawable.ic_alert_moderatormade;
                    break;
                case "transfer":
                    i = R.drawable.ic_alert_coindsend;
                    break;
                case "tag_trail":
                case "received_gift":
                    i = R.drawable.ic_reward;
                    break;
                case "send_gift":
                    i = R.drawable.ic_gift_sent_icon;
                    break;
                case "remove_merchant":
                case "reject_merchant":
                    i = R.drawable.ic_merchantpanel;
                    break;
            }
            alertItemBinding.icon.setImageResource(i);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    @Override
    public final void unbindView(AlertItemBinding viewBinding) {
        Intrinsics.f((AlertItemBinding) viewBinding, "binding");
    }

    public AlertItem(InAppNotification inAppNotification) {
        super(inAppNotification);
        Intrinsics.f(inAppNotification, "item");
        this.item = inAppNotification;
        // Expects timestamps with millisecond precision and literal T and Z characters.
        this.dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
        // The match is non-greedy, and [\w\W] matches any character including newlines. So each
        // <img ... /> tag is matched on its own, even when it spans lines.
        this.linkPattern = new Regex("<img([\\w\\W]+?)/>");
    }

    @Override
    public final boolean equals(Object obj) {
        return this.item.equals(obj);
    }

    // Rethrows a checked exception (such as a date parse failure) without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
