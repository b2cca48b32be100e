/*
 * Editor action listener shared by two screens, with the constructor's int deciding which kind of
 * object the owner is. For the chat fragment it sends the trimmed input text on a send action or
 * an Enter key press. For the room search activity it runs a room search with the trimmed query,
 * handing the searching state and the results to handlers built on that activity.
 */
package app.chat;

import android.view.KeyEvent;
import android.widget.TextView;

import app.chat.search.SearchResultsHandler;
import app.chat.search.SearchingStateHandler;
import app.chatroom2.SearchContinuation;
import app.ui.binding.ActivityChatRoomSearchBinding;
import app.ui.binding.ChatScreenBinding;
import com.torbenex.live.features.room.ChatRoomViewModel;
import com.torbenex.live.features.room.search.ChatRoomSearchActivity;
import kotlin.text.StringsKt;

/**
 * Editor action listener:
 *   action 0 — chat input: on IME action 4 or Enter, sends the trimmed text
 *   otherwise — search activity: on IME search (3), starts a room search with the trimmed query
 */
public final class EditorActionListener implements TextView.OnEditorActionListener {

    public final int action;
    public final Object owner;

    public EditorActionListener(int i, Object obj) {
        this.action = i;
        this.owner = obj;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        switch (this.action) {
            case 0:
                ChatFragment chatFragment = (ChatFragment) this.owner;
                // IME action 4 or an Enter key press (keycode 66, action down)
                boolean z = i == 4 || (keyEvent != null && 66 == keyEvent.getKeyCode() && keyEvent.getAction() == 0);
                if (z) {
                    // The text is trimmed but sent even when trimming leaves it empty.
                    String message = StringsKt.trim(String.valueOf(((ChatScreenBinding) chatFragment.views).messageInput.getText())).toString();
                    chatFragment.sendMessage(message);
                }
                // Returning z marks the event handled only when a send occurred, so other keys
                // keep their default handling.
                return z;

            default:
                final ChatRoomSearchActivity activity = (ChatRoomSearchActivity) this.owner;
                // 3 is EditorInfo.IME_ACTION_SEARCH; other actions return false so the system
                // handles them.
                if (i == 3) {
                    String query = StringsKt.trim(((ActivityChatRoomSearchBinding) activity.getBinding()).searchInput.getText().toString()).toString();
                    ChatRoomViewModel chatRoomViewModel = (ChatRoomViewModel) activity.viewModel.getValue();
                    SearchingStateHandler searchingStateHandler = new SearchingStateHandler(activity);
                    SearchResultsHandler searchResultsHandler = new SearchResultsHandler(activity);
                    chatRoomViewModel.searchRooms(query, searchingStateHandler, searchResultsHandler);
                    return true;
                }
                return false;
        }
    }
}
