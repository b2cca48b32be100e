package app.story;

import app.ui.common.BaseBindingFragment;

import com.torbenex.live.features.story.fragments.OwnPostFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Callback that forwards a loading flag to the fragment and returns Unit.
 */
public final class OwnPostToggleAction extends Lambda implements Function1 {
    public final OwnPostFragment fragment;

    public OwnPostToggleAction(OwnPostFragment own_post_fragment) {
        super(1);
        this.fragment = own_post_fragment;
    }

    @Override
    public final Object invoke(Object obj) {
        // Null or non-Boolean input throws here. Only Boolean values are expected.
        boolean booleanValue = ((Boolean) obj).booleanValue();
        int defaultIndex = BaseBindingFragment.DEFAULT_INDEX;
        this.fragment.showLoading(null, booleanValue);
        return Unit.INSTANCE;
    }
}
