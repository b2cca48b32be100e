package room;

/**
 * The payload a screen hands back through callbacks.ResultCallback.onResult (a room to join, a
 * chat to open, a user to show). The screens build it under several package names; only the type
 * is needed by the base classes so far, its constructor and fields come with the screens.
 */
public class RoomJoinRequest<T> {
}
