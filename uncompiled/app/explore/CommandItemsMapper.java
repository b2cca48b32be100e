package app.explore;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import app.leaderboard.CommandItem;

import app.model3.Snippet;

/**
 * Maps each Snippet to one CommandItem, keeping source order; an empty list gives an empty result.
 */
@al.e_2(c = "com.torbenex.live.features.explore.vm.ExploreViewModel$toCommandItems$2", f = "ExploreViewModel.kt", l = {}, m = "invokeSuspend")
public final class CommandItemsMapper extends al.i_2 implements gl.p_2 {
    public final List<Snippet> sourceItems;

    public CommandItemsMapper(List<Snippet> list, yk.d<? super CommandItemsMapper> continuation) {
        super(2, (yk.d) continuation);
        this.sourceItems = list;
    }

    // Returns a new instance holding the same list reference, so each run starts fresh; the value
    // argument is ignored.
    @Override
    public final yk.d<vk.k_2> create(Object value, yk.d<?> continuation) {
        return (yk.d<vk.k_2>) (yk.d) new CommandItemsMapper(this.sourceItems, (yk.d) continuation);
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        return ((CommandItemsMapper) (Object) create((pl.b0_2) object, (yk.d) object2)).invokeSuspend(vk.k_2.a);
    }

    @Override
    public final Object invokeSuspend(Object it) {
        q4.f_2.Z(it);
        Iterable items = this.sourceItems;
        Collection result = new ArrayList<>(wk.j_2.h0(items, 10));
        // A null list fails here instead of yielding an empty result.
        for (Snippet snippet : (Iterable<Snippet>) items) {
            result.add(new CommandItem(snippet));
        }
        return result;
    }
}
