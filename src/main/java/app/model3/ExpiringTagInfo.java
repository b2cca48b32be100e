/*
 * Mutable holder pairing a tagged User2 with an expire string, accessed only through plain getters
 * and setters.
 */
package app.model3;

public final class ExpiringTagInfo {
    private String expire;
    private User2 tagged;

    public ExpiringTagInfo() {
        // expire starts non-null as an empty string; tagged stays null until setTagged is called.
        this.expire = "";
    }

    public final User2 getTagged() {
        return this.tagged;
    }

    public final void setTagged(User2 tagged) {
        this.tagged = tagged;
    }

    public final String getExpire() {
        return this.expire;
    }

    public final void setExpire(String expire) {
        this.expire = expire;
    }
}
