/*
 * Injection entry point that the activity's generated component is cast to, so it can fill in
 * ChatRoomSearchActivity's dependencies.
 */
package app.chat.search;

import com.torbenex.live.features.room.search.ChatRoomSearchActivity;

public interface SearchInjector {
    void inject(ChatRoomSearchActivity chatRoomSearchActivity);
}
