/*
 * Pairs a User2 merchant with an end_date string; end_date starts empty rather than null, and its
 * setter passes the value through i_2.f first.
 */
package app.model3;

import hl.i_2;

public final class MerchantLink {
	private String end_date = "";
	private User2 merchant;
	public final String getEnd_date() {
		return this.end_date;
	}

	public final User2 getMerchant() {
		return this.merchant;
	}

	public final void setEnd_date(String end_date) {
		i_2.f(end_date, "<set-?>");
		this.end_date = end_date;
	}

	public final void setMerchant(User2 merchant) {
		this.merchant = merchant;
	}
}
