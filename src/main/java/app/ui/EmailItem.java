package app.ui;

import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.torbenex.live.R;

import app.listener.ActivityCallback;
import app.model3.Message2;
import app.model3.Photo;
import app.model3.User2;
import app.model3.UserProfile;
import app.ui.binding.EmailListItemBinding;

import com.mikepenz.fastadapter.binding.ModelAbstractBindingItem;
import app.ui.common.ActionClickListener;

import app.image.ImageLoader;

import kotlin.jvm.internal.Intrinsics;

import session.SessionStore;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

/**
 * List row for one message. emailType decides the unread highlight, and pref supplies the
 * signed-in user used to pick whose name and photo to show.
 */
public final class EmailItem extends ModelAbstractBindingItem<Message2, EmailListItemBinding> {
    public EmailListController.Listener listener;
    public LiveData<ArrayList<EmailItem>> selectedEmails;
    public LifecycleOwner lifecycleOwner;
    public Integer position;
    public final Message2 item;
    public final String emailType;
    public SessionStore pref;
    public final int highlightColor = R.color.very_light_pink;
    public final SimpleDateFormat dateFormat;

    public EmailItem(Message2 item, String emailType, SessionStore pref) {
        super(item);
        Intrinsics.checkNotNullParameter(item, "item");
        Intrinsics.checkNotNullParameter(emailType, "emailType");
        Intrinsics.checkNotNullParameter(pref, "pref");
        this.item = item;
        this.emailType = emailType;
        this.pref = pref;
        this.listener = null;
        this.selectedEmails = null;
        this.lifecycleOwner = null;
        // Stays -1 until setItems assigns the adapter position.
        this.position = -1;
        // SimpleDateFormat is not thread-safe, so each item keeps its own instance.
        dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault());
    }

    public EmailItem() {
        super(null);
        // Always throws, so rows can only be built with the three-argument constructor.
        throw null;
    }

    @Override
    public final EmailListItemBinding createBinding(LayoutInflater inflater, ViewGroup parent) {
        View root = inflater.inflate(R.layout.layout_email_list_item, parent, false);
        // i holds the ID being checked, so the exception below names the first missing view.
        int i = R.id.emailSenderTextView;
        TextView emailSenderTextView = (TextView) ViewBindings.findChildViewById(root, R.id.emailSenderTextView);
        if (emailSenderTextView != null) {
            i = R.id.emailSubjectText;
            TextView emailSubjectText = (TextView) ViewBindings.findChildViewById(root, R.id.emailSubjectText);
            if (emailSubjectText != null) {
                i = R.id.emailSubjectTextView;
                TextView emailSubjectTextView = (TextView) ViewBindings.findChildViewById(root, R.id.emailSubjectTextView);
                if (emailSubjectTextView != null) {
                    i = R.id.emailTime;
                    TextView emailTime = (TextView) ViewBindings.findChildViewById(root, R.id.emailTime);
                    if (emailTime != null) {
                        ConstraintLayout layout = (ConstraintLayout) root;
                        i = R.id.profilePhoto;
                        SimpleDraweeView profilePhoto = (SimpleDraweeView) ViewBindings.findChildViewById(root, R.id.profilePhoto);
                        if (profilePhoto != null) {
                            i = R.id.selectedIV;
                            ImageView selectedIV = (ImageView) ViewBindings.findChildViewById(root, R.id.selectedIV);
                            if (selectedIV != null) {
                                return new EmailListItemBinding(layout, emailSenderTextView, emailSubjectText, emailSubjectTextView, emailTime, layout, profilePhoto, selectedIV);
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(i)));
    }

    @Override
    public final int getType() {
        return R.id.adapter_email_item_id;
    }

    @Override
    public final boolean equals(Object o) {
        return item.equals(o);
    }

    @Override
    public final int hashCode() {
        return item.hashCode();
    }

    @Override
    public final void bindView(EmailListItemBinding viewBinding, List list) {
        Date time;
        try {
            EmailListItemBinding binding = (EmailListItemBinding) viewBinding;
            Intrinsics.checkNotNullParameter(binding, "binding");
            Intrinsics.checkNotNullParameter(list, "payloads");

            // The pattern quotes Z as a literal, so the zone must be set here or the timestamp
            // would be read in device time.
            dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
            // A malformed created_at throws ParseException, which leaves through rethrow.
            time = dateFormat.parse(this.item.getCreated_at());
            User2 mUser = this.pref.getUser();
            // If the signed-in user is the receiver, show the sender; otherwise show the receiver.
            // Ids are compared as strings, and with no user stored the receiver branch is taken.
            if (Intrinsics.areEqual((mUser != null ? mUser.getId() : null), String.valueOf(this.item.getReceiver_id()))) {
                if (this.item.getSender() != null) {
                    SimpleDraweeView profilePhoto = binding.profilePhoto;
                    Intrinsics.checkNotNullExpressionValue(profilePhoto, "binding.profilePhoto");
                    User2 sender = this.item.getSender();
                    Intrinsics.checkNotNull(sender);
                    Photo profile = sender.getProfile();
                    ImageLoader.load(profilePhoto, profile != null ? profile.getUrl() : null);
                    TextView emailSenderTextView = binding.emailSenderTextView;
                    User2 sender2 = this.item.getSender();
                    Intrinsics.checkNotNull(sender2);
                    emailSenderTextView.setText(sender2.getUsername());
                } else {
                    binding.emailSenderTextView.setText(R.string.anonymous);
                    binding.profilePhoto.setActualImageResource(R.drawable.men_demo);
                }
            } else if (this.item.getReceiver() != null) {
                TextView emailSenderTextView = binding.emailSenderTextView;
                UserProfile receiver = this.item.getReceiver();
                Intrinsics.checkNotNull(receiver);
                emailSenderTextView.setText(receiver.getUsername());
                SimpleDraweeView profilePhoto = binding.profilePhoto;
                Intrinsics.checkNotNullExpressionValue(profilePhoto, "binding.profilePhoto");
                UserProfile receiver2 = this.item.getReceiver();
                Intrinsics.checkNotNull(receiver2);
                Photo it = receiver2.getProfile();
                // The receiver's profile must be non-null here, or this throws.
                Intrinsics.checkNotNull(it);
                ImageLoader.load(profilePhoto, it.getUrl());
            } else {
                binding.profilePhoto.setActualImageResource(R.drawable.men_demo);
                binding.emailSenderTextView.setText(R.string.anonymous);
            }
            // Subjects of 30 or more characters keep 29 and gain "...". For example, a
            // 40-character subject shows as 29 + 3 = 32 characters.
            if (this.item.getSubject().length() >= 30) {
                String substring = this.item.getSubject().substring(0, 29);
                Intrinsics.checkNotNullExpressionValue(substring, "this as java.lang.String…ing(startIndex, endIndex)");
                String subject = substring + "...";
                binding.emailSubjectText.setText(subject);
            } else {
                binding.emailSubjectText.setText(this.item.getSubject());
            }
            binding.emailSubjectTextView.setText(this.item.getBody());
            // Relative time such as "5 minutes ago", with minute resolution, measured against the
            // current time.
            binding.emailTime.setText(time != null ? DateUtils.getRelativeTimeSpanString(time.getTime(), Calendar.getInstance().getTimeInMillis(), DateUtils.MINUTE_IN_MILLIS) : null);
            updateBackground(binding);

            binding.layout.setOnClickListener(new ActionClickListener(5, this));
            // Kind 0 selects the EmailItem branch of LongClickHandler.
            binding.layout.setOnLongClickListener(new LongClickHandler(0, this));

            LiveData<ArrayList<EmailItem>> selectedEmails = this.selectedEmails;
            // lifecycleOwner must be non-null whenever selectedEmails is; setItems assigns both
            // together.
            if (selectedEmails != null) {
                LifecycleOwner lifecycleOwner = this.lifecycleOwner;
                Intrinsics.checkNotNull(lifecycleOwner);
                SelectionObserver selectionObserver = new SelectionObserver(binding, this);
                selectedEmails.observe(lifecycleOwner, new ActivityCallback(1, selectionObserver));
            }
        } catch (Throwable th) {
            // Every failure, including ParseException, is rethrown unchanged rather than wrapped.
            throw rethrow(th);
        }
    }

    @Override
    public final void unbindView(EmailListItemBinding binding) {
        Intrinsics.checkNotNullParameter((EmailListItemBinding) binding, "binding");
    }

    /**
     * Only unread messages with emailType exactly "inbox" get the primary border; everything else
     * gets the gray one.
     */
    public final void updateBackground(EmailListItemBinding binding) {
        int background = R.drawable.border_bottom_gray;
        if (Intrinsics.areEqual(this.emailType, "inbox") && !this.item.is_read()) {
            background = R.drawable.border_bottom_primary_bg;
        }
        binding.layout.setBackgroundResource(background);
    }

    // Rethrows checked exceptions such as ParseException without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is erased, so this cast never fails and the original exception propagates as is.
        throw (T) thrown;
    }
}
