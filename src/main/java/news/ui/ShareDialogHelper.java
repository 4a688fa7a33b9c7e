package news.ui;

import android.app.Activity;
import android.content.Intent;

import androidx.appcompat.app.AlertDialog;

import app.font.e_2;

import ru.pelraro.mailnews.R;

/**
 * Helps with sharing-text handling
 */
public final class ShareDialogHelper {

   /**
    * shareText.
    */
   public final void shareText(final Activity activity, final String title, final String text) {
      e_2.g(title, "title");
      e_2.g(text, "text");

      final Intent sendIntent = new Intent("android.intent.action.SEND");
      sendIntent.setType("text/plain");
      // The title goes into both TITLE and SUBJECT, so receivers that read either one get it.
      sendIntent.putExtra("android.intent.extra.TITLE", title);
      sendIntent.putExtra("android.intent.extra.SUBJECT", title);
      sendIntent.putExtra("android.intent.extra.TEXT", text);

      final Intent shareIntent = Intent.createChooser(sendIntent, null);
      e_2.f(shareIntent,
         "createChooser(\n         \u2026       null\n            )");
      // The chooser is launched only if something resolves it; otherwise sharing silently does
      // nothing.
      if (shareIntent.resolveActivity(activity.getPackageManager()) != null) {
         activity.startActivity(shareIntent);
      }
   }

   /**
    * showSettingsDialog.
    * */
   public final void showSettingsDialog(final Activity activity, final String title, final String message) {
      e_2.g(activity, "activity");
      e_2.g(message, "message");

      final AlertDialog.Builder builder = new AlertDialog.Builder(activity);
      builder.setTitle(title);
      builder.setMessage(message);
      builder.setCancelable(true);

      // The settings label is paired with this listener, while the cancel label is paired with no
      // listener.
      final OpenAppSettingsListener listener = new OpenAppSettingsListener(this, activity);

      builder.setPositiveButton(R.string.settings, listener);
      builder.setNegativeButton(R.string.cancel, null);
      builder.show();
   }
}
