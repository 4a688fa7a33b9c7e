/*
 * Enumerates three year display choices, each tied to an integer code from 0 to 2 in declaration
 * order; the companion holds no state.
 */
package app.ui;

import kotlin.jvm.internal.DefaultConstructorMarker;

public enum YearVisibility {
   HIDE(0),
   SHOW(1),
   HIDE_YEAR(2);

   public static final YearVisibilityCompanion Companion = new YearVisibilityCompanion((DefaultConstructorMarker)null);
   private final int code;

   private YearVisibility(int code) {
      this.code = code;
   }

   public static final class YearVisibilityCompanion {
      public YearVisibilityCompanion(DefaultConstructorMarker marker) {
      }
   }
}
