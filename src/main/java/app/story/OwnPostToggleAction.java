/*
 * Callback that unboxes the Boolean it receives and passes it to the own-post fragment's
 * showLoading, with null as the first argument, so the flag drives the loading state.
 */
package app.story;

import com.torbenex.live.features.story.fragments.OwnPostFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class OwnPostToggleAction extends Lambda<Unit> implements Function1<Boolean, Unit> {
    public final OwnPostFragment fragment;

    public OwnPostToggleAction(OwnPostFragment own_post_fragment) {
        super(1);
        this.fragment = own_post_fragment;
    }

    @Override
    public final Unit invoke(Boolean obj) {
        // A null Boolean throws NullPointerException when it is unboxed here.
        boolean booleanValue = obj.booleanValue();
        this.fragment.showLoading(null, booleanValue);
        return Unit.INSTANCE;
    }
}
