/*
 * Starts an ACTION_VIEW intent for a URL. From a non-activity context it adds
 * FLAG_ACTIVITY_NEW_TASK, which Android needs to start an activity outside an activity.
 */
package app.widget2;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Opens a search or widget link in the browser.
 */
public final class NavigationHelper {

    public final void openUrl(Context context, String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * An activity is passed as is, so no new-task flag is added.
     */
    public final void navigate(Activity activity, String url) {
        openUrl(activity, url);
    }
}
