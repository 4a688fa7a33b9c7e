/*
 * Stateless activity helpers: shareText sends plain text through the system chooser, and
 * showSettingsDialog shows a cancelable alert whose positive button opens the app's settings page
 * via OpenAppSettingsListener.
 */
package news.ui;

import android.app.Activity;
import android.content.Intent;

import androidx.appcompat.app.AlertDialog;

import kotlin.jvm.internal.Intrinsics;

import ru.pelraro.mailnews.R;

/**
 * Helps with sharing-text handling
 */
public final class ShareDialogHelper {

   /**
    * shareText.
    */
   public final void shareText(final Activity activity, final String title, final String text) {
      Intrinsics.checkNotNullParameter(title, "title");
      Intrinsics.checkNotNullParameter(text, "text");

      final Intent sendIntent = new Intent("android.intent.action.SEND");
      sendIntent.setType("text/plain");
      // The title goes into both the TITLE and SUBJECT extras, so receivers reading either one see
      // it.
      sendIntent.putExtra("android.intent.extra.TITLE", title);
      sendIntent.putExtra("android.intent.extra.SUBJECT", title);
      sendIntent.putExtra("android.intent.extra.TEXT", text);

      // Wrapping in a chooser shows the picker every time instead of a remembered default app; the
      // null title leaves the system's own heading.
      final Intent shareIntent = Intent.createChooser(sendIntent, null);
      Intrinsics.checkNotNullExpressionValue(shareIntent,
         "createChooser(\n         \u2026       null\n            )");
      // Skips starting when nothing can handle the share, which would otherwise throw.
      if (shareIntent.resolveActivity(activity.getPackageManager()) != null) {
         activity.startActivity(shareIntent);
      }
   }

   /**
    * showSettingsDialog.
    * */
   public final void showSettingsDialog(final Activity activity, final String title, final String message) {
      Intrinsics.checkNotNullParameter(activity, "activity");
      Intrinsics.checkNotNullParameter(message, "message");

      final AlertDialog.Builder builder = new AlertDialog.Builder(activity);
      builder.setTitle(title);
      builder.setMessage(message);
      builder.setCancelable(true);

      final OpenAppSettingsListener listener = new OpenAppSettingsListener(this, activity);

      builder.setPositiveButton(R.string.settings, listener);
      // A null listener means the button only closes the dialog.
      builder.setNegativeButton(R.string.cancel, null);
      builder.show();
   }
}
