package account;

/**
 * Body of users/change_pin: the current PIN, the new one and its confirmation.
 */
public final class ChangePinRequest {
    private final String old_pin;
    private final String pin;
    private final String pin_confirmation;

    public ChangePinRequest(String oldPin, String pin, String pinConfirmation) {
        this.old_pin = oldPin;
        this.pin = pin;
        this.pin_confirmation = pinConfirmation;
    }
}
