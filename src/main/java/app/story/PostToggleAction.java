/*
 * Callback that unboxes the Boolean it receives and passes it to the post fragment's showLoading,
 * with null as the first argument.
 */
package app.story;

import com.torbenex.live.features.story.fragments.PostFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class PostToggleAction extends Lambda<Unit> implements Function1<Boolean, Unit> {
    public final PostFragment fragment;

    public PostToggleAction(PostFragment postFragment) {
        super(1);
        this.fragment = postFragment;
    }

    @Override
    public final Unit invoke(Boolean obj) {
        // A null Boolean throws NullPointerException when it is unboxed here.
        boolean booleanValue = obj.booleanValue();
        this.fragment.showLoading(null, booleanValue);
        return Unit.INSTANCE;
    }
}
