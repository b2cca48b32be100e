/*
 * Declares one method that displays an Emoji in an EmojiImageView.
 */
package app.ui.widgets;

import com.vanniktech.emoji.emoji.Emoji;
import com.vanniktech.emoji.EmojiImageView;

public interface EmojiBinder {
  void display(EmojiImageView image, Emoji emoji);
}
