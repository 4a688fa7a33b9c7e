package news.util;

import ss.g_2;

public final class AppDefaults {
   /**
    * This class holds only a companion instance and declares no values of its own.
    */
   public static final CompanionC Companion = new CompanionC(null);

   public static final class CompanionC {

      public CompanionC(final g_2 constructorMarker) { }

   }
}
