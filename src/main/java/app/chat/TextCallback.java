/*
 * A one-method callback interface for handing a String of text to a listener.
 */
package app.chat;

public interface TextCallback {
    void onTextReceived(String text);
}
