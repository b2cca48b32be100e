/*
 * Has the same shape as the other recycler pair: a RecyclerView root plus a RecyclerView list
 * field, each set once by the constructor.
 */
package app.ui.binding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class SecondRecyclerPairBinding implements ViewBinding {
    public final RecyclerView root;

    public final RecyclerView list;

    public SecondRecyclerPairBinding(RecyclerView root, RecyclerView list) {
        this.root = root;
        this.list = list;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
