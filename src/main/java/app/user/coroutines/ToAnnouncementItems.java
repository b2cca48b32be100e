/*
 * Suspend lambda mapping a list of Announcement to AnnouncementItem objects, one per element, in
 * order. The caller's Function2 invoke builds a fresh instance bound to its completion via create,
 * then calls invokeSuspend. Nothing inside suspends, so the finished list is returned at once.
 */
package app.user.coroutines;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import app.announcement.AnnouncementItem;
import app.model3.Announcement;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.torbenex.live.features.user.viewmodel.UserViewModel$toAnnouncementItems$2", f = "UserViewModel.kt", l = {}, m = "invokeSuspend")
public final class ToAnnouncementItems extends SuspendLambda implements Function2<Object, Object, Object> {
    public final List<Announcement> items;

    public ToAnnouncementItems(List<Announcement> items, Continuation<? super ToAnnouncementItems> continuation) {
        // Arity 2 matches Function2's two arguments, the receiver value and the completion.
        super(2, (Continuation) continuation);
        this.items = items;
    }

    @Override
    public final Continuation<Unit>  create(Object value, Continuation<?> completion) {
        // Carries the captured list into the new instance; the value parameter is never read.
        return (Continuation<Unit>) (Continuation) new ToAnnouncementItems(items, (Continuation<? super ToAnnouncementItems>) completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((ToAnnouncementItems) (Object) create(scope, (Continuation<?>) completion))
                .invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A failed result is rethrown here, so a resumed failure never reaches the mapping loop.
        kotlin.ResultKt.throwOnFailure(result);

        Iterable<Announcement> itemsList = items;
        // Presized to the input's size when it is a Collection, otherwise to 10. Three
        // announcements give a three-element list.
        Collection<AnnouncementItem> destination = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(itemsList, 10));
        for (Object o : itemsList) {
            destination.add(new AnnouncementItem((Announcement) o));
        }

        return destination;
    }
}
