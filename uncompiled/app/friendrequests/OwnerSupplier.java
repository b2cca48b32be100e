package app.friendrequests;

import androidx.fragment.app.Fragment;

/**
 * Supplies the fragment it was given, unchanged.
 */
public final class OwnerSupplier extends hl.j_2 implements gl.a_2 {
    public final Fragment fragment;

    public OwnerSupplier(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object x() {
        return fragment;
    }
}
