/*
 * Builds a VIEW intent for a store URL and, when an activity from the com.android.vending package
 * can handle it, pins the intent to that activity and adds launch flags. Otherwise the intent
 * comes back without a component, and the system picks the handler when it is started.
 */
package news.util;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Provides play store intents
 */
public final class PlayStoreIntents {

   public static final CompanionC Companion;

   static {
      Companion = new CompanionC(null);
   }

   public static final class CompanionC {

      public CompanionC(final DefaultConstructorMarker constructorMarker) {
      }

      /**
       * buildStoreIntent.
       */
      public final Intent buildStoreIntent(final Context context, final String urlString) {
         Intrinsics.checkNotNullParameter(context, "context");
         final Intent intentToStore = new Intent("android.intent.action.VIEW", Uri.parse(urlString));
         // Flags 0 lists every matching activity; an empty list leaves the intent with no
         // component and no handler, so the caller should check before starting it.
         final List activities = context.getPackageManager().queryIntentActivities(intentToStore, 0);
         Intrinsics.checkNotNullExpressionValue(activities, "context.packageManager.q\u2026ivities(intentToStore, 0)");

         ActivityInfo info;
         // The first match wins; break stops the scan so later entries cannot overwrite the
         // component.
         for (Object resolveInfo : activities) {
            info = ((ResolveInfo) resolveInfo).activityInfo;

            if (Intrinsics.areEqual("com.android.vending", info.applicationInfo.packageName)) {
               info = ((ResolveInfo) resolveInfo).activityInfo;
               intentToStore.setComponent(new ComponentName(info.applicationInfo.packageName, info.name));
               intentToStore.addFlags(268435456);
               intentToStore.addFlags(2097152);
               intentToStore.addFlags(67108864);
               break;
            }
         }

         return intentToStore;
      }
   }
}
