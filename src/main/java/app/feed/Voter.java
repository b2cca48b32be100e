/*
 * Parcelable record holding id, voter id and username strings plus an optional nested Voter. The
 * parcel format is the three strings in that order followed by an int flag, 0 for no nested voter
 * or 1 followed by the nested voter written the same way, so a chain of voters is written and read
 * recursively. The no-argument constructor goes through the masked constructor to fill in
 * defaults.
 */
package app.feed;

import android.os.Parcel;
import android.os.Parcelable;

import app.model4.ParcelableBase;

import kotlin.jvm.internal.DefaultConstructorMarker;
import hl.i_2;

public final class Voter extends ParcelableBase {
   public static final Parcelable.Creator<Voter> CREATOR = new VoterCreator();
   private String id;
   private String username;
   private Voter voter;
   private String voter_id;

   public Voter() {
      // Mask 15 sets bits 1, 2, 4 and 8, so id, voter_id and username become empty strings and
      // voter becomes null.
      this(null, null, null, null, 15, null);
   }

   public Voter(String id, String voter_id, String username, Voter voter) {
      this.id = id;
      this.voter_id = voter_id;
      this.username = username;
      this.voter = voter;
   }

   // Each set bit of mask replaces the matching argument with its default value.
   public Voter(String id, String voter_id, String username, Voter voter, int mask, DefaultConstructorMarker marker) {
      // Example: mask 5 sets bits 1 and 4, giving an empty id and username while voter_id and
      // voter keep the passed values.
      this((mask & 1) != 0 ? "" : id,
            (mask & 2) != 0 ? "" : voter_id,
            (mask & 4) != 0 ? "" : username,
            (mask & 8) != 0 ? null : voter);
   }

   @Override
   public Object clone() throws CloneNotSupportedException {
      return super.clone();
   }

   @Override
   public int describeContents() {
      return 0;
   }

   public final String getId() {
      return this.id;
   }

   public final String getUsername() {
      return this.username;
   }

   public final Voter getVoter() {
      return this.voter;
   }

   public final String getVoter_id() {
      return this.voter_id;
   }

   public final void setId(String id) {
      this.id = id;
   }

   public final void setUsername(String username) {
      this.username = username;
   }

   public final void setVoter(Voter voter) {
      this.voter = voter;
   }

   public final void setVoter_id(String voter_id) {
      this.voter_id = voter_id;
   }

   @Override
   public void writeToParcel(Parcel out, int flags) {
      i_2.f(out, "out");
      out.writeString(this.id);
      out.writeString(this.voter_id);
      out.writeString(this.username);
      Voter voter = this.voter;
      if (voter == null) {
         out.writeInt(0);
      } else {
         out.writeInt(1);
         voter.writeToParcel(out, flags);
      }

   }

   public static final class VoterCreator implements Parcelable.Creator<Voter> {
      @Override
      public final Voter createFromParcel(Parcel parcel) {
         i_2.f(parcel, "parcel");
         String id = parcel.readString();
         String voterId = parcel.readString();
         String username = parcel.readString();
         Voter voter;
         // The flag is read before the nested voter, mirroring writeToParcel, and a nonzero flag
         // recurses into this same creator.
         if (parcel.readInt() == 0) {
            voter = null;
         } else {
            voter = Voter.CREATOR.createFromParcel(parcel);
         }

         return new Voter(id, voterId, username, voter);
      }

      @Override
      public final Voter[] newArray(int size) {
         return new Voter[size];
      }
   }
}
