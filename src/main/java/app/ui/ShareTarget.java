package app.ui;

import ss.g_2;

public enum ShareTarget {
   VK("vk"),
   NATIVE("native"),
   SMS("sms"),
   INSTAGRAM("instagram");

   public static final ShareTargetCompanion Companion = new ShareTargetCompanion((g_2)null);
   /**
    * Lowercase platform key for each target, returned unchanged by getPlatform.
    */
   private final String platform;

   private ShareTarget(String platform) {
      this.platform = platform;
   }

   public final String getPlatform() {
      return this.platform;
   }

   public static final class ShareTargetCompanion {
      public ShareTargetCompanion(g_2 marker) {
      }
   }
}
