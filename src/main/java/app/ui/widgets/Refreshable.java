/*
 * Declares a single no-argument refresh() callback that returns nothing.
 */
package app.ui.widgets;

public interface Refreshable {
  void refresh();
}
