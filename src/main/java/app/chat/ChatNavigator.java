/*
 * Single-method interface for navigating with a given ChatFragment.
 */
package app.chat;

public interface ChatNavigator {

    void navigateTo(ChatFragment fragment);
}
