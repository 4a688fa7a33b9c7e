/*
 * Holds only an empty companion singleton, created when the class loads, with no state or
 * behavior.
 */
package news.util;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class AppDefaults {
   public static final CompanionC Companion = new CompanionC(null);

   public static final class CompanionC {

      public CompanionC(final DefaultConstructorMarker constructorMarker) { }

   }
}
