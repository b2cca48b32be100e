/*
 * Mutable holder for an email's recipient, subject, body and a file string; the constructor stores
 * its arguments without checks, so any field may be null, and each setter replaces one field in
 * place.
 */
package app.model;

public final class EmailMessage {

    private String to;
    private String subject;
    private String body;
    private String base64_file;

    public EmailMessage(String to, String subject, String body, String base64_file) {
        this.to = to;
        this.subject = subject;
        this.body = body;
        this.base64_file = base64_file;
    }

    public final String getBase64_file() {
        return this.base64_file;
    }

    public final String getBody() {
        return this.body;
    }

    public final String getSubject() {
        return this.subject;
    }

    public final String getTo() {
        return this.to;
    }

    public final void setBase64_file(String str) {
        this.base64_file = str;
    }

    public final void setBody(String str) {
        this.body = str;
    }

    public final void setSubject(String str) {
        this.subject = str;
    }

    public final void setTo(String str) {
        this.to = str;
    }
}
