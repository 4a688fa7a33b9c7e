/*
 * Derives a night mode code from AppCompat's default night mode, falling back to the night bits of
 * the resources' configuration; callers reach it through the Companion singleton.
 */
package news.util;

import android.content.res.Resources;

import kotlin.jvm.internal.Intrinsics;

import androidx.appcompat.app.AppCompatDelegate;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Helper class for night mode
 */
public final class NightModeHelper {
   public static final CompanionC Companion = new CompanionC(null);

   /** The companion's type as its callers name it. */
   public interface Companion {
      int resolveNightMode(Resources resources);
   }

   public static final class CompanionC implements Companion {
      public CompanionC(final DefaultConstructorMarker constructorMarker) { }

      /**
       * get night mode code.
       */
      public final int resolveNightMode(final Resources resources) {
         Intrinsics.checkNotNullParameter(resources, "resources");
         final int applicationNightMode = 3;
         int nightMode = AppCompatDelegate.getDefaultNightMode();
         // Masking with 48 keeps only the uiMode night bits, which are consulted only when the
         // default mode is neither 1 nor 2.
         int currentNightMode = resources.getConfiguration().uiMode & 48;

         // Default 2 gives 3 and default 1 gives 2; otherwise bits 16 give 2, bits 32 give 3, and
         // anything else, such as 0, gives 1.
         if (nightMode == 2) {
            nightMode = applicationNightMode;
         } else {
            switch (nightMode) {
               case 1:
                  nightMode = 2;
                  break;
               default:
                  switch (currentNightMode) {
                     case 16:
                        nightMode = 2;
                        break;
                     case 32:
                        nightMode = 3;
                        break;
                     default:
                        nightMode = 1;
                        break;
                  }
            }
         }

         return nightMode;
      }

   }
}
