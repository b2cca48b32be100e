/*
 * Suspendable block that turns a list of User2 into PeopleItem rows, passing the same tag string
 * to every row. invoke builds a copy through create and runs invokeSuspend on it, mapping the list
 * and tag set in the constructor.
 */
package app.explore;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import app.model3.User2;

import app.people.PeopleItem;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.torbenex.live.features.explore.vm.ExploreViewModel$toPeopleItems$2", f = "ExploreViewModel.kt", l = {}, m = "invokeSuspend")
public final class PeopleItemsMapper extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final List<User2> sourceItems;
    public final String tag;

    // Tag comes first, list second, the order create uses when it copies.
    public PeopleItemsMapper(String str, List list, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.sourceItems = list;
        this.tag = str;
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object value, kotlin.coroutines.Continuation<?> continuation) {
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new PeopleItemsMapper(this.tag, this.sourceItems, continuation);
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        // A first argument that is not a CoroutineScope throws ClassCastException.
        return ((PeopleItemsMapper) (Object) create((kotlinx.coroutines.CoroutineScope) object, (kotlin.coroutines.Continuation) object2)).invokeSuspend(vk.k_2.a);
    }

    @Override
    public final Object invokeSuspend(Object it) {
        // Rethrows any failure in the resume value before rows are built.
        kotlin.ResultKt.throwOnFailure(it);
        Iterable items = this.sourceItems;
        String str = this.tag;
        // Example: three users and tag "t" give three PeopleItems, each built with "t".
        Collection result = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(items, 10));
        for (User2 user : (Iterable<User2>) items) {
            result.add(new PeopleItem(user, str));
        }
        return result;
    }
}
