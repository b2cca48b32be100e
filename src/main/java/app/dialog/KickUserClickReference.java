/*
 * Kotlin function reference bound to a KickUserSheet: invoke takes a View and a KickUserItem and
 * passes the item to the sheet's listener through onUserSelected.
 */
package app.dialog;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import participant.KickUserItem;

// Bound reference to the sheet's item click handler; forwards the clicked item to its listener.
public final class KickUserClickReference extends kotlin.jvm.internal.FunctionReferenceImpl implements Function2 {
    public KickUserClickReference(KickUserSheet kickUserSheet) {
        // Arity 2, the bound sheet as receiver, its class, and the name and JVM signature of the
        // referenced method, with flags 0.
        super(2, kickUserSheet, KickUserSheet.class, "onItemClicked", "onItemClicked(Landroid/view/View;Lcom/torbenex/live/features/chat/adapter/KickUserItem;)V", 0);
    }

    @Override // kotlin.jvm.functions.Function2
    public Object invoke(Object p1, Object p2) {
        View view = (View) p1;
        // Throws ClassCastException if the second argument is not a KickUserItem. The listener
        // below is called without a null check.
        KickUserItem kickUserItem = (KickUserItem) p2;
        ((KickUserSheet) this.receiver).listener.onUserSelected(kickUserItem);
        // Function2 must return an object, so the Unit singleton stands for no result.
        return Unit.INSTANCE;
    }
}
