/*
 * An immutable value holding one page of gallery feed items, together with its page number and
 * total page count.
 */
package mainpage;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class PhotoGalleriesPagedData {
   public final int page;
   public final int pagesTotal;
   public final List<PhotoGalleryFeedData> items;

   public PhotoGalleriesPagedData(int page, int pagesTotal, List<PhotoGalleryFeedData> items) {
      this.page = page;
      this.pagesTotal = pagesTotal;
      this.items = items;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof PhotoGalleriesPagedData)) {
         return false;
      } else {
         PhotoGalleriesPagedData that = (PhotoGalleriesPagedData)other;
         if (this.page != that.page) {
            return false;
         } else if (this.pagesTotal != that.pagesTotal) {
            return false;
         } else {
            return Intrinsics.areEqual(this.items, that.items);
         }
      }
   }

   @Override
   public int hashCode() {
      // The leading 0*31 adds nothing. Example: page 1, pagesTotal 3 and an empty list give (1*31
      // + 3)*31 + 1 = 1055. items is not null-checked, but it is hashed here.
      return ((0 * 31 + this.page) * 31 + this.pagesTotal) * 31 + this.items.hashCode();
   }

   @Override
   public String toString() {
      return "PhotoGalleriesPagedData(page=" + this.page + ", pagesTotal=" + this.pagesTotal + ", items=" + this.items + ')';
   }
}
