package app.friendrequests;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

public final class ViewModelStoreSupplier extends hl.j_2
        implements gl.a_2 {
    public final vk.d owner;

    public ViewModelStoreSupplier(vk.d owner) {
        super(0);
        this.owner = owner;
    }

    @Override
    public final Object x() {
        // The owner is resolved again on each call, and its current store is returned.
        ViewModelStoreOwner fragment = a8.l0_2.f(owner);
        ViewModelStore store = fragment.getViewModelStore();
        return store;
    }
}
