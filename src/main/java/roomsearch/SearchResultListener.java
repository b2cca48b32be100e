package roomsearch;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.torbenex.live.features.room.search.ChatRoomSearchActivity;

import java.io.Serializable;

import app.chat.search.ChatRoomListItem;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/**
 * Click on a room found by the room search: the search screen closes and hands the room back
 * under "EXTRA_RESULT", and the rooms screen joins it.
 */
public final class SearchResultListener extends Lambda implements Function2 {
    public final ChatRoomSearchActivity activity;

    public SearchResultListener(ChatRoomSearchActivity chatRoomSearchActivity) {
        super(2);
        this.activity = chatRoomSearchActivity;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        View view = (View) obj;
        ChatRoomListItem item = (ChatRoomListItem) obj2;
        Intent data = new Intent();
        data.putExtra("EXTRA_RESULT", (Serializable) item.room);
        this.activity.setResult(Activity.RESULT_OK, data);
        this.activity.finish();
        return Unit.INSTANCE;
    }
}
