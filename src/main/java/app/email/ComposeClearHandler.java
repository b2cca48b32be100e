/*
 * Click handler that discards the compose screen's attachment. It hides the preview view and
 * resets base64Image to an empty string, which ComposeSendClickHandler then puts into the outgoing
 * EmailMessage.
 */
package app.email;

import android.view.View;

import binding.ComposeEmailBinding;

import com.torbenex.live.features.email.activity.ComposeEmailActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ComposeClearHandler extends Lambda<Unit> implements Function1<View, Unit> {
    public final ComposeEmailActivity activity;

    public ComposeClearHandler(ComposeEmailActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public final Unit invoke(View view) {
        // A null view throws here before anything is changed.
        Intrinsics.checkNotNullParameter(view, "it");
        ((ComposeEmailBinding) activity.getBinding()).attachmentPreview.setVisibility(View.GONE);
        activity.base64Image = "";
        return Unit.INSTANCE;
    }
}
