/*
 * A coroutine body that converts a list of Message2 into EmailItem objects for the email view
 * model, tagging each item with a string and the view model's pref. Each invocation builds a fresh
 * instance through create, using the captured list, tag and view model, and then runs
 * invokeSuspend. That method makes no suspending call and returns the finished list directly.
 */
package app.email3;

import app.model3.Message2;
import app.ui.EmailItem;

import com.torbenex.live.features.email.viewmodel.EmailViewModel;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import q4.f_2;

@DebugMetadata(c = "com.torbenex.live.features.email.viewmodel.EmailViewModel$toEmailItems$2", f = "EmailViewModel.kt", l = {}, m = "invokeSuspend")
public final class EmailItemsCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final List<Message2> $this_toEmailItems;
    public final String $tag;
    public final EmailViewModel this$0;

    public EmailItemsCoroutine(EmailViewModel emailViewModel, String str, List list, Continuation continuation) {
        super(2, continuation);
        this.$this_toEmailItems = list;
        this.$tag = str;
        this.this$0 = emailViewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // A copy is made for each call, so every run keeps the captured values but gets its own
        // continuation.
        return ((EmailItemsCoroutine) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Only the continuation changes. The list, tag and view model are passed on as references.
        return (Continuation<Unit>) (Continuation) new EmailItemsCoroutine(this.this$0, this.$tag, this.$this_toEmailItems, continuation);
    }

    // Maps every message to an email list item.
    @Override
    public final Object invokeSuspend(Object obj) {
        f_2.Z(obj);
        Iterable<Message2> iterable = this.$this_toEmailItems;
        String str = this.$tag;
        EmailViewModel emailViewModel = this.this$0;
        // Pre-sizes the list to the source's size, or to 10 when the source is not a Collection.
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
        for (Message2 emailItem : iterable) {
            // Items follow the source order, and an empty list yields an empty result.
            arrayList.add(new EmailItem(emailItem, str, emailViewModel.pref));
        }
        return arrayList;
    }
}
