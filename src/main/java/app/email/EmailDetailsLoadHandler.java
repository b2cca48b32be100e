/*
 * Fills the email details screen from a loaded Message2 and an optional SmartError. An error only
 * raises a short toast. A message, when present, is stored on the activity as emailData and
 * rendered: recipient line, sender name and photo, subject, HTML body with clickable web links, a
 * relative timestamp and an optional attached image. The wording depends on whether the signed-in
 * user from the SessionStore is the receiver. Any exception, including a checked one from date
 * parsing, is rethrown unchanged through sneakyThrow.
 */
package app.email;

import app.text.TextBuilder;
import android.text.format.DateUtils;
import android.text.method.LinkMovementMethod;
import android.text.util.Linkify;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import app.files.StringUtils;
import app.image.ImageLoader;
import app.model3.Message2;
import app.model3.Photo;
import app.model3.UserProfile;
import app.model3.User2;
import app.error.SmartError;
import app.ui.binding.EmailDetailsBinding;
import app.dialog.SheetActionClickListener;

import com.facebook.drawee.view.SimpleDraweeView;
import com.torbenex.live.features.email.activity.EmailDetailsActivity;

import java.net.UnknownHostException;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import session.SessionStore;

public final class EmailDetailsLoadHandler extends Lambda<Unit> implements Function2<Message2, SmartError, Unit> {
    public final EmailDetailsActivity activity;

    public EmailDetailsLoadHandler(EmailDetailsActivity activity) {
        super(2);
        this.activity = activity;
    }

    @Override
    public final Unit invoke(Message2 email, SmartError error) {
        try {
            // The error and the data are handled separately, so a call that carries both shows the
            // toast and still renders the email.
            if (error != null) {
                String message;
                if (error.error instanceof UnknownHostException) {
                    // A failed host lookup gets fixed connectivity wording; other errors use their
                    // own message, and a null message skips the toast.
                    message = "No internet connection";
                } else {
                    message = error.message;
                }
                if (message != null) {
                    Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
                }
            }

            if (email != null) {
                activity.emailData = email;
                // created_at is read as UTC: the zone is set on the shared inputFormat before
                // every parse.
                activity.inputFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
                Date parsedDate = activity.inputFormat.parse(email.getCreated_at());
                Intrinsics.checkNotNullExpressionValue(parsedDate, "inputFormat.parse(email.created_at)");
                SessionStore pref = activity.pref;
                // pref is a late-initialised property, so reading it before it is set throws
                // UninitializedPropertyAccessException instead of continuing with null.
                if (pref == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("pref");
                    throw null;
                }
                User2 user = pref.getUser();

                // The receiver id is converted to a String before the comparison, so a receiver_id
                // of 42 matches a user id "42". When no user is signed in, null is compared, the
                // check fails and the else branch runs.
                if (Intrinsics.areEqual(user != null ? user.getId() : null, String.valueOf(email.getReceiver_id()))) {
                    EmailDetailsActivity.viewsOf(activity).recipientText.setText("to me");
                    // A sender must also carry a profile; a sender without one throws
                    // NullPointerException at the checkNotNull below.
                    if (email.getSender() != null) {
                        SimpleDraweeView profilePhoto = EmailDetailsActivity.viewsOf(activity).profilePhoto;
                        Intrinsics.checkNotNullExpressionValue(profilePhoto, "views.profilePhoto");
                        User2 sender = email.getSender();
                        Intrinsics.checkNotNull(sender);
                        Photo profile = sender.getProfile();
                        Intrinsics.checkNotNull(profile);
                        ImageLoader.load(profilePhoto, profile.getUrl());
                        TextView senderName = EmailDetailsActivity.viewsOf(activity).senderName;
                        User2 sender1 = email.getSender();
                        Intrinsics.checkNotNull(sender1);
                        senderName.setText(sender1.getUsername());
                    } else {
                        ((EmailDetailsBinding) activity.getBinding()).senderName.setText("Anonymous");
                        ((EmailDetailsBinding) activity.getBinding()).profilePhoto
                                .setActualImageResource(com.torbenex.live.R.drawable.men_demo);
                    }
                } else {
                    // Mail the user did not receive is labelled "to " plus the receiver's
                    // username, which requires a non-null receiver.
                    TextView recipientText = EmailDetailsActivity.viewsOf(activity).recipientText;
                    StringBuilder sb = TextBuilder.of("to ");
                    UserProfile receiver = email.getReceiver();
                    Intrinsics.checkNotNull(receiver);
                    recipientText.setText(sb.append(receiver.getUsername()).toString());

                    if (email.getSender() != null) {
                        TextView senderName = EmailDetailsActivity.viewsOf(activity).senderName;
                        User2 sender2 = email.getSender();
                        senderName.setText(sender2 != null ? sender2.getUsername() : null);

                        SimpleDraweeView profilePhoto = EmailDetailsActivity.viewsOf(activity).profilePhoto;
                        Intrinsics.checkNotNullExpressionValue(profilePhoto, "views.profilePhoto");
                        User2 sender3 = email.getSender();
                        Intrinsics.checkNotNull(sender3);
                        Photo profile = sender3.getProfile();
                        Intrinsics.checkNotNull(profile);
                        ImageLoader.load(profilePhoto, profile.getUrl());
                    } else {
                        ((EmailDetailsBinding) activity.getBinding()).senderName.setText("Anonymous");
                        ((EmailDetailsBinding) activity.getBinding()).profilePhoto
                                .setActualImageResource(com.torbenex.live.R.drawable.men_demo);
                    }
                }

                EmailDetailsActivity.viewsOf(activity).subjectText.setText(email.getSubject());
                // The body is rendered from HTML, then made tappable: LinkMovementMethod lets link
                // spans react to taps, and Linkify adds spans for plain web addresses.
                EmailDetailsActivity.viewsOf(activity).bodyText.setText(StringUtils.fromHtml(email.getBody()));
                EmailDetailsActivity.viewsOf(activity).bodyText.setMovementMethod(LinkMovementMethod.getInstance());
                Linkify.addLinks(EmailDetailsActivity.viewsOf(activity).bodyText, Linkify.WEB_URLS);
                // Shows the age relative to now at minute resolution, so an email created five
                // minutes ago reads as "5 minutes ago".
                EmailDetailsActivity.viewsOf(activity).timeText
                        .setText(DateUtils.getRelativeTimeSpanString(parsedDate.getTime(),
                                Calendar.getInstance().getTimeInMillis(), DateUtils.MINUTE_IN_MILLIS));

                // The attachment block runs only when the image has a URL; otherwise the image
                // container keeps whatever visibility it already had.
                if (email.getImage().getUrl() != null) {
                    SimpleDraweeView commImage = EmailDetailsActivity.viewsOf(activity).commImage;
                    Intrinsics.checkNotNullExpressionValue(commImage, "views.commImage");
                    ImageLoader.load(commImage, email.getImage().getUrl());
                    // WRAP_CONTENT height and FIT_XY scaling let the view's height follow the
                    // loaded picture, with the image stretched to the view's bounds.
                    EmailDetailsActivity.viewsOf(activity).commImage.getLayoutParams().height =
                            ViewGroup.LayoutParams.WRAP_CONTENT;
                    EmailDetailsActivity.viewsOf(activity).commImage.setScaleType(ImageView.ScaleType.FIT_XY);
                    EmailDetailsActivity.viewsOf(activity).imageContainer.setVisibility(View.VISIBLE);

                    String url = email.getImage().getUrl();
                    Intrinsics.checkNotNull(url);
                    // The URL is kept as downloadUrl, and a tap on the image goes to a
                    // SheetActionClickListener built with 2, the activity and the email.
                    activity.downloadUrl = url;
                    View commImageView = EmailDetailsActivity.viewsOf(activity).commImage;
                    commImageView.setOnClickListener(new SheetActionClickListener(2, activity, email));
                }
            }
            return Unit.INSTANCE;
        } catch (Throwable thrown) {
            // Any throwable is rethrown as it is; the RuntimeException return type of sneakyThrow
            // only makes the throw statement well-formed.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions (such as a date parse failure) without wrapping them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is erased, so the cast does nothing at run time and the original throwable propagates
        // without a throws clause on invoke.
        throw (T) thrown;
    }
}
