/*
 * Broadcast receiver whose onReceive is empty, so every delivered intent is ignored.
 */
package ru.vellavio.mailnews;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class BootBroadcast extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
    }

}
