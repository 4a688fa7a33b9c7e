/*
 * Immutable value holding optional status and navigation bar colors and a required style string,
 * with equality, hashing and text form built over all three fields.
 */
package app.ui;

import kotlin.jvm.internal.Intrinsics;

public final class StatusNavBarConfig {
   public final Integer navColor;
   public final String style;
   public final Integer statusColor;

   public StatusNavBarConfig(Integer statusColor, String style, Integer navColor) {
      super();
      Intrinsics.checkNotNullParameter(style, "style");
      this.statusColor = statusColor;
      this.style = style;
      this.navColor = navColor;
   }

   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof StatusNavBarConfig)) {
         return false;
      } else {
         StatusNavBarConfig config = (StatusNavBarConfig)other;
         // Colors are compared with null-aware equality, so two null colors count as equal.
         if (!Intrinsics.areEqual(this.statusColor, config.statusColor)) {
            return false;
         } else if (!Intrinsics.areEqual(this.style, config.style)) {
            return false;
         } else {
            return Intrinsics.areEqual(this.navColor, config.navColor);
         }
      }
   }

   /**
    * Null colors hash as 0, and the fields combine as (status * 31 + style) * 31 + nav. For
    * example, with both colors null the hash is style.hashCode() * 31.
    */
   public int hashCode() {
      Integer color = this.statusColor;
      int navHash = 0;
      int hash;
      if (color == null) {
         hash = 0;
      } else {
         hash = color.hashCode();
      }

      hash *= 31;
      String styleValue = this.style;
      color = this.navColor;
      if (color != null) {
         navHash = color.hashCode();
      }

      return (hash + styleValue.hashCode()) * 31 + navHash;
   }

   @Override
   public String toString() {
      return "StatusNavBarConfig(statusColor=" + this.statusColor + ", style=" + this.style + ", navColor=" + this.navColor + ')';
   }
}
