/*
 * Supplies the ViewModelStore that holds FriendRequestsFragment's view model, taken from the owner
 * resolved through the shared Lazy. With the fragment as owner, the view model lives as long as
 * the fragment's own store.
 */
package app.friendrequests;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

public final class ViewModelStoreSupplier extends Lambda
        implements Function0 {
    public final Lazy owner;

    public ViewModelStoreSupplier(Lazy owner) {
        super(0);
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        ViewModelStoreOwner fragment = ((ViewModelStoreOwner) owner.getValue());
        ViewModelStore store = fragment.getViewModelStore();
        return store;
    }
}
