package account;

/**
 * Body of users/update_password: the fields go nested under user.
 */
public final class ChangePasswordRequest {
    private final ChangePasswordBody user;

    public ChangePasswordRequest(ChangePasswordBody user) {
        this.user = user;
    }
}
