/*
 * Implements the email service by passing each call and its arguments unchanged to the remote
 * implementation and returning its result. Every call first switches to the IO dispatcher, so the
 * remote work never runs on the caller's thread.
 */
package data.repository

import app.api.EmailService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import models.EmailRequest
import session.SessionStore

/**
 * Because it is itself an EmailService, the repository can be used wherever the remote service is
 * expected.
 */
class EmailRepository(
    pref: SessionStore,
    private val remote: EmailService,
) : EmailService {

    override suspend fun deleteEmail(id: String) = withContext(Dispatchers.IO) {
        remote.deleteEmail(id)
    }

    override suspend fun deleteEmails(ids: List<String>, option: Boolean, scope: String) =
        withContext(Dispatchers.IO) {
            remote.deleteEmails(ids, option, scope)
        }

    override suspend fun emails(page: Int, folder: String) = withContext(Dispatchers.IO) {
        remote.emails(page, folder)
    }

    override suspend fun getEmail(id: String) = withContext(Dispatchers.IO) {
        remote.getEmail(id)
    }

    override suspend fun sendEmail(request: EmailRequest) = withContext(Dispatchers.IO) {
        remote.sendEmail(request)
    }

}
