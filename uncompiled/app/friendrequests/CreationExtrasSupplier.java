package app.friendrequests;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;

public final class CreationExtrasSupplier extends hl.j_2
        implements gl.a_2 {
    public final vk.d owner;

    public CreationExtrasSupplier(vk.d owner) {
        super(0);
        this.owner = owner;
    }

    @Override
    public final Object x() {
        ViewModelStoreOwner fragment = a8.l0_2.f(owner);
        HasDefaultViewModelProviderFactory factory = null;
        // Owners without a default factory, or with null extras, fall back to d1.a_2.a_3.b.
        if (fragment instanceof HasDefaultViewModelProviderFactory) {
            factory = (HasDefaultViewModelProviderFactory) fragment;
        }
        d1.a_2 extras = (factory != null) ? factory.getDefaultViewModelCreationExtras() : null;
        return (extras != null) ? extras : d1.a_2.a_3.b;
    }
}
