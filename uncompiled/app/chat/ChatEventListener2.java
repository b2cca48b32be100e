package app.chat;

/**
 * Single callback for a cancel event, with no arguments.
 */
public interface ChatEventListener2 {
    void onCancel();
}
