/*
 * An immutable value that pairs a rubric's id and name with its list of news items. Equality and
 * hashing use all three fields.
 */
package mainpage;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import ru.pelraro.mailnews.data.model.NewsData;

public final class MainPageRubricNewsData {
   public final long rubricId;
   public final String rubricName;
   public final List<NewsData> result;

   public MainPageRubricNewsData(long rubricId, String rubricName, List<NewsData> result) {
      // Only rubricName is null-checked. result is stored as given, but hashCode calls
      // result.hashCode(), so hashing needs a non-null list.
      Intrinsics.checkNotNullParameter(rubricName, "rubricName");
      this.rubricId = rubricId;
      this.rubricName = rubricName;
      this.result = result;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof MainPageRubricNewsData)) {
         return false;
      } else {
         MainPageRubricNewsData that = (MainPageRubricNewsData)other;
         if (this.rubricId != that.rubricId) {
            return false;
         } else if (!Intrinsics.areEqual(this.rubricName, that.rubricName)) {
            return false;
         } else {
            return Intrinsics.areEqual(this.result, that.result);
         }
      }
   }

   @Override
   public int hashCode() {
      // The long id is folded to an int by XOR of its high and low halves. Example: id 5 folds to
      // 5, and the result is then (5*31 + name hash)*31 + list hash.
      return ((int)(this.rubricId ^ this.rubricId >>> 32) * 31 + this.rubricName.hashCode()) * 31 + this.result.hashCode();
   }

   @Override
   public String toString() {
      return "MainPageRubricNewsData(rubricId=" + this.rubricId + ", rubricName=" + this.rubricName + ", result=" + this.result + ')';
   }
}
