/*
 * Binds a LinearLayoutCompat root with one TextView exposed under two field names.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

public final class LinearLayoutCompatTextBinding implements ViewBinding {
    public final LinearLayoutCompat root;

    public final TextView text;
    /** The same TextView, under the name the kick-user row reads it by. */
    public final TextView usernameTextView;

    public LinearLayoutCompatTextBinding(LinearLayoutCompat root, TextView text) {
        this.root = root;
        this.text = text;
        // Both fields point to the same TextView, so a change made through either is seen through
        // the other.
        this.usernameTextView = text;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
