package app.chat;

/**
 * Asks the screen for the camera and storage permissions a chat row needs.
 */
public interface ChatEventListener2 {
    void onCameraPermissionRequired();
}
