/*
 * Response body pairing a User2 read from "mentor" with a Membership read from "merchant"; either
 * may be null when absent.
 */
package app.rewards.dto;

import app.model3.User2;
import app.membership.Membership;
import app.remote.ApiResponse;

public final class MerchantMentorData extends ApiResponse {
    private User2 mentor;
    private Membership merchant;

    public final User2 getMentor() {
        return this.mentor;
    }

    public final Membership getMerchant() {
        return this.merchant;
    }
}
