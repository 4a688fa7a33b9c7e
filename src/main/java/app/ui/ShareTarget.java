/*
 * Enumerates share destinations, each carrying the lowercase platform string that getPlatform
 * returns; the companion holds no state.
 */
package app.ui;

import kotlin.jvm.internal.DefaultConstructorMarker;

public enum ShareTarget {
   VK("vk"),
   NATIVE("native"),
   SMS("sms"),
   INSTAGRAM("instagram");

   public static final ShareTargetCompanion Companion = new ShareTargetCompanion((DefaultConstructorMarker)null);
   /**
    * Fixed per constant, for example INSTAGRAM gives "instagram".
    */
   private final String platform;

   private ShareTarget(String platform) {
      this.platform = platform;
   }

   public final String getPlatform() {
      return this.platform;
   }

   public static final class ShareTargetCompanion {
      public ShareTargetCompanion(DefaultConstructorMarker marker) {
      }
   }
}
