/*
 * Holds notification preferences that Gson deserializes from an API response, each field filled
 * from the JSON key named in its SerializedName annotation. A key missing from the JSON leaves its
 * field false. The class offers no setters, so values come from deserialization.
 */
package notificationsettings;

import app.remote.ApiResponse;

import com.google.gson.annotations.SerializedName;

public final class NotificationSettings extends ApiResponse {

	@SerializedName("email_notification")
	private boolean isEnabledEN;

	@SerializedName("mention_notification")
	private boolean isEnabledMN;

	@SerializedName("in_app_email")
	private boolean isEnabledIAE;

	@SerializedName("profile_rating")
	private boolean isEnabledPR;

	@SerializedName("private_chat_notification")
	private boolean isEnabledPCN;

	@SerializedName("taggable")
	private boolean isTagAble;

	@SerializedName("other_notifications")
	private boolean isEnabledON;

	@SerializedName("room_admin_notification")
	private boolean isEnabledRAN;

	public final boolean isEnabledEN() {
		return isEnabledEN;
	}

	public final boolean isEnabledMN() {
		return isEnabledMN;
	}

	public final boolean isEnabledIAE() {
		return isEnabledIAE;
	}

	public final boolean isEnabledPR() {
		return isEnabledPR;
	}

	public final boolean isEnabledPCN() {
		return isEnabledPCN;
	}

	public final boolean isTagAble() {
		return isTagAble;
	}

	public final boolean isEnabledON() {
		return isEnabledON;
	}

	public final boolean isEnabledRAN() {
		return isEnabledRAN;
	}

}
