/*
 * Parcelable wrapper around a single Link. It writes nothing of its own: writeToParcel delegates
 * to the Link, and FileCreator reads the same data back with Link.CREATOR, so both sides follow
 * Link's own parcel format.
 */
package app.feed;

import android.os.Parcel;
import android.os.Parcelable;

import app.model4.ParcelableBase;

import hl.i_2;

public final class FileAttachment extends ParcelableBase {
   public static final Parcelable.Creator<FileAttachment> CREATOR = new FileCreator();
   private Link file;

   public FileAttachment(Link file) {
      super();
      i_2.f(file, "file");
      this.file = file;
   }

   @Override
   public Object clone() throws CloneNotSupportedException {
      return super.clone();
   }

   @Override
   public int describeContents() {
      return 0;
   }

   public final Link getFile() {
      return this.file;
   }

   public final void setFile(Link file) {
      i_2.f(file, "<set-?>");
      this.file = file;
   }

   @Override
   public void writeToParcel(Parcel out, int flags) {
      i_2.f(out, "out");
      this.file.writeToParcel(out, flags);
   }

   public static final class FileCreator implements Parcelable.Creator<FileAttachment> {
      @Override
      public final FileAttachment createFromParcel(Parcel parcel) {
         i_2.f(parcel, "parcel");
         // Reads exactly what Link.writeToParcel wrote, a single string, and wraps the rebuilt
         // Link in a new attachment.
         Link link = Link.CREATOR.createFromParcel(parcel);
         return new FileAttachment(link);
      }

      @Override
      public final FileAttachment[] newArray(int size) {
         return new FileAttachment[size];
      }
   }
}
