/*
 * An immutable description of one photo gallery: a photo count, a list of image and description
 * items, a title and a URL. The nested ItemData is a value pair compared and hashed by both of its
 * strings.
 */
package mainpage;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class PhotoGalleryData {
   public final int photosCount;
   public final List<ItemData> items;
   public final String title;
   public final String url;

   public PhotoGalleryData(int photosCount, List<ItemData> items, String title, String url) {
      // title and url are null-checked, but items is not, even though hashCode calls
      // items.hashCode().
      Intrinsics.checkNotNullParameter(title, "title");
      Intrinsics.checkNotNullParameter(url, "url");
      this.photosCount = photosCount;
      this.items = items;
      this.title = title;
      this.url = url;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof PhotoGalleryData)) {
         return false;
      } else {
         PhotoGalleryData that = (PhotoGalleryData)other;
         if (this.photosCount != that.photosCount) {
            return false;
         } else if (!Intrinsics.areEqual(this.items, that.items)) {
            return false;
         } else if (!Intrinsics.areEqual(this.title, that.title)) {
            return false;
         } else {
            return Intrinsics.areEqual(this.url, that.url);
         }
      }
   }

   @Override
   public int hashCode() {
      // The 0*31 seed adds nothing, so the chain is ((photosCount*31 + items hash)*31 + title
      // hash)*31 + url hash.
      return (((0 * 31 + this.photosCount) * 31 + this.items.hashCode()) * 31 + this.title.hashCode()) * 31 + this.url.hashCode();
   }

   @Override
   public String toString() {
      return "PhotoGalleryData(photosCount=" + this.photosCount + ", items=" + this.items + ", title=" + this.title + ", url=" + this.url + ')';
   }

   /**
    * Both strings are rejected when null at construction, so for instances built this way the null
    * branches in hashCode are not taken.
    */
   public static final class ItemData {
      public final String image;
      public final String description;

      public ItemData(String image, String description) {
         Intrinsics.checkNotNullParameter(image, "image");
         Intrinsics.checkNotNullParameter(description, "description");
         this.image = image;
         this.description = description;
      }

      @Override
      public String toString() {
         return "ItemData(image=" + this.image + ", description=" + this.description + ")";
      }

      @Override
      public int hashCode() {
         int descriptionHash = 0;
         String value = this.image;
         int imageHash;
         if (value != null) {
            imageHash = value.hashCode();
         } else {
            imageHash = 0;
         }

         value = this.description;
         if (value != null) {
            descriptionHash = value.hashCode();
         }

         // Example: image "a" (hash 97) and description "b" (hash 98) give 97*31 + 98 = 3105.
         return imageHash * 31 + descriptionHash;
      }

      @Override
      public boolean equals(Object other) {
         boolean result;
         if (this != other) {
            // The labeled block lets a full match skip the false return and reach the shared true
            // result. The same result is reached directly when other is this.
            matches: {
               if (other instanceof PhotoGalleryData.ItemData) {
                  PhotoGalleryData.ItemData that = (PhotoGalleryData.ItemData)other;
                  if (Intrinsics.areEqual(this.image, that.image) && Intrinsics.areEqual(this.description, that.description)) {
                     break matches;
                  }
               }

               result = false;
               return result;
            }
         }

         result = true;
         return result;
      }
   }
}
