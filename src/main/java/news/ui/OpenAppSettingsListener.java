/*
 * Dialog button listener that opens the system app-details settings screen for the activity's own
 * package; showSettingsDialog attaches it to the positive button.
 */
package news.ui;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import kotlin.jvm.internal.Intrinsics;

public final class OpenAppSettingsListener implements DialogInterface.OnClickListener {
   public final ShareDialogHelper helper;
   public final Activity activity;

   @Override
   public final void onClick(final DialogInterface dialog, final int which) {
      final ShareDialogHelper helper = this.helper;
      final Activity activity = this.activity;

      Intrinsics.checkNotNullParameter(helper, "this$0");
      Intrinsics.checkNotNullParameter(activity, "$activity");
      Intrinsics.checkNotNullParameter(activity, "activity");

      // The package scheme plus the package name selects this app's entry on that screen.
      final Intent intent = new Intent(
         "android.settings.APPLICATION_DETAILS_SETTINGS",
         Uri.fromParts("package", activity.getPackageName(), null)
      );

      // Starts only when some activity resolves the intent, since startActivity would otherwise
      // throw ActivityNotFoundException.
      if (intent.resolveActivity(activity.getPackageManager()) != null) {
         activity.startActivity(intent);
      }
   }

   public OpenAppSettingsListener(ShareDialogHelper helper, Activity activity) {
      this.helper = helper;
      this.activity = activity;
   }
}
