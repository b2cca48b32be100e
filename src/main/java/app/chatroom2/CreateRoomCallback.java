package app.chatroom2;

/** Injects the dependencies of the rooms fragment. */
public interface CreateRoomCallback {

    /**
     * Called at most once per fragment, guarded by the injected flag.
     */
    void inject(RoomsFragment roomsFragment);
}
