/*
 * Plain mutable holder for a mentor request: the mentor as a User2, linked merchants, tags, an int
 * request field, an expire string and a double trail_received. It has no constructor, checks or
 * parceling, so every reference field starts null and each number at zero until its setter runs or
 * it is filled from outside.
 */
package app.model3;

import java.util.List;

public final class MentorRequest {
	private String expire;
	private User2 mentor;
	private List<MerchantLink> merchants;
	private int request;
	private List<ExpiringTagInfo> tags;
	private double trail_received;
	public final String getExpire() {
		return this.expire;
	}

	public final User2 getMentor() {
		return this.mentor;
	}

	public final List<MerchantLink> getMerchants() {
		return this.merchants;
	}

	public final int getRequest() {
		return this.request;
	}

	public final List<ExpiringTagInfo> getTags() {
		return this.tags;
	}

	public final double getTrail_received() {
		return this.trail_received;
	}

	public final void setExpire(String expire) {
		this.expire = expire;
	}

	public final void setMentor(User2 mentor) {
		this.mentor = mentor;
	}

	public final void setMerchants(List<MerchantLink> merchants) {
		this.merchants = merchants;
	}

	public final void setRequest(int request) {
		this.request = request;
	}

	public final void setTags(List<ExpiringTagInfo> tags) {
		this.tags = tags;
	}

	public final void setTrail_received(double trail_received) {
		this.trail_received = trail_received;
	}
}
