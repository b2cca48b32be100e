/*
 * Callback contract for receiving chat messages and named chat events that carry an integer value.
 */
package app.chat;

import app.model3.ChatMessage;

public interface ChatEventListener {
  void onMessageReceived(ChatMessage message);

  void onChatEvent(String event, int value);
}
