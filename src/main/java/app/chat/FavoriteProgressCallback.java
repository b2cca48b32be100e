package app.chat;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Progress of adding the room to the favorites or removing it: shows or hides the loading
 * indicator.
 */
public final class FavoriteProgressCallback extends Lambda implements Function1 {
    public final ChatFragment fragment;

    public FavoriteProgressCallback(ChatFragment chatFragment) {
        super(1);
        this.fragment = chatFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        boolean booleanValue = ((Boolean) obj).booleanValue();
        this.fragment.showLoading(null, booleanValue);
        return Unit.INSTANCE;
    }
}
