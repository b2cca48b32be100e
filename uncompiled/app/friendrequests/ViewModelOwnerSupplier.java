package app.friendrequests;

import androidx.lifecycle.ViewModelStoreOwner;

public final class ViewModelOwnerSupplier extends hl.j_2
        implements gl.a_2 {
    public final gl.a_2 ownerSupplier;

    public ViewModelOwnerSupplier(OwnerSupplier ownerSupplier) {
        super(0);
        this.ownerSupplier = ownerSupplier;
    }

    @Override
    public final Object x() {
        // Throws ClassCastException if the wrapped supplier returns something that is not a
        // ViewModelStoreOwner.
        return (ViewModelStoreOwner) ownerSupplier.x();
    }
}
