/*
 * Send-button handler for the compose screen. It validates the username, subject and body inputs
 * in that order and focuses the first one that fails. Only when all three pass does it build an
 * EmailRequest around an EmailMessage that carries the three texts and the current base64Image.
 * The request, the view model, a ComposeLoadingHandler and a SendEmailResultHandler go into an
 * EmailSendCoroutine, which is passed on with the view model's scope. Progress and the final
 * dialog therefore come back through those two handlers.
 */
package app.email;

import android.view.View;
import android.widget.EditText;

import androidx.lifecycle.ViewModelKt;
import app.model.EmailMessage;
import binding.ComposeEmailBinding;
import app.email3.EmailSendCoroutine;

import com.torbenex.live.features.email.activity.ComposeEmailActivity;
import com.torbenex.live.features.email.viewmodel.EmailViewModel;

import timber.log.Timber;
import models.EmailRequest;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ComposeSendClickHandler extends Lambda<Unit> implements Function1<View, Unit> {
    public final ComposeEmailActivity activity;

    public ComposeSendClickHandler(ComposeEmailActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public final Unit invoke(View view) {
        Intrinsics.checkNotNullParameter(view, "it");
        Timber.d("Button clicked");
        // Each field's text is captured just before its own check and is used only if every later
        // check also passes.
        String username = ((ComposeEmailBinding) activity.getBinding()).usernameTextInput.getText().toString();
        EditText usernameInput = ((ComposeEmailBinding) activity.getBinding()).usernameTextInput;
        Intrinsics.checkNotNullExpressionValue(usernameInput, "views.usernameTextInput");
        // Focus the first input that fails validation, otherwise send
        View invalidInput;
        // Checks stop at the first failure, so when the username is invalid the subject and body
        // are neither examined nor focused.
        if (!activity.isValid(usernameInput)) {
            invalidInput = ((ComposeEmailBinding) activity.getBinding()).usernameTextInput;
            invalidInput.requestFocus();
        } else {
            String subject = ((ComposeEmailBinding) activity.getBinding()).subjectTextInput.getText().toString();
            EditText subjectInput = ((ComposeEmailBinding) activity.getBinding()).subjectTextInput;
            Intrinsics.checkNotNullExpressionValue(subjectInput, "views.subjectTextInput");
            if (!activity.isValid(subjectInput)) {
                invalidInput = ((ComposeEmailBinding) activity.getBinding()).subjectTextInput;
                invalidInput.requestFocus();
            } else {
                String body = ((ComposeEmailBinding) activity.getBinding()).bodyTextInput.getText().toString();
                EditText bodyInput = ((ComposeEmailBinding) activity.getBinding()).bodyTextInput;
                Intrinsics.checkNotNullExpressionValue(bodyInput, "views.bodyTextInput");
                if (activity.isValid(bodyInput)) {
                    EmailViewModel viewModel = (EmailViewModel) activity.viewModelDelegate.getValue();
                    // After ComposeClearHandler has run, base64Image is an empty string, so the
                    // message then carries an empty attachment.
                    EmailRequest request = new EmailRequest(new EmailMessage(username, subject, body, activity.base64Image));
                    ComposeLoadingHandler loadingHandler = new ComposeLoadingHandler(activity);
                    SendEmailResultHandler resultHandler = new SendEmailResultHandler(activity);
                    t4.a_2.n0(ViewModelKt.getViewModelScope(viewModel), null, 0,
                            new EmailSendCoroutine(loadingHandler, viewModel, request, resultHandler), 3);
                } else {
                    invalidInput = ((ComposeEmailBinding) activity.getBinding()).bodyTextInput;
                    invalidInput.requestFocus();
                }
            }
        }
        return Unit.INSTANCE;
    }
}
