// Stand-in for the superapp kit's receiver of the "shortcut pinned" callback (the kit reports the pin
// to its own stats); nothing here listens for it, so it does nothing.
package com.vk.superapp.browser.internal.ui.shortcats;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public final class ShortcutSuccessReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
