package app.story;

import app.ui.common.BaseBindingFragment;

import com.torbenex.live.features.story.fragments.PostFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Callback that forwards a loading flag to the fragment and returns Unit.
 */
public final class PostToggleAction extends Lambda implements Function1 {
    public final PostFragment fragment;

    public PostToggleAction(PostFragment postFragment) {
        super(1);
        this.fragment = postFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        // Null or non-Boolean input throws on this cast.
        boolean booleanValue = ((Boolean) obj).booleanValue();
        int defaultIndex = BaseBindingFragment.DEFAULT_INDEX;
        this.fragment.showLoading(null, booleanValue);
        return Unit.INSTANCE;
    }
}
