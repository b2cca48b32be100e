package app.chat;

import androidx.cardview.widget.CardView;

import extensions.ViewExtensionsKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Progress of deleting the chat room. The room menu shows the progress card before the request;
 * it is hidden here once the request has finished.
 */
public final class RoomActionProgressCallback extends Lambda implements Function1 {
    public final ChatFragment fragment;

    public RoomActionProgressCallback(ChatFragment chatFragment) {
        super(1);
        this.fragment = chatFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        boolean booleanValue = ((Boolean) obj).booleanValue();
        CardView progressCard = this.fragment.progressCard;
        if (!booleanValue && progressCard != null) {
            ViewExtensionsKt.hide(progressCard);
        }
        return Unit.INSTANCE;
    }
}
