/*
 * An immutable gallery feed entry with id, title, page and image URLs, a date stored as a long,
 * and a photo count. Equality and hashing cover all six fields.
 */
package mainpage;

import kotlin.jvm.internal.Intrinsics;

public final class PhotoGalleryFeedData {
   public final long id;
   public final String title;
   public final String url;
   public final String imageUrl;
   public final long date;
   public final int photosCount;

   public PhotoGalleryFeedData(long id, String title, String url, String imageUrl, long date, int photosCount) {
      Intrinsics.checkNotNullParameter(title, "title");
      Intrinsics.checkNotNullParameter(url, "url");
      Intrinsics.checkNotNullParameter(imageUrl, "imageUrl");
      this.id = id;
      this.title = title;
      this.url = url;
      this.imageUrl = imageUrl;
      this.date = date;
      this.photosCount = photosCount;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof PhotoGalleryFeedData)) {
         return false;
      } else {
         PhotoGalleryFeedData that = (PhotoGalleryFeedData)other;
         if (this.id != that.id) {
            return false;
         } else if (!Intrinsics.areEqual(this.title, that.title)) {
            return false;
         } else if (!Intrinsics.areEqual(this.url, that.url)) {
            return false;
         } else if (!Intrinsics.areEqual(this.imageUrl, that.imageUrl)) {
            return false;
         } else if (this.date != that.date) {
            return false;
         } else {
            return this.photosCount == that.photosCount;
         }
      }
   }

   @Override
   public int hashCode() {
      // Each long is folded to an int by XOR of its high and low halves before entering the
      // 31-multiplier chain. Example: date 0x1_00000002 folds to 1 ^ 2 = 3.
      return (((((int)(this.id ^ this.id >>> 32) * 31 + this.title.hashCode()) * 31 + this.url.hashCode()) * 31 + this.imageUrl.hashCode()) * 31 + (int)(this.date >>> 32 ^ this.date)) * 31 + this.photosCount;
   }

   @Override
   public String toString() {
      return "PhotoGalleryFeedData(id=" + this.id + ", title=" + this.title + ", url=" + this.url + ", imageUrl=" + this.imageUrl + ", date=" + this.date + ", photosCount=" + this.photosCount + ')';
   }
}
