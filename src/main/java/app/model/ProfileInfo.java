/*
 * Immutable set of five profile strings fixed at construction; the constructor stores them without
 * checks, so any may be null, and only getters are offered.
 */
package app.model;

public final class ProfileInfo {

    private final String name;
    private final String about;
    /**
     * The date of birth is kept as plain text; no format is parsed or checked here.
     */
    private final String dob;
    private final String phone;
    private final String relationship_status;

    public ProfileInfo(String name, String about, String dob, String phone, String relationship_status) {
        this.name = name;
        this.about = about;
        this.dob = dob;
        this.phone = phone;
        this.relationship_status = relationship_status;
    }

    public final String getAbout() {
        return this.about;
    }

    public final String getDob() {
        return this.dob;
    }

    public final String getName() {
        return this.name;
    }

    public final String getPhone() {
        return this.phone;
    }

    public final String getRelationship_status() {
        return this.relationship_status;
    }
}
