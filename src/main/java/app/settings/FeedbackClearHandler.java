/*
 * Handles the clear-attachment tap on the feedback screen. It hides the preview, removing it from
 * the layout, and resets the activity's encoded image to an empty string, which is how the screen
 * records that no attachment is set.
 */
package app.settings;

import android.view.View;

import binding.FeedbackBinding;
import com.torbenex.live.features.settings.FeedbackActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class FeedbackClearHandler extends Lambda implements Function1 {
    public final FeedbackActivity activity;

    public FeedbackClearHandler(FeedbackActivity feedbackActivity) {
        super(1);
        this.activity = feedbackActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        // Kotlin's non-null parameter check: a null view throws before the preview is hidden.
        Intrinsics.checkNotNullParameter((View) obj, "it");
        FeedbackActivity feedbackActivity = this.activity;
        int i = FeedbackActivity.INITIAL_VALUE;
        ((FeedbackBinding) feedbackActivity.getBinding()).attachmentPreview.setVisibility(8);
        // The preview and the stored image are reset together, so the screen does not show one
        // state while holding another.
        this.activity.encodedImage = "";
        return Unit.INSTANCE;
    }
}
