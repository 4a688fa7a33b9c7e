// Adapter for androidx.core's ShortcutManagerCompat internal receiver (recovered name
// shortcuts.InstallResultReceiver): after the launcher's ordered INSTALL_SHORTCUT broadcast it sends
// the caller's callback IntentSender, as ShortcutManagerCompat.requestPinShortcut does.
package shortcuts;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;

public final class InstallResultReceiver extends BroadcastReceiver {
    private final IntentSender callback;

    public InstallResultReceiver(IntentSender callback) {
        this.callback = callback;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            callback.sendIntent(context, 0, null, null, null);
        } catch (IntentSender.SendIntentException ignored) {
        }
    }
}
