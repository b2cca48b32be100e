/*
 * Carries app-wide settings (version, forced-update level, maintenance flag, policy and terms
 * text, notification text, update link, and success, error and message fields) plus the time and
 * id shared with BaseEntity. Only time and id travel through a Parcel. writeToParcel writes those
 * two, and AppConfigCreator rebuilds the object from them with the two-argument constructor, so
 * every other field comes back at its constructor default. The no-argument constructor reaches the
 * same state through the default-arguments constructor, with time 0 and id "".
 */
package app.model3;

import android.os.Parcel;
import android.os.Parcelable;

import app.model4.BaseEntity;
import kotlin.jvm.internal.DefaultConstructorMarker;
import hl.i_2;

public final class AppConfig extends BaseEntity {

    private String app_version;

    private String error;

    private String errors;
    private int force_update;

    private String id;
    private boolean maintenance;

    private String message;

    private String notification;

    private String privacy_policy;
    private boolean success;

    private String terms_condition;
    private long time;

    private String update_link;

    public static final Parcelable.Creator<AppConfig> CREATOR = new AppConfigCreator();

    public static final class AppConfigCreator implements Parcelable.Creator<AppConfig> {
        @Override
        public final AppConfig createFromParcel(Parcel parcel) {
            i_2.f(parcel, "parcel");
            // The long is read before the string because writeToParcel writes time and then id.
            // After the round trip privacy_policy, terms_condition, app_version, notification and
            // update_link are "", error, errors and message are null, force_update is 0, and
            // maintenance and success are false.
            return new AppConfig(parcel.readLong(), parcel.readString());
        }

        @Override
        public final AppConfig[] newArray(int i) {
            return new AppConfig[i];
        }
    }

    public AppConfig() {
        // Mask 3 sets bits 1 and 2, so both time and id take their defaults: 0 and "".
        this(0L, (String) null, 3, (DefaultConstructorMarker) null);
    }

    public AppConfig(long j, String str) {
        i_2.f(str, "id");
        this.time = j;
        this.id = str;
        // These five strings start as "" rather than null, so their getters return a non-null
        // value until a setter replaces it; error, errors and message get no such start value and
        // read as null.
        this.privacy_policy = "";
        this.terms_condition = "";
        this.app_version = "";
        this.notification = "";
        this.update_link = "";
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public final String getApp_version() {
        return this.app_version;
    }

    public final String getError() {
        return this.error;
    }

    public final String getErrors() {
        return this.errors;
    }

    public final int getForce_update() {
        return this.force_update;
    }

    @Override
    public String getId() {
        return this.id;
    }

    public final boolean getMaintenance() {
        return this.maintenance;
    }

    public final String getMessage() {
        return this.message;
    }

    public final String getNotification() {
        return this.notification;
    }

    public final String getPrivacy_policy() {
        return this.privacy_policy;
    }

    public final boolean getSuccess() {
        return this.success;
    }

    public final String getTerms_condition() {
        return this.terms_condition;
    }

    @Override
    public long getTime() {
        return this.time;
    }

    public final String getUpdate_link() {
        return this.update_link;
    }

    public final void setApp_version(String str) {
        i_2.f(str, "<set-?>");
        this.app_version = str;
    }

    public final void setForce_update(int i) {
        this.force_update = i;
    }

    @Override
    public void setId(String str) {
        i_2.f(str, "<set-?>");
        this.id = str;
    }

    public final void setMaintenance(boolean z) {
        this.maintenance = z;
    }

    public final void setNotification(String str) {
        i_2.f(str, "<set-?>");
        this.notification = str;
    }

    public final void setPrivacy_policy(String str) {
        i_2.f(str, "<set-?>");
        this.privacy_policy = str;
    }

    public final void setTerms_condition(String str) {
        i_2.f(str, "<set-?>");
        this.terms_condition = str;
    }

    @Override
    public void setTime(long j) {
        this.time = j;
    }

    public final void setUpdate_link(String str) {
        i_2.f(str, "<set-?>");
        this.update_link = str;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        i_2.f(parcel, "out");
        parcel.writeLong(this.time);
        parcel.writeString(this.id);
    }

    // Default-arguments constructor: set bits in the mask select default values
    public AppConfig(long j, String str, int i, DefaultConstructorMarker defaultConstructorMarker) {
        this((i & 1) != 0 ? 0 : j, (i & 2) != 0 ? "" : str);
    }
}
