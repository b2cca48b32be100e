package app.explore;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import app.leaderboard.BlockUserItem;

import app.model3.User2;

/**
 * Maps each User2 to one BlockUserItem, keeping source order; an empty list gives an empty result.
 */
@al.e_2(c = "com.torbenex.live.features.explore.vm.ExploreViewModel$toPeopleItems$4", f = "ExploreViewModel.kt", l = {}, m = "invokeSuspend")
public final class PeopleItemsListMapper extends al.i_2 implements gl.p_2 {
    public final List<User2> sourceItems;

    public PeopleItemsListMapper(List<User2> list, yk.d<? super PeopleItemsListMapper> continuation) {
        super(2, (yk.d) continuation);
        this.sourceItems = list;
    }

    // Returns a new instance holding the same list reference, so each run starts fresh; the value
    // argument is ignored.
    @Override
    public final yk.d<vk.k_2> create(Object value, yk.d<?> continuation) {
        return (yk.d<vk.k_2>) (yk.d) new PeopleItemsListMapper(this.sourceItems, (yk.d) continuation);
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        return ((PeopleItemsListMapper) (Object) create((pl.b0_2) object, (yk.d) object2)).invokeSuspend(vk.k_2.a);
    }

    @Override
    public final Object invokeSuspend(Object it) {
        q4.f_2.Z(it);
        Iterable items = this.sourceItems;
        Collection result = new ArrayList<>(wk.j_2.h0(items, 10));
        // A null list fails here instead of yielding an empty result.
        for (User2 user : (Iterable<User2>) items) {
            result.add(new BlockUserItem(user));
        }
        return result;
    }
}
