/*
 * Click handler for the feedback send button. It validates the body field, then submits its text
 * and the activity's encoded image through the user view model. FeedbackProgressCallback drives
 * the progress indicator and FeedbackResultCallback handles the outcome.
 */
package app.settings;

import android.view.View;
import android.widget.EditText;

import binding.FeedbackBinding;

import com.torbenex.live.features.settings.FeedbackActivity;
import com.torbenex.live.features.user.viewmodel.UserViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import models.FeedbackRequest;

public final class FeedbackSubmitAction extends Lambda implements Function1 {
    public final FeedbackActivity activity;

    @Override
    public final Object invoke(Object view) {
        Intrinsics.checkNotNullParameter((View) view, "it");
        FeedbackActivity feedback = this.activity;
        int flags = FeedbackActivity.INITIAL_VALUE;
        // Read before validation, but used only when validation passes.
        String description = ((FeedbackBinding) feedback.getBinding())
                .bodyTextInput.getText().toString();
        EditText textField = (((FeedbackBinding) feedback.getBinding())).bodyTextInput;
        Intrinsics.checkNotNullExpressionValue(textField, "views.bodyTextInput");
        boolean isValidate;
        // Only an exactly empty string is rejected. For example, three spaces pass and are sent as
        // the description.
        if (Intrinsics.areEqual(textField.getText().toString(), "")) {
            textField.setError((CharSequence) "Please erite your feedback");
            isValidate = false;
        } else {
            // Clears any error left by an earlier failed attempt.
            textField.setError((CharSequence) null);
            isValidate = true;
        }

        if (isValidate) {
            // Resolved only on a valid submit, so an empty field never touches the view model.
            Object viewModel = feedback.viewModel.getValue();
            ((UserViewModel) viewModel).sendFeedback(new FeedbackRequest(description,
                    feedback.encodedImage), new FeedbackProgressCallback(feedback),
                    new FeedbackResultCallback(feedback));
        }

        return Unit.INSTANCE;
    }

    public FeedbackSubmitAction(FeedbackActivity activity) {
        super(1);
        this.activity = activity;
    }
}
