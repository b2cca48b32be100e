/*
 * Declares a single onClick(View) callback with no return value.
 */
package app.ui.widgets;

import android.view.View;

public interface ViewClickCallback {
  void onClick(View view);
}
