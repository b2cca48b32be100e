/*
 * Opens the message edit sheet on a long press of a chat row whose category and view type are both
 * in the supported lists. It hides the keyboard, shows the fragment's sheet and fills its
 * reactions view with one item per cached reaction style. It then sizes that view for the rows
 * needed and wires the reply, delete, copy and forward rows to listeners that carry the pressed
 * item. Rows outside the lists get no response.
 */
package app.chat;

import android.content.res.Resources;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.ListAdapter;

import com.torbenex.live.R;
import com.torbenex.live.features.chat.view.reactions.edit.EditReactionsView;
import com.vanniktech.emoji.EmojiEditText;

import java.util.ArrayList;
import java.util.Map;

import app.chat2.CacheProvider;
import app.dialog.EditMessageSheet;
import app.dialog.EditPositionClickListener;
import app.dialog.SheetActionClickListener;
import app.dialog.SheetItemClickListener;
import app.dialog.TypeSelectAdapter;
import app.editor.ActionClickListener;
import app.image3.ViewBindings;
import app.keyboard.KeyboardUtils;
import app.reaction.ReactionSet;
import app.reactions.ReactionItem;
import app.ui.binding.ChatScreenBinding;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionReferenceImpl;
import hl.Intrinsics;
import kotlin.reflect.KProperty;
import kotlin.Unit;
import androidx.viewbinding.ViewBinding;

/**
 * Bound reference to ChatFragment.onItemLongClicked(ChatItem, int). It opens the edit sheet
 * for supported messages.
 */
public final class ChatItemLongClickHandler extends FunctionReferenceImpl implements Function2 {
    public ChatItemLongClickHandler(Object receiver) {
        super(2, receiver, ChatFragment.class, "onItemLongClicked", "onItemLongClicked(Lcom/torbenex/live/features/chat/ChatItem;I)V", 0);
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        int i;
        ChatMessageBinder p0 = (ChatMessageBinder) o;
        // The second argument is the adapter position, passed as a Number; only the delete
        // listener receives it.
        int position = ((Number) o1).intValue();
        Intrinsics.f(p0, "p0");
        ChatFragment fragment = (ChatFragment) this.receiver;

        KProperty<Object>[] frag_delegates = ChatFragment.delegatedProperties;
        fragment.getClass();
        // The category must be text, audio, rich_link, image, sticker or announcement; any other
        // category skips everything.
        if (Intrinsics.a(p0.message.getCategory(), "text") || Intrinsics.a(p0.message.getCategory(), "audio") || Intrinsics.a(p0.message.getCategory(), "rich_link") || Intrinsics.a(p0.message.getCategory(), "image") || Intrinsics.a(p0.message.getCategory(), "sticker") || Intrinsics.a(p0.message.getCategory(), "announcement") || Intrinsics.a(p0.message.getCategory(), "audio")) {
            // The view type must also be one of the listed text, announcement, link, audio, image
            // or sticker layouts; i becomes 1 only then.
            if (p0.getViewType() != R.id.adapter_chat_incoming_item_id && p0.getViewType() != R.id.adapter_chat_outgoing_item_id && p0.getViewType() != R.id.adapter_chat_announcement_item_id && p0.getViewType() != R.id.adapter_chat_incoming_link_item_id && p0.getViewType() != R.id.adapter_chat_outgoing_link_item_id && p0.getViewType() != R.id.adapter_chat_incoming_audio_item_id && p0.getViewType() != R.id.adapter_chat_outgoing_audio_item_id && p0.getViewType() != R.id.adapter_chat_incoming_image_item_id && p0.getViewType() != R.id.adapter_chat_outgoing_image_item_id && p0.getViewType() != R.id.adapter_chat_incoming_sticker_item_id && p0.getViewType() != R.id.adapter_chat_outgoing_sticker_item_id && p0.getViewType() != R.id.adapter_chat_incoming_audio_item_id && p0.getViewType() != R.id.adapter_chat_outgoing_audio_item_id) {
                i = 0;
            } else {
                i = 1;
            }
            if (i != 0) {
                ViewBinding viewBinding = fragment.binding;
                Intrinsics.c(viewBinding);
                EmojiEditText chatInputEditText = ((ChatScreenBinding) viewBinding).chatInputEditText;
                Intrinsics.e(chatInputEditText, "views.chatInputEditText");
                KeyboardUtils.hideKeyboard(chatInputEditText);
                // chatEditSheet must already exist on the fragment; a null value ends in an
                // exception.
                EditMessageSheet editMessageSheet = fragment.chatEditSheet;
                if (editMessageSheet == null) {
                    Intrinsics.l("chatEditSheet");
                    throw null;
                }
                // Child views are looked up on the sheet after it is shown. Any view that comes
                // back null is simply left without a listener.
                editMessageSheet.show();
                EditReactionsView editReactionsView = (EditReactionsView) editMessageSheet.findViewById(R.id.editReactionsView);
                if (editReactionsView != null) {
                    Map<String, ReactionSet.ReactionStyle> map = CacheProvider.getCache().reactionStyles;
                    // Each cached style becomes a ReactionItem holding its key, 0 and the style,
                    // in the map's iteration order.
                    ArrayList arrayList = new ArrayList<>(map.size());
                    for (Map.Entry<String, ReactionSet.ReactionStyle> entry : map.entrySet()) {
                        arrayList.add(new ReactionItem(entry.getKey(), 0, entry.getValue()));
                    }
                    // bubbleHeight is multiplied by the rows needed. For example, 10 styles with
                    // itemCount 4 need ceil(2.5) = 3 rows, so the height triples. This is applied
                    // to the field in place.
                    // The sheet keeps its view, so each opening starts again from one row's height.
                    editReactionsView.bubbleHeight = editReactionsView.reactionsStyle.bubbleHeight;
                    // With no more styles than itemCount the height stays at one row; for example,
                    // 3 styles with itemCount 4 keep the base bubbleHeight.
                    if (arrayList.size() > editReactionsView.itemCount) {
                        int rows = (int) (float) Math.ceil((float) arrayList.size() / editReactionsView.itemCount);
                        editReactionsView.bubbleHeight *= rows;
                    }
                    int bubbleHeight = editReactionsView.bubbleHeight;
                    // The minimum height adds 16 times the screen density, run through
                    // ViewBindings.roundToPx, to the bubble height. At density 2.0 the added part
                    // starts from 32.0.
                    editReactionsView.setMinimumHeight(ViewBindings.roundToPx(16 * Resources.getSystem().getDisplayMetrics().density) + bubbleHeight);
                    ListAdapter reactionsAdapter = editReactionsView.adapter;
                    // reactionsAdapter must be set on the view before the sheet opens; otherwise
                    // the call ends in an exception.
                    if (reactionsAdapter == null) {
                        Intrinsics.l("reactionsAdapter");
                        throw null;
                    }
                    reactionsAdapter.submitList(arrayList);
                }
                if (editReactionsView != null) {
                    // Reaction taps go to a TypeSelectAdapter that holds the sheet and the pressed
                    // item.
                    editReactionsView.setReactionClickListener(new TypeSelectAdapter(editMessageSheet, p0));
                }
                // The reply, delete, copy and forward rows each get their own listener built with
                // the sheet and the pressed item; the delete listener also gets the position.
                LinearLayout linearLayout = (LinearLayout) editMessageSheet.findViewById(R.id.chatReplyLayout);
                if (linearLayout != null) {
                    linearLayout.setOnClickListener(new ActionClickListener(2, editMessageSheet, p0));
                }
                LinearLayout linearLayout2 = (LinearLayout) editMessageSheet.findViewById(R.id.chatDeleteLayout);
                if (linearLayout2 != null) {
                    linearLayout2.setOnClickListener(new EditPositionClickListener(editMessageSheet, p0, position));
                }
                LinearLayout linearLayout3 = (LinearLayout) editMessageSheet.findViewById(R.id.chatCopyLayout);
                if (linearLayout3 != null) {
                    linearLayout3.setOnClickListener(new SheetActionClickListener(0, p0, editMessageSheet));
                }
                LinearLayout linearLayout4 = (LinearLayout) editMessageSheet.findViewById(R.id.chatForwardLayout);
                if (linearLayout4 != null) {
                    linearLayout4.setOnClickListener(new SheetItemClickListener(0, editMessageSheet, p0));
                }
            }
        }
        return Unit.INSTANCE;
    }
}
