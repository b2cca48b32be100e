/*
 * Suspend lambda building one MentionUserViewHolder for each Mention, in input order. invoke
 * builds a fresh instance through create with the caller's completion and then runs invokeSuspend.
 * invokeSuspend maps everything in a single pass without suspending and returns the list.
 */
package app.user.coroutines;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import app.mention.Mention;
import app.mention2.MentionUserViewHolder;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.torbenex.live.features.user.viewmodel.UserViewModel$toMentionsItem$2", f = "UserViewModel.kt", l = {}, m = "invokeSuspend")
public final class ToMentionsItems extends SuspendLambda implements Function2<Object, Object, Object> {
    public final List<Mention> items;

    public ToMentionsItems(List<Mention> items, Continuation<? super ToMentionsItems> continuation) {
        // The 2 passed up is the lambda's arity: value and completion.
        super(2, (Continuation) continuation);
        this.items = items;
    }

    @Override
    public final Continuation<Unit>  create(Object value, Continuation<?> completion) {
        // Only the captured mentions move to the new instance; the value parameter is ignored.
        return (Continuation<Unit>) (Continuation) new ToMentionsItems(items, (Continuation<? super ToMentionsItems>) completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((ToMentionsItems) (Object) create(scope, (Continuation<?>) completion))
                .invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Throws the failure carried by result, if any, before mapping.
        kotlin.ResultKt.throwOnFailure(result);

        Iterable<Mention> itemsList = items;
        // Presized to the list's size, or 10 for a plain iterable. An empty list produces an empty
        // result.
        Collection<MentionUserViewHolder> destination = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(itemsList, 10));
        for (Object o : itemsList) {
            destination.add(new MentionUserViewHolder((Mention) o));
        }

        return destination;
    }
}
