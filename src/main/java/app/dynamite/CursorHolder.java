/*
 * Mutable box for one Cursor; neither constructor sets it, and the int argument is unused.
 */
package app.dynamite;

import android.database.Cursor;

public final class CursorHolder {
    public Cursor cursor;

    public CursorHolder() {}

    public CursorHolder(int i) {}
}
