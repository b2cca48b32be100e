/*
 * Handles a tap on a chat row. Incoming text and sticker rows add the sender's username to the
 * input as a mention. Rich-link rows open a confirmation dialog for the URL taken from the message
 * text, and image rows open a photo popup at the tapped view. Any exception along the way is
 * caught and dropped, and other rows do nothing.
 */
package app.chat;

import android.content.Context;
import android.view.View;

import com.torbenex.live.R;

import app.dialog.ConfirmOpenLinkDialog;
import app.files.StringUtils;
import app.image.PhotoPopupWindow;
import app.model3.MessageImage;
import app.model3.User2;
import app.ui.binding.ChatScreenBinding;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionReferenceImpl;
import hl.Intrinsics;
import kotlin.reflect.KProperty;
import kotlin.Unit;
import androidx.viewbinding.ViewBinding;

/**
 * Bound reference to ChatFragment.onItemClicked(View, ChatItem). It picks the action by
 * message category and view type.
 */
public final class ChatItemClickHandler extends FunctionReferenceImpl implements Function2 {
    public ChatItemClickHandler(Object receiver) {
        super(2, receiver, ChatFragment.class, "onItemClicked", "onItemClicked(Landroid/view/View;Lcom/torbenex/live/features/chat/ChatItem;)V", 0);
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        View p0 = (View) o;
        ChatMessageBinder p1 = (ChatMessageBinder) o1;
        Intrinsics.f(p0, "p0");
        Intrinsics.f(p1, "p1");
        ChatFragment fragment = (ChatFragment) this.receiver;

        KProperty<Object>[] frag_delegates = ChatFragment.delegatedProperties;
        fragment.getClass();
        try {
            // && binds tighter than ||, so this reads as (text on an incoming item) or (sticker on
            // an incoming sticker item); outgoing text and stickers do not match.
            if (Intrinsics.a(p1.message.getCategory(), "text") && p1.getViewType() == R.id.adapter_chat_incoming_item_id || (Intrinsics.a(p1.message.getCategory(), "sticker") && p1.getViewType() == R.id.adapter_chat_incoming_sticker_item_id)) {
                ViewBinding viewBinding = fragment.binding;
                Intrinsics.c(viewBinding);
                CharSequence text = ((ChatScreenBinding) viewBinding).chatInputEditText.getText();
                // hasText stays null when the field returns no text object; otherwise it is true
                // for any non-empty text.
                Boolean hasText = null;
                if (text != null) {
                    hasText = text.length() > 0;
                }
                Intrinsics.c(hasText);
                // The mention is the current input after ol.n_2.O1, then a space if the input was
                // non-empty, then the username and a trailing space. For example, an input
                // yielding "hi" and the user "ann" give "hi ann ", and an empty field gives "ann
                // ".
                StringBuilder sb = new StringBuilder();
                if (hasText) {
                    ViewBinding viewBinding2 = fragment.binding;
                    Intrinsics.c(viewBinding2);
                    sb.append(ol.n_2.O1(String.valueOf(((ChatScreenBinding) viewBinding2).chatInputEditText.getText())).toString());
                    sb.append(' ');
                }
                User2 user = p1.message.getUser();
                Intrinsics.c(user);
                sb.append(user.getUsername());
                sb.append(' ');
                String mention = sb.toString();
                ViewBinding viewBinding3 = fragment.binding;
                Intrinsics.c(viewBinding3);
                ((ChatScreenBinding) viewBinding3).chatInputEditText.setText("");
                ViewBinding viewBinding4 = fragment.binding;
                Intrinsics.c(viewBinding4);
                ((ChatScreenBinding) viewBinding4).chatInputEditText.append(mention);
            } else if (Intrinsics.a(p1.message.getCategory(), "rich_link") && (p1.getViewType() == R.id.adapter_chat_incoming_link_item_id || p1.getViewType() == R.id.adapter_chat_outgoing_link_item_id)) {
                String text2 = p1.message.getText();
                // A message with null text passes a null URL to the dialog. Both incoming and
                // outgoing link rows qualify.
                new ConfirmOpenLinkDialog(text2 != null ? StringUtils.extractUrl(text2) : null, fragment).show(fragment.getChildFragmentManager(), fragment.getTag());
            } else if (Intrinsics.a(p1.message.getCategory(), "image")) {
                MessageImage img = p1.message.getImage();
                if (img != null) {
                    String imgUrl = img.getUrl();
                    if (imgUrl != null) {
                        Context context = p0.getContext();
                        Intrinsics.e(context, "view.context");
                        new PhotoPopupWindow(context, p0, imgUrl, false);
                    }
                }
            }
        } catch (Exception ignored) {
        }
        return Unit.INSTANCE;
    }
}
