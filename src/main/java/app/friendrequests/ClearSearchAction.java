/*
 * Handles a click on the clear control of the friends screen by setting the search field's text to
 * empty.
 */
package app.friendrequests;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.torbenex.live.databinding.FriendsBinding;

import hl.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ClearSearchAction extends Lambda<Unit> implements Function1<Object, Unit> {
    public final FriendsFragment fragment;

    public ClearSearchAction(FriendsFragment fragment) {
        // Arity 1: the function takes the clicked view.
        super(1);
        this.fragment = fragment;
    }

    // Empties the search field.
    @Override public final Unit invoke(Object obj) {
        Intrinsics.f((View) obj, "it");
        FriendsFragment friendsFragment = this.fragment;
        int i = FriendsFragment.INITIAL_PAGE;
        ViewBinding viewBinding = friendsFragment.getViews();
        // The binding exists only while the fragment has a view, so a click after the view is
        // destroyed fails here.
        Intrinsics.c(viewBinding);
        ((FriendsBinding) viewBinding).inputSearch.setText("");
        return Unit.INSTANCE;
    }
}
