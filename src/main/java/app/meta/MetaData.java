/*
 * Holds seven nullable, publicly mutable strings and gives them value semantics. equals compares
 * all seven fields null-safely, hashCode combines the same seven in the same order, and toString
 * prints each one as name=value. The fields can be reassigned at any time and the hash changes
 * with them, so an instance must not be mutated while it is a key in a hash-based collection.
 */
package app.meta;

import kotlin.jvm.internal.Intrinsics;
import app.misc.StringUtils;

public final class MetaData {
   public String url = null;
   public String imageUrl = null;
   public String title = null;
   public String description = null;
   public String siteName = null;
   public String mediaType = null;
   public String favicon = null;

   /**
    * The int argument is ignored; every field keeps its null initializer.
    */
   public MetaData(int flags) {}

   public MetaData() {
      this(0);
   }

   @Override
   public final boolean equals(Object other) {
      if(this == other) {
         return true;
      } else if(!(other instanceof MetaData)) {
         return false;
      } else {
         MetaData that = (MetaData)other;
         // Intrinsics.areEqual counts two nulls as equal and otherwise calls equals on the first
         // value, so a null field and a non-null field differ.
         if(!Intrinsics.areEqual(this.url, that.url)) {
            return false;
         } else if(!Intrinsics.areEqual(this.imageUrl, that.imageUrl)) {
            return false;
         } else if(!Intrinsics.areEqual(this.title, that.title)) {
            return false;
         } else if(!Intrinsics.areEqual(this.description, that.description)) {
            return false;
         } else if(!Intrinsics.areEqual(this.siteName, that.siteName)) {
            return false;
         } else if(!Intrinsics.areEqual(this.mediaType, that.mediaType)) {
            return false;
         } else if(!Intrinsics.areEqual(this.favicon, that.favicon)) {
            return false;
         } else {
            return true;
         }
      }
   }

   @Override
   public final int hashCode() {
      String value = this.url;
      // Starts at 0 so that a null favicon contributes nothing; unlike the other hashes, it is
      // overwritten only when favicon is non-null.
      int faviconHash = 0;
      int urlHash;
      if(value == null) {
         urlHash = 0;
      } else {
         urlHash = value.hashCode();
      }

      value = this.imageUrl;
      int imageUrlHash;
      if(value == null) {
         imageUrlHash = 0;
      } else {
         imageUrlHash = value.hashCode();
      }

      value = this.title;
      int titleHash;
      if(value == null) {
         titleHash = 0;
      } else {
         titleHash = value.hashCode();
      }

      value = this.description;
      int descriptionHash;
      if(value == null) {
         descriptionHash = 0;
      } else {
         descriptionHash = value.hashCode();
      }

      value = this.siteName;
      int siteNameHash;
      if(value == null) {
         siteNameHash = 0;
      } else {
         siteNameHash = value.hashCode();
      }

      value = this.mediaType;
      int mediaTypeHash;
      if(value == null) {
         mediaTypeHash = 0;
      } else {
         mediaTypeHash = value.hashCode();
      }

      value = this.favicon;
      if(value != null) {
         faviconHash = value.hashCode();
      }

      // A fold with multiplier 31 in which null fields count as 0, and int overflow wraps
      // silently. Example: all fields null gives 0; only mediaType set to "a" gives 97 * 31 =
      // 3007.
      return (((((urlHash * 31 + imageUrlHash) * 31 + titleHash) * 31 + descriptionHash) * 31 + siteNameHash) * 31 + mediaTypeHash) * 31 + faviconHash;
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder("MetaData(url=");
      builder = builder.append(this.url);
      builder = builder.append(", imageUrl=");
      builder = builder.append(this.imageUrl);
      builder = builder.append(", title=");
      builder = builder.append(this.title);
      builder = builder.append(", description=");
      builder = builder.append(this.description);
      builder = builder.append(", siteName=");
      builder = builder.append(this.siteName);
      builder = builder.append(", mediaType=");
      builder = builder.append(this.mediaType);
      builder = builder.append(", favicon=");
      // StringBuilder.append prints null fields as "null". The last field and the closing
      // parenthesis go through StringUtils.appendStringAndChar, and its String result is returned.
      return StringUtils.appendStringAndChar(builder, this.favicon, ')');
   }
}
