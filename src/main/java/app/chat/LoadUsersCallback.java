/*
 * Handles a first message load. A non-empty list is shown at once, while a null or empty one
 * starts a loadMessages request for the room with this type, and that request's result goes to
 * RoomUsersCallback.
 */
package app.chat;

import java.util.List;

public final class LoadUsersCallback extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function2<java.util.List<ChatMessageBinder>, app.error.SmartError, kotlin.Unit> {
    public final ChatFragment owner;
    public final int type;

    @Override
    public final kotlin.Unit invoke(java.util.List<ChatMessageBinder> object, app.error.SmartError object2) {
        List messages = (List) object;
        if (messages != null && !messages.isEmpty()) {
            ChatFragment.finishLoading(this.owner);
            ChatFragment.showMessages(this.owner, messages);
        } else {
            ChatFragment fragment = this.owner;
            int type = this.type;
            try {
                fragment.getViewModel().loadMessages(fragment.getRoom().getId(), fragment.getRoom().getName(), type, IgnoreBooleanCallback.INSTANCE, new RoomUsersCallback(fragment));
            } catch (Exception e) {
                // a failed request leaves the current list as it is
            }
        }
        // Runs on both paths; when the list was empty, it runs right after the request is started.
        ChatFragment.onMessagesLoaded(this.owner);
        return kotlin.Unit.INSTANCE;
    }

    public LoadUsersCallback(ChatFragment chatFragment, int n) {
        super(2);
        this.owner = chatFragment;
        this.type = n;
    }
}
