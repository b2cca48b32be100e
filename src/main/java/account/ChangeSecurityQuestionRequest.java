package account;

/**
 * Body of users/change_security_question: the answer to the current question, then the new
 * question and its answer.
 */
public final class ChangeSecurityQuestionRequest {
    private final String old_answer;
    private final String security_question;
    private final String security_answer;

    public ChangeSecurityQuestionRequest(String oldAnswer, String securityQuestion, String securityAnswer) {
        this.old_answer = oldAnswer;
        this.security_question = securityQuestion;
        this.security_answer = securityAnswer;
    }
}
