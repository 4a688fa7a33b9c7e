/*
 * Value wrapper around a string that may be null, with equality, hash and text form based only on
 * that string.
 */
package app.ui;

import kotlin.jvm.internal.Intrinsics;

public final class UrlFragment {
   public final String value;

   public UrlFragment(String value) {
      this.value = value;
   }

   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof UrlFragment)) {
         return false;
      } else {
         UrlFragment fragment = (UrlFragment)other;
         return Intrinsics.areEqual(this.value, fragment.value);
      }
   }

   /**
    * A null value hashes to 0, which matches equals, since equals treats two null values as equal.
    */
   public int hashCode() {
      String currentValue = this.value;
      int hash;
      if (currentValue == null) {
         hash = 0;
      } else {
         hash = currentValue.hashCode();
      }

      return hash;
   }

   @Override
   public String toString() {
      return "UrlFragment(value=" + this.value + ')';
   }
}
