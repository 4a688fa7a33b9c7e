/*
 * A rubric record with id, parent id, name and number, which serves as a
 * FilterRubricsFeatureController.Rubric through getId.
 */
package mainpage;

import kotlin.jvm.internal.Intrinsics;

import ru.pelraro.mailnews.featurecontrollers.FilterRubricsFeatureController;

public final class RubricData implements FilterRubricsFeatureController.Rubric {
   public final long id;
   public final long parentId;
   public final String name;
   public final int number;

   @Override
   public long getId() {
      return this.id;
   }

   public RubricData(long id, long parentId, String name, int number) {
      Intrinsics.checkNotNullParameter(name, "name");
      this.id = id;
      this.parentId = parentId;
      this.name = name;
      this.number = number;
   }

   // Rubrics are compared by id only.
   @Override
   public boolean equals(Object other) {
      RubricData that;
      // Any value that is not a RubricData, including null, becomes null here and compares
      // unequal.
      if (other instanceof RubricData) {
         that = (RubricData)other;
      } else {
         that = null;
      }

      boolean result;
      if (that != null) {
         if (this.id == that.id) {
            result = true;
         } else {
            result = false;
         }
      } else {
         result = false;
      }

      return result;
   }

   @Override
   public int hashCode() {
      // Folds only id, to agree with equals, so rubrics with the same id but different names or
      // parents hash alike. Example: id 42 hashes to 42.
      return (int)(this.id ^ this.id >>> 32);
   }

   @Override
   public String toString() {
      return "RubricData(id=" + this.id + ", parentId=" + this.parentId + ", name=" + this.name + ", number=" + this.number + ')';
   }
}
