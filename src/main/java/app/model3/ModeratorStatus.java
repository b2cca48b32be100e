/*
 * Holds a User2 and an is_super_mod flag, with plain getters and setters and no checks.
 */
package app.model3;

public final class ModeratorStatus {
	private boolean is_super_mod;
	private User2 user;

	public final User2 getUser() {
		return this.user;
	}

	public final boolean is_super_mod() {
		return this.is_super_mod;
	}

	public final void setUser(User2 user) {
		this.user = user;
	}

	public final void set_super_mod(boolean is_super_mod) {
		this.is_super_mod = is_super_mod;
	}
}
