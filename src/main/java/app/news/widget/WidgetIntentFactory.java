/*
 * Builds the intents and PendingIntents the news widget uses to open its blank and settings
 * activities. Request codes are derived once from the package name's hash, with consecutive
 * offsets so each purpose gets its own PendingIntent slot instead of replacing another's.
 * createBlankIntent returns a plain Intent, and callers wrap it through getActivityPendingIntent
 * with a code of their choice.
 */
package app.news.widget;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import ru.pelraro.mailnews.ui.settings.AlvoTecSettingsActivity;
import ru.pelraro.mailnews.widget.searchwidget.AlvoTecBlankActivity;

public final class WidgetIntentFactory {
    public final int baseRequestCode;
    public final int blankRequestCode;
    public final Context context;
    public final int settingsRequestCode;
    public final int updateRequestCode;

    public WidgetIntentFactory(Context context) {
        this.context = context;
        // Offsets 1 to 3 use int arithmetic and wrap around if the hash is near Integer.MAX_VALUE.
        int hashCode = context.getPackageName().hashCode();
        this.baseRequestCode = hashCode;
        this.blankRequestCode = hashCode + 1;
        this.updateRequestCode = hashCode + 2;
        this.settingsRequestCode = hashCode + 3;
    }

    public final PendingIntent getActivityPendingIntent(Intent intent, int requestCode) {
        // 67108864 is PendingIntent.FLAG_IMMUTABLE, available from API 23.
        int flags = Build.VERSION.SDK_INT >= 23 ? 67108864 : 0;
        Context context = this.context;
        // With these flags, an existing PendingIntent with the same request code and an equal
        // intent is handed back rather than a new one being made.
        PendingIntent activity = PendingIntent.getActivity(context, requestCode, intent, flags);
        return activity;
    }

    public final Intent createBlankIntent(String action, String data, boolean isFromNotif) {
        Context context = this.context;
        Intent intent = new Intent(context, AlvoTecBlankActivity.class);
        intent.setAction(action);
        intent.setData(Uri.parse(data));
        intent.putExtra("is_from_notif", isFromNotif);
        return intent;
    }

    public final PendingIntent createSettingsIntent() {
        Context context = this.context;
        Intent intent = new Intent(context, AlvoTecSettingsActivity.class);
        // Uses settingsRequestCode so this PendingIntent stays apart from ones made with the base,
        // blank or update codes.
        intent.putExtra("extra_is_from_notif_widget", true);
        return getActivityPendingIntent(intent, this.settingsRequestCode);
    }
}
