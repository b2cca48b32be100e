/*
 * Parcelable value holding one URL string. writeToParcel writes only that string and LinkCreator
 * rebuilds a Link by reading one string back, so any added field must be written and read in the
 * same order in both places.
 */
package app.feed;

import android.os.Parcel;
import android.os.Parcelable;

import app.model4.ParcelableBase;

import hl.i_2;

public final class Link extends ParcelableBase {
   public static final Parcelable.Creator<Link> CREATOR = new LinkCreator();
   private String url;

   public Link(String url) {
      super();
      i_2.f(url, "url");
      this.url = url;
   }

   @Override
   public Object clone() throws CloneNotSupportedException {
      return super.clone();
   }

   @Override
   public int describeContents() {
      return 0;
   }

   public final String getUrl() {
      return this.url;
   }

   public final void setUrl(String url) {
      i_2.f(url, "<set-?>");
      this.url = url;
   }

   @Override
   public void writeToParcel(Parcel out, int flags) {
      i_2.f(out, "out");
      out.writeString(this.url);
   }

   public static final class LinkCreator implements Parcelable.Creator<Link> {
      @Override
      public final Link createFromParcel(Parcel parcel) {
         i_2.f(parcel, "parcel");
         // When this Link is nested, as inside FileAttachment, the read starts at the parcel's
         // current position and consumes exactly one string.
         String url = parcel.readString();
         return new Link(url);
      }

      @Override
      public final Link[] newArray(int size) {
         return new Link[size];
      }
   }
}
