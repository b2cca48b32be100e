package app.profile.callbacks;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import app.activity.Activity2;
import al.DebugMetadata;
import al.SuspendLambda;
import gl.Function2;
import ih.ActivityItem;
import pl.CoroutineScope;
import q4.ResultHelper;
import vk.Unit;
import wk.CollectionUtils;
import yk.Continuation;

@DebugMetadata(c = "com.torbenex.live.features.profile.activity.ProfileViewModel$toActivityItems$2", f = "ProfileViewModel.kt", l = {}, m = "invokeSuspend")
public final class ProfileActivityItemsMapper extends SuspendLambda implements Function2 {
    public final List<Activity2> items;

    public ProfileActivityItemsMapper(List<Activity2> list, Continuation<? super ProfileActivityItemsMapper> continuation) {
        super(2, (Continuation) continuation);
        this.items = list;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> completion) {
        // Each create builds a new instance holding the same list reference, so separate runs
        // share no coroutine state.
        return (Continuation<Unit>) (Continuation) new ProfileActivityItemsMapper(this.items, (Continuation) completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ProfileActivityItemsMapper) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    // Maps each activity to a list item.
    @Override
    public final Object invokeSuspend(Object obj) {
        // A failed resume value is rethrown here, before any mapping.
        ResultHelper.throwOnFailure(obj);
        Iterable source = this.items;
        // The capacity is only a starting size and does not limit how many items are added.
        Collection destination = new ArrayList<>(CollectionUtils.sizeOrDefault(source, 10));
        // Produces one ActivityItem per activity, in the same order. An empty list gives an empty
        // result.
        for (Activity2 it : (Iterable<Activity2>) source) {
            destination.add(new ActivityItem(it));
        }
        return destination;
    }
}
