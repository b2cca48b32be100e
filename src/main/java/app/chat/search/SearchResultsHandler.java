/*
 * Two-argument callback for room search results, taking a list of items and an optional error. An
 * error produces a short toast. On success a non-null list replaces the adapter's items, and the
 * empty-state message is rewritten with the current query. That message is shown only when the
 * adapter holds no items.
 */
package app.chat.search;

import android.text.Spanned;
import android.widget.Toast;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.google.android.material.textview.MaterialTextView;
import com.torbenex.live.R;
import com.torbenex.live.features.room.search.ChatRoomSearchActivity;

import app.ui.binding.ActivityChatRoomSearchBinding;
import app.error.SmartError;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import participant.GameAdapter;
import app.files.StringUtils;
import views.VisibilityUtils;

import java.net.UnknownHostException;
import java.util.List;

public final class SearchResultsHandler extends Lambda implements Function2 {
    public final ChatRoomSearchActivity activity;

    public SearchResultsHandler(ChatRoomSearchActivity chatRoomSearchActivity) {
        super(2);
        this.activity = chatRoomSearchActivity;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        List list = (List) obj;
        SmartError smartError = (SmartError) obj2;
        boolean z = false;
        if (smartError != null) {
            ChatRoomSearchActivity chatRoomSearchActivity = activity;
            int i = ChatRoomSearchActivity.defaultValue;
            chatRoomSearchActivity.getClass();
            // A missing host is reported as no internet connection, and any other error shows its
            // own message; a null message shows no toast.
            String str = smartError.cause instanceof UnknownHostException ? "No internet connection" : smartError.message;
            if (str != null) {
                Toast.makeText(chatRoomSearchActivity, str, 0).show();
            }
        } else {
            ChatRoomSearchActivity chatRoomSearchActivity2 = activity;
            // A null list with no error keeps the previous items, but the empty state is still
            // updated below.
            if (list != null) {
                GameAdapter adapter = chatRoomSearchActivity2.adapter;
                if (adapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("adapter");
                    throw null;
                }
                adapter.setItems(list);
            } else {
                int i2 = ChatRoomSearchActivity.defaultValue;
            }
            // The current search text is formatted into the not-found string, and the result is
            // rendered as HTML.
            Spanned fromHtml = StringUtils.fromHtml(chatRoomSearchActivity2.getString(R.string.message_search_friends_not_found, ((ActivityChatRoomSearchBinding) chatRoomSearchActivity2.getBinding()).searchInput.getText().toString()));

            ((MaterialTextView) ((ActivityChatRoomSearchBinding) chatRoomSearchActivity2.getBinding()).emptyState.message).setText(fromHtml);
            LinearLayoutCompat container = (LinearLayoutCompat) ((ActivityChatRoomSearchBinding) chatRoomSearchActivity2.getBinding()).emptyState.container;
            GameAdapter adapter = chatRoomSearchActivity2.adapter;
            if (adapter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("adapter");
                throw null;
            }
            // The check runs after any setItems call, so an empty result shows the container and
            // one or more items hide it.
            if (adapter.getItemCount() == 0) {
                z = true;
            }
            VisibilityUtils.setVisible(container, z);
        }
        return Unit.INSTANCE;
    }
}
