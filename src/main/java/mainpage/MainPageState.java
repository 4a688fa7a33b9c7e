/*
 * A closed set of four immutable page states. Each is a value type with field-wise equals, a
 * matching hashCode and a toString that names its fields. Main holds the front page sections, and
 * Rubric holds a rubric's hot news, subrubric blocks and news with a next-page flag. RubricPage
 * and PhotoGallery each hold one list plus that flag. Main.copy builds a new Main from an existing
 * one and keeps each field whose mask bit is set.
 */
package mainpage;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import ru.pelraro.mailnews.data.model.NewsData;

// States of the main page content.
public abstract sealed class MainPageState permits MainPageState.Main, MainPageState.Rubric, MainPageState.RubricPage, MainPageState.PhotoGallery {
   public MainPageState() {
   }

   /**
    * The constructor checks none of its four values for null, yet hashCode calls all four, so they
    * must be non-null for hashing. copy enforces this.
    */
   public static final class Main extends MainPageState {
      public final List<NewsData> hotNews;
      public final InformersData informers;
      public final List<MainPageRubricNewsData> mainRubricNews;
      public final List<PhotoGalleryFeedData> galleries;

      // Copies the state; the bits of mask choose which values are taken from the given state.
      public static MainPageState.Main copy(MainPageState.Main main, List hotNews, InformersData informers, List mainRubricNews, List galleries, int mask) {
         List<PhotoGalleryFeedData> newGalleries = galleries;
         List<NewsData> newHotNews;
         // Bit 1 keeps hotNews, bit 2 informers, bit 4 mainRubricNews and bit 8 galleries; a clear
         // bit takes the argument instead. Example: mask 5 (1|4) keeps main's hotNews and
         // mainRubricNews and uses the given informers and galleries.
         if ((mask & 1) != 0) {
            newHotNews = main.hotNews;
         } else {
            newHotNews = hotNews;
         }

         if ((mask & 2) != 0) {
            informers = main.informers;
         }

         if ((mask & 4) != 0) {
            mainRubricNews = main.mainRubricNews;
         }

         if ((mask & 8) != 0) {
            newGalleries = main.galleries;
         }

         // The null checks run after the mask is applied. A null argument is therefore accepted
         // when its bit is set, but a kept field that is null in main is rejected here.
         Intrinsics.checkNotNullParameter(newHotNews, "hotNews");
         Intrinsics.checkNotNullParameter(informers, "informers");
         Intrinsics.checkNotNullParameter(mainRubricNews, "mainRubricNews");
         Intrinsics.checkNotNullParameter(newGalleries, "galleries");
         // The result is a new instance, and main itself is left unchanged.
         return new MainPageState.Main(newHotNews, informers, mainRubricNews, newGalleries);
      }

      public Main(List<NewsData> hotNews, InformersData informers, List<MainPageRubricNewsData> mainRubricNews, List<PhotoGalleryFeedData> galleries) {
         super();
         this.hotNews = hotNews;
         this.informers = informers;
         this.mainRubricNews = mainRubricNews;
         this.galleries = galleries;
      }

      @Override
      public boolean equals(Object other) {
         if (this == other) {
            return true;
         } else if (!(other instanceof MainPageState.Main)) {
            return false;
         } else {
            MainPageState.Main that = (MainPageState.Main)other;
            if (!Intrinsics.areEqual(this.hotNews, that.hotNews)) {
               return false;
            } else if (!Intrinsics.areEqual(this.informers, that.informers)) {
               return false;
            } else if (!Intrinsics.areEqual(this.mainRubricNews, that.mainRubricNews)) {
               return false;
            } else {
               return Intrinsics.areEqual(this.galleries, that.galleries);
            }
         }
      }

      @Override
      public int hashCode() {
         // Combines the four hashes in a multiply-by-31 chain, so every field must be non-null.
         return ((this.hotNews.hashCode() * 31 + this.informers.hashCode()) * 31 + this.mainRubricNews.hashCode()) * 31 + this.galleries.hashCode();
      }

      @Override
      public String toString() {
         return "Main(hotNews=" + this.hotNews + ", informers=" + this.informers + ", mainRubricNews=" + this.mainRubricNews + ", galleries=" + this.galleries + ')';
      }
   }

   /**
    * No null checks are made at construction, yet hashCode calls all three lists.
    */
   public static final class Rubric extends MainPageState {
      public final List<NewsData> hotNews;
      public final List<MainPageRubricNewsData> subrubricNews;
      public final List<NewsData> news;
      public final boolean hasNextPage;

      public Rubric(List<NewsData> hotNews, List<MainPageRubricNewsData> subrubricNews, List<NewsData> news, boolean hasNextPage) {
         super();
         this.hotNews = hotNews;
         this.subrubricNews = subrubricNews;
         this.news = news;
         this.hasNextPage = hasNextPage;
      }

      @Override
      public boolean equals(Object other) {
         if (this == other) {
            return true;
         } else if (!(other instanceof MainPageState.Rubric)) {
            return false;
         } else {
            MainPageState.Rubric that = (MainPageState.Rubric)other;
            if (!Intrinsics.areEqual(this.hotNews, that.hotNews)) {
               return false;
            } else if (!Intrinsics.areEqual(this.subrubricNews, that.subrubricNews)) {
               return false;
            } else if (!Intrinsics.areEqual(this.news, that.news)) {
               return false;
            } else {
               return this.hasNextPage == that.hasNextPage;
            }
         }
      }

      @Override
      public int hashCode() {
         int result = ((this.hotNews.hashCode() * 31 + this.subrubricNews.hashCode()) * 31 + this.news.hashCode()) * 31;
         // The flag adds 1 when true and 0 when false, so two Rubrics that differ only in
         // hasNextPage hash one apart.
         return result + (this.hasNextPage ? 1 : 0);
      }

      @Override
      public String toString() {
         return "Rubric(hotNews=" + this.hotNews + ", subrubricNews=" + this.subrubricNews + ", news=" + this.news + ", hasNextPage=" + this.hasNextPage + ')';
      }
   }

   /**
    * news is the only reference field and is checked non-null at construction, so hashCode needs
    * no guard.
    */
   public static final class RubricPage extends MainPageState {
      public final List<NewsData> news;
      public final boolean hasNextPage;

      public RubricPage(List<NewsData> news, boolean hasNextPage) {
         super();
         Intrinsics.checkNotNullParameter(news, "news");
         this.news = news;
         this.hasNextPage = hasNextPage;
      }

      @Override
      public String toString() {
         return "RubricPage(news=" + this.news + ", hasNextPage=" + this.hasNextPage + ')';
      }

      @Override
      public int hashCode() {
         int newsHash = this.news.hashCode();
         int flag = this.hasNextPage ? 1 : 0;
         return newsHash * 31 + flag;
      }

      /**
       * True for the same reference, or for a RubricPage with equal news and the same flag.
       */
      @Override
      public boolean equals(Object other) {
         boolean result;
         if (this != other) {
            if (other instanceof MainPageState.RubricPage) {
               MainPageState.RubricPage that = (MainPageState.RubricPage)other;
               if (Intrinsics.areEqual(this.news, that.news) && this.hasNextPage == that.hasNextPage) {
                  result = true;
               } else {
                  result = false;
               }
            } else {
               result = false;
            }
         } else {
            result = true;
         }

         return result;
      }
   }

   /**
    * items is checked non-null at construction, the only reference field hashCode calls.
    */
   public static final class PhotoGallery extends MainPageState {
      public final List<PhotoGalleryFeedData> items;
      public final boolean hasNextPage;

      public PhotoGallery(List<PhotoGalleryFeedData> items, boolean hasNextPage) {
         super();
         Intrinsics.checkNotNullParameter(items, "items");
         this.items = items;
         this.hasNextPage = hasNextPage;
      }

      @Override
      public boolean equals(Object other) {
         if (this == other) {
            return true;
         } else if (!(other instanceof MainPageState.PhotoGallery)) {
            return false;
         } else {
            MainPageState.PhotoGallery that = (MainPageState.PhotoGallery)other;
            if (!Intrinsics.areEqual(this.items, that.items)) {
               return false;
            } else {
               return this.hasNextPage == that.hasNextPage;
            }
         }
      }

      @Override
      public int hashCode() {
         // Example: an empty list, whose hash is 1, with hasNextPage true gives 1*31 + 1 = 32.
         int itemsHash = this.items.hashCode();
         int flag = this.hasNextPage ? 1 : 0;
         return itemsHash * 31 + flag;
      }

      @Override
      public String toString() {
         return "PhotoGallery(items=" + this.items + ", hasNextPage=" + this.hasNextPage + ')';
      }
   }
}
