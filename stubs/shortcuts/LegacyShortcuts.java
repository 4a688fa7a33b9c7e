// Adapter for androidx.core's ShortcutManagerCompat (recovered name shortcuts.LegacyShortcuts):
// isSupported = isRequestPinShortcutSupported, whether the launcher takes pinned shortcuts.
package shortcuts;

import android.content.Context;

import androidx.core.content.pm.ShortcutManagerCompat;

public final class LegacyShortcuts {

    private LegacyShortcuts() {
    }

    public static boolean isSupported(Context context) {
        return ShortcutManagerCompat.isRequestPinShortcutSupported(context);
    }
}
