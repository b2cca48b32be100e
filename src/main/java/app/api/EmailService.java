/*
 * Declares the mail calls as Kotlin suspend functions, each resuming its Continuation with a typed
 * result.
 */
package app.api;

import java.util.List;

import kotlin.coroutines.Continuation;
import app.model3.Message2;
import app.remote.ApiResponse;
import models.EmailRequest;

public interface EmailService {
    Object sendEmail(EmailRequest emailRequest, Continuation<? super ApiResponse> continuation);

    Object emails(int page, String folderId, Continuation<? super List<Message2>> continuation);

    Object getEmail(String messageId, Continuation<? super Message2> continuation);

    Object deleteEmail(String messageId, Continuation<? super ApiResponse> continuation);

    /**
     * Deletes several messages in one call; the permanent flag and folder id apply to every id in
     * the list.
     */
    Object deleteEmails(List<String> messageIds, boolean permanent, String folderId, Continuation<? super ApiResponse> continuation);
}
