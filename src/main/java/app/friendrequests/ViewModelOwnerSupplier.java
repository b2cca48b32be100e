/*
 * Turns the OwnerSupplier's result into a ViewModelStoreOwner. FriendRequestsFragment wraps it in
 * a Lazy so that it runs only once.
 */
package app.friendrequests;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import androidx.lifecycle.ViewModelStoreOwner;

public final class ViewModelOwnerSupplier extends Lambda
        implements Function0 {
    public final Function0 ownerSupplier;

    public ViewModelOwnerSupplier(OwnerSupplier ownerSupplier) {
        super(0);
        this.ownerSupplier = ownerSupplier;
    }

    @Override
    public final Object invoke() {
        // A result that is not a ViewModelStoreOwner fails this cast.
        return (ViewModelStoreOwner) ownerSupplier.invoke();
    }
}
