package app.mention;

import app.model3.ProfileView;
import app.remote.ApiResponse;
import java.util.List;

/**
 * Reply of users/footprints: who viewed the profile.
 */
public final class FootPrintsResponse extends ApiResponse {
    private List<ProfileView> footPrints;

    public final List<ProfileView> getFootPrints() {
        return this.footPrints;
    }
}
