/*
 * Holds the thumb and track views, and ScrollerBase reads the thumb when it builds its visibility
 * controller.
 */
package app.fastscroll;

import android.view.View;

public final class FastScrollHost extends ScrollerBase {
    public View thumb;
    public View track;

}
