/*
 * Shows or hides the fragment's loadingView from a Boolean. True makes it VISIBLE (0); false makes
 * it INVISIBLE (4), which hides it but keeps its space in the layout, unlike GONE.
 */
package app.chat.friends;

import app.ui.binding.RoomsAdapter;

public final class ListVisibilityHandler extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function1<Boolean, kotlin.Unit> {
    public final FriendsFragment fragment;

    public ListVisibilityHandler(FriendsFragment friendsFragment) {
        super(1);
        this.fragment = friendsFragment;
    }

    @Override
    public final kotlin.Unit invoke(Boolean obj) {
        boolean booleanValue = ((Boolean) obj).booleanValue();
        if (booleanValue) {
            FriendsFragment friendsFragment = this.fragment;
            int i = FriendsFragment.MARKER;
            // The fragment's view binding must exist when this runs; it is cast to RoomsAdapter to
            // reach loadingView.
            androidx.viewbinding.ViewBinding viewBinding = friendsFragment.getViews();
            hl.i_2.c(viewBinding);
            RoomsAdapter roomsAdapter = (RoomsAdapter) viewBinding;
            roomsAdapter.loadingView.setVisibility(0);
        } else {
            FriendsFragment friendsFragment2 = this.fragment;
            int i7 = FriendsFragment.MARKER;
            androidx.viewbinding.ViewBinding viewBinding2 = friendsFragment2.getViews();
            hl.i_2.c(viewBinding2);
            RoomsAdapter roomsAdapter2 = (RoomsAdapter) viewBinding2;
            roomsAdapter2.loadingView.setVisibility(4);
        }
        return vk.k_2.a;
    }
}
