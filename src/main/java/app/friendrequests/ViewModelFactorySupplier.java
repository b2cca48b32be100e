/*
 * Picks the ViewModelProvider.Factory for FriendRequestsFragment's view model. It uses the owner's
 * default factory when the owner provides one, and otherwise the fragment's own default factory.
 */
package app.friendrequests;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

public final class ViewModelFactorySupplier extends Lambda implements Function0 {
    public final Fragment fragment;
    public final Lazy owner;

    public ViewModelFactorySupplier(Fragment fragment,
                                    Lazy owner) {
        super(0);
        this.fragment = fragment;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        // The owner comes from the same Lazy that the store and extras suppliers read, so all
        // three agree on one owner.
        ViewModelStoreOwner owner1 = ((ViewModelStoreOwner) owner.getValue());
        HasDefaultViewModelProviderFactory factory = null;
        if (owner1 instanceof HasDefaultViewModelProviderFactory) {
            factory = (HasDefaultViewModelProviderFactory) owner1;
        }

        ViewModelProvider.Factory result = (factory != null) ?
                factory.getDefaultViewModelProviderFactory() :
                null;
        // Covers both an owner without HasDefaultViewModelProviderFactory and one whose default
        // factory is null.
        if (result == null) {
            result = fragment.getDefaultViewModelProviderFactory();
        }
        return result;
    }
}
