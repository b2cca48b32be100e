package notificationsettings;

import app.remote.ApiResponse;

import app.annotations.b_2;

/**
 * Read-only flags with no setters; a field that is never populated keeps Java's default of false.
 * Field names differ from their annotation strings, e.g. isTagAble with "taggable".
 */
public final class NotificationSettings extends ApiResponse {

	@b_2("email_notification")
	private boolean isEnabledEN;

	@b_2("mention_notification")
	private boolean isEnabledMN;

	@b_2("in_app_email")
	private boolean isEnabledIAE;

	@b_2("profile_rating")
	private boolean isEnabledPR;

	@b_2("private_chat_notification")
	private boolean isEnabledPCN;

	@b_2("taggable")
	private boolean isTagAble;

	@b_2("other_notifications")
	private boolean isEnabledON;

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

}
