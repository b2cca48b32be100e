package account;

/**
 * The user part of a password change: current password, new password, its confirmation and the
 * security answer.
 */
public final class ChangePasswordBody {
    private final String current_password;
    private final String password;
    private final String password_confirmation;
    private final String security_answer;

    public ChangePasswordBody(String currentPassword, String password, String passwordConfirmation, String securityAnswer) {
        this.current_password = currentPassword;
        this.password = password;
        this.password_confirmation = passwordConfirmation;
        this.security_answer = securityAnswer;
    }
}
