/*
 * Supplies the CreationExtras for FriendRequestsFragment's view model. The fragment passes it to
 * createViewModelLazy together with the store and factory suppliers, and all three read the same
 * lazily resolved owner.
 */
package app.friendrequests;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;

public final class CreationExtrasSupplier extends Lambda
        implements Function0 {
    public final Lazy owner;

    public CreationExtrasSupplier(Lazy owner) {
        super(0);
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        // Reading the shared Lazy resolves the owner only once, so this supplier and the store and
        // factory suppliers see the same object.
        ViewModelStoreOwner fragment = ((ViewModelStoreOwner) owner.getValue());
        HasDefaultViewModelProviderFactory factory = null;
        // Owners without a default factory, or with null extras, fall back to CreationExtras.Empty.
        if (fragment instanceof HasDefaultViewModelProviderFactory) {
            factory = (HasDefaultViewModelProviderFactory) fragment;
        }
        CreationExtras extras = (factory != null) ? factory.getDefaultViewModelCreationExtras() : null;
        return (extras != null) ? extras : CreationExtras.Empty.INSTANCE;
    }
}
