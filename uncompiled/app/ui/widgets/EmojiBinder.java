package app.ui.widgets;

import ck.b_2;
import com.vanniktech.emoji.EmojiImageView;

/**
 * Implementations show the given b_2 in the supplied EmojiImageView.
 */
public interface EmojiBinder {
  void display(EmojiImageView image, b_2 emoji);
}
