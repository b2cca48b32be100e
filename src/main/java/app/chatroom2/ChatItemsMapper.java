/*
 * Turns a list of chat messages into the rows a chat list binds, and runs as a Kotlin suspend
 * lambda. invoke builds a fresh instance through create and then runs invokeSuspend. That method
 * walks the messages in order and picks a view type from each message's category and whether the
 * sender is the current user. It appends one ChatMessageBinder per message to items, with header
 * rows of view type 9 placed before it when the day changes. items, flags and lastDate are
 * reference objects owned by the caller, so every change made here stays visible to the caller
 * after the run.
 */
package app.chatroom2;

import com.torbenex.live.features.room.ChatRoomViewModel;

import java.util.List;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import app.chat.ChatMessageBinder;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Ref.BooleanRef;
import hl.Intrinsics;
import kotlin.jvm.internal.Ref.ObjectRef;
import app.chat2.DateFormatter;
import app.chat2.MessageConstants;
import kotlinx.coroutines.CoroutineScope;
import dates.DateUtils2;
import kotlin.Unit;
import app.model3.ChatMessage;
import app.model3.User2;
import kotlin.coroutines.Continuation;

@DebugMetadata(c = "com.torbenex.live.features.room.ChatRoomViewModel$toChatItems$2", f = "ChatRoomViewModel.kt", l = {}, m = "invokeSuspend")
public final class ChatItemsMapper extends SuspendLambda implements Function2<Object, Object, Object> {

    public final List<ChatMessage> messages;
    public final List<ChatMessageBinder> items;
    public final String currentUserId;
    // One-shot switch: while its element is true and showDates is set, the next message is first
    // preceded by a header for the day already held in lastDate, and the loop then sets it false.
    public final BooleanRef flags;
    public final boolean showDates;
    // Day string of the most recent header, in "MMM dd, yyyy" form; it is overwritten during the
    // loop and left holding the last message's day.
    public final ObjectRef<String> lastDate;
    public final ChatRoomViewModel viewModel;
    public final String roomId;

    public ChatItemsMapper(List<ChatMessage> list, List<ChatMessageBinder> list2, String str,
                           BooleanRef booleanRef, boolean z, ObjectRef<String> objectRef,
                           ChatRoomViewModel chatRoomViewModel, String str2, Continuation<? super ChatItemsMapper> continuation) {
        super(2, (Continuation) continuation);
        this.messages = list;
        this.items = list2;
        this.currentUserId = str;
        this.flags = booleanRef;
        this.showDates = z;
        this.lastDate = objectRef;
        this.viewModel = chatRoomViewModel;
        this.roomId = str2;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Passes the same list and reference objects to the new instance, so every run created
        // from this lambda mutates the caller's items, flags and lastDate.
        return (Continuation<Unit>) (Continuation) new ChatItemsMapper(messages, items, currentUserId, flags,
                showDates, lastDate, viewModel, roomId, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ChatItemsMapper) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        q4.f_2.Z(obj);
        Iterable<ChatMessage> messages = this.messages;
        String currentUserId = this.currentUserId;
        BooleanRef flags = this.flags;
        boolean showDates = this.showDates;
        List<ChatMessageBinder> items = this.items;
        ObjectRef<String> lastDate = this.lastDate;
        ChatRoomViewModel viewModel = this.viewModel;
        String roomId = this.roomId;
        for (ChatMessage message : messages) {
            ChatMessage chatMessage = message;
            // The starting view type comes from the category lookup table; it is null for an
            // unlisted category and is replaced below for the categories checked here.
            Integer viewType = MessageConstants.typeIdByName.get(chatMessage.getCategory());
            // A text message takes 2 when its sender's id passes the check against currentUserId;
            // otherwise it keeps the table value. The "text" category cannot match any branch of
            // the chain below, so nothing replaces this choice afterwards.
            if (Intrinsics.a(chatMessage.getCategory(), "text")) {
                User2 user = chatMessage.getUser();
                Intrinsics.c(user);
                if (Intrinsics.a(user.getId(), currentUserId)) {
                    viewType = 2;
                }
            }
            // Sticker, rich link, image and audio messages ignore the table and pick a fixed pair
            // by sender, own/other: 13/14, 16/15, 11/10 and 17/18.
            if (Intrinsics.a(chatMessage.getCategory(), "sticker")) {
                User2 user = chatMessage.getUser();
                Intrinsics.c(user);
                if (Intrinsics.a(user.getId(), currentUserId)) {
                    viewType = 13;
                } else {
                    viewType = 14;
                }
            } else if (Intrinsics.a(chatMessage.getCategory(), "rich_link")) {
                User2 user = chatMessage.getUser();
                Intrinsics.c(user);
                if (Intrinsics.a(user.getId(), currentUserId)) {
                    viewType = 16;
                } else {
                    viewType = 15;
                }
            } else if (Intrinsics.a(chatMessage.getCategory(), "image")) {
                User2 user = chatMessage.getUser();
                Intrinsics.c(user);
                if (Intrinsics.a(user.getId(), currentUserId)) {
                    viewType = 11;
                } else {
                    viewType = 10;
                }
            } else if (Intrinsics.a(chatMessage.getCategory(), "audio")) {
                User2 user = chatMessage.getUser();
                Intrinsics.c(user);
                if (Intrinsics.a(user.getId(), currentUserId)) {
                    viewType = 17;
                } else {
                    viewType = 18;
                }
            }
            if (viewType == null) {
                // Unknown category falls back to the text view type
                viewType = 2;
            }
            String created_at = chatMessage.getCreated_at();
            // Day key for the message; formatting to "MMM dd, yyyy" makes messages from the same
            // day produce the same string whatever their time. It stays null when created_at is
            // null.
            String normalizedDate = created_at != null ? DateUtils2.formatDate(created_at, "MMM dd, yyyy") : null;
            // Trace: with the flag set, lastDate holding day A and a first message on day A, this
            // adds a header for A and clears the flag. The check below then finds no change, so
            // the message follows without a second header.
            if (flags.element && showDates) {
                String timestamp = lastDate.element;
                // The label is "Today" when the stored day passes the check against
                // DateFormatter.currentTimestamp(), otherwise it is the stored day string; a null
                // day gives a null label.
                String targetValue = timestamp != null ? ((Intrinsics.a(timestamp, DateFormatter.currentTimestamp())) ? "Today" : timestamp) : null;
                // A header row wraps a placeholder ChatMessage that carries the label, category
                // "text" and an empty map and lists, and it is bound with view type 9.
                items.add(new ChatMessageBinder(new ChatMessage(null, null, null, targetValue,
                        null, "text", null, null, null, null, null, null, null,
                        null, null, null, null, null, null, false, null,
                        new java.util.HashMap<>(), new java.util.ArrayList<>(), new java.util.ArrayList<>(), null, null),
                        roomId, 9, viewModel.prefs));
                flags.element = false;
            }
            // For example, with lastDate empty, three messages on day A and then two on day B give
            // header A, three messages, header B, two messages.
            if (!Intrinsics.a(lastDate.element, normalizedDate) && showDates) {
                // New day: insert a date header before the message
                lastDate.element = normalizedDate;
                // lastDate has just been set, so this label comes from the message's own day and
                // the header lands before that message.
                String timestamp = lastDate.element;
                String targetValue = timestamp != null ? ((Intrinsics.a(timestamp, DateFormatter.currentTimestamp())) ? "Today" : timestamp) : null;
                items.add(new ChatMessageBinder(new ChatMessage(null, null, null, targetValue,
                        null, "text", null, null, null, null, null, null, null,
                        null, null, null, null, null, null, false, null,
                        new java.util.HashMap<>(), new java.util.ArrayList<>(), new java.util.ArrayList<>(), null, null),
                        roomId, 9, viewModel.prefs));
                items.add(new ChatMessageBinder(chatMessage, roomId, viewType,
                        viewModel.prefs));
            } else {
                items.add(new ChatMessageBinder(chatMessage, roomId, viewType,
                        viewModel.prefs));
            }
        }
        // CollectionsKt.toList returns a new list, so later additions to items leave the returned
        // result unchanged.
        return kotlin.collections.CollectionsKt.toList(items);
    }
}
