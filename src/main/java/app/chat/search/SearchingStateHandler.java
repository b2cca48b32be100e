/*
 * One-argument callback that passes its Boolean with a fixed searching label to the search
 * activity's progress display.
 */
package app.chat.search;

import com.torbenex.live.features.room.search.ChatRoomSearchActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class SearchingStateHandler extends Lambda implements Function1 {
    public final ChatRoomSearchActivity activity;

    public SearchingStateHandler(ChatRoomSearchActivity chatRoomSearchActivity) {
        super(1);
        this.activity = chatRoomSearchActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument must be a non-null Boolean, because unboxing a null throws before any UI
        // change.
        boolean booleanValue = (Boolean) obj;
        ChatRoomSearchActivity chatRoomSearchActivity = activity;
        int i = ChatRoomSearchActivity.defaultValue;
        chatRoomSearchActivity.updateProgress("Searching..", booleanValue);
        return Unit.INSTANCE;
    }
}
