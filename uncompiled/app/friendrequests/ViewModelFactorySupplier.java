package app.friendrequests;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

public final class ViewModelFactorySupplier extends hl.j_2 implements gl.a_2 {
    public final Fragment fragment;
    public final vk.d owner;

    public ViewModelFactorySupplier(Fragment fragment,
                                    vk.d owner) {
        super(0);
        this.fragment = fragment;
        this.owner = owner;
    }

    @Override
    public final Object x() {
        // The owner's default factory is preferred.
        ViewModelStoreOwner owner1 = a8.l0_2.f(owner);
        HasDefaultViewModelProviderFactory factory = null;
        if (owner1 instanceof HasDefaultViewModelProviderFactory) {
            factory = (HasDefaultViewModelProviderFactory) owner1;
        }

        ViewModelProvider.Factory result = (factory != null) ?
                factory.getDefaultViewModelProviderFactory() :
                null;
        // If the owner has no factory, or its factory is null, the fragment's own default factory
        // is used instead.
        if (result == null) {
            result = fragment.getDefaultViewModelProviderFactory();
        }
        return result;
    }
}
