/*
 * Holds one favorite_news row as immutable public fields: a news id, ten nullable content columns,
 * and the hidden flag that setHidden changes and deleteHidden filters on. The DAO builds instances
 * from cursor rows and binds them back by position. equals and hashCode cover all twelve fields,
 * so two items are equal only when every stored column matches.
 */
package app.favorites;

import app.font.Intrinsics;

import search.ListItem;

import java.io.Serializable;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class FavNewsItem implements Serializable, ListItem {

   /**
    * Key that updateUrl, setHidden and isFavorite match against, and the only field that cannot be
    * null.
    */
   public final long newsId;

   public final String imageA;

   public final String imageC;

   public final String imageFull;

   /**
    * Boxed so that a NULL itemtype column round-trips as null rather than 0; pubDate is boxed for
    * the same reason.
    */
   public final Integer itemType;

   public final String textPreview;

   public final Long pubDate;

   public final String rubricName;

   public final String source;

   public final String title;

   public final String url;

   public FavNewsItem(long newsId, String imageA, String imageC, String imageFull, Integer itemType, String textPreview, Long pubDate, String rubricName, String source, String title, String url, boolean isHidden) {
      super();
      this.newsId = newsId;
      this.imageA = imageA;
      this.imageC = imageC;
      this.imageFull = imageFull;
      this.itemType = itemType;
      this.textPreview = textPreview;
      this.pubDate = pubDate;
      this.rubricName = rubricName;
      this.source = source;
      this.title = title;
      this.url = url;
      this.isHidden = isHidden;
   }

   // Each set bit of mask replaces the matching parameter with its default (null or false).
   public FavNewsItem(long newsId, String imageA, String imageC, String imageFull, Integer itemType, String textPreview, Long pubDate, String rubricName, String source, String title, String url, boolean isHidden, int mask) {
      // For example, mask 0x402 sets imageA and url to null and keeps every other argument. Bit 1
      // has no effect because newsId has no default.
      this(newsId, (mask & 2) != 0 ? null : imageA, (mask & 4) != 0 ? null : imageC, (mask & 8) != 0 ? null : imageFull,
              (mask & 0x10) != 0 ? null : itemType, (mask & 0x20) != 0 ? null : textPreview, (mask & 0x40) != 0 ? null : pubDate,
              (mask & 0x80) != 0 ? null : rubricName, (mask & 0x100) != 0 ? null : source, (mask & 0x200) != 0 ? null : title,
              (mask & 0x400) != 0 ? null : url, (mask & 0x800) != 0 ? false : isHidden);
   }

   /**
    * Declared after the constructors, but assigned in the twelve-argument constructor like the
    * other final fields.
    */
   public final boolean isHidden;

   /**
    * Companion has no members here; the only instance is created once in this static field.
    */
   public static final FavNewsItem.Companion Companion = new FavNewsItem.Companion((DefaultConstructorMarker)null);

   public static final class Companion {

      public Companion(DefaultConstructorMarker marker) {
      }
   }

   @Override
   public boolean equals(Object o2) {
      if (this == o2) {
         return true;
      } else {
         // Compares the fields in declaration order and returns false at the first mismatch, with
         // isHidden compared last.
         return !(o2 instanceof FavNewsItem) ? false : (this.newsId != ((FavNewsItem)o2).newsId ? false : (!Intrinsics.areEqual(this.imageA, ((FavNewsItem)o2).imageA) ? false : (!Intrinsics.areEqual(this.imageC, ((FavNewsItem)o2).imageC) ? false : (!Intrinsics.areEqual(this.imageFull, ((FavNewsItem)o2).imageFull) ? false : (!Intrinsics.areEqual(this.itemType, ((FavNewsItem)o2).itemType) ? false : (!Intrinsics.areEqual(this.textPreview, ((FavNewsItem)o2).textPreview) ? false : (!Intrinsics.areEqual(this.pubDate, ((FavNewsItem)o2).pubDate) ? false : (!Intrinsics.areEqual(this.rubricName, ((FavNewsItem)o2).rubricName) ? false : (!Intrinsics.areEqual(this.source, ((FavNewsItem)o2).source) ? false : (!Intrinsics.areEqual(this.title, ((FavNewsItem)o2).title) ? false : (!Intrinsics.areEqual(this.url, ((FavNewsItem)o2).url) ? false : this.isHidden == ((FavNewsItem) o2).isHidden)))))))))));
      }
   }

   @Override
   public int hashCode() {
      // Folds the same twelve fields with a multiplier of 31, counting a null field as 0 and
      // isHidden as 1 or 0, so equal items always hash equally.
      int result = ((Long.hashCode(this.newsId) * 31 + (this.imageA == null ? 0 : this.imageA.hashCode())) * 31 + (this.imageC == null ? 0 : this.imageC.hashCode())) * 31 + (this.imageFull == null ? 0 : this.imageFull.hashCode());
      result = result * 31 + (this.itemType == null ? 0 : this.itemType.hashCode());
      result = result * 31 + (this.textPreview == null ? 0 : this.textPreview.hashCode());
      result = result * 31 + (this.pubDate == null ? 0 : this.pubDate.hashCode());
      result = result * 31 + (this.rubricName == null ? 0 : this.rubricName.hashCode());
      result = result * 31 + (this.source == null ? 0 : this.source.hashCode());
      result = result * 31 + (this.title == null ? 0 : this.title.hashCode());
      result = result * 31 + (this.url != null ? this.url.hashCode() : 0);
      result = result * 31 + (this.isHidden ? 1 : 0);
      return result;
   }

   @Override
   public String toString() {
      // Lists every field, printing null fields as the text null.
      return "FavNewsItem(newsId=" + this.newsId + ", imageA=" + this.imageA + ", imageC=" + this.imageC + ", imageFull=" + this.imageFull + ", itemType=" + this.itemType + ", textPreview=" + this.textPreview + ", pubDate=" + this.pubDate + ", rubricName=" + this.rubricName + ", source=" + this.source + ", title=" + this.title + ", url=" + this.url + ", isHidden=" + this.isHidden + ')';
   }
}
