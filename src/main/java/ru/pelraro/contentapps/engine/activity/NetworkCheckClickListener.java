/*
 * Checks connectivity before attemptLogin. It reads the active network from ConnectivityManager,
 * and if there is none the page only shows a short toast.
 */
package ru.pelraro.contentapps.engine.activity;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.Toast;

import ru.pelraro.contentapps.engine.ResourceIds;

/**
 * The "Enter" button: signs in when a network is connected, else tells there is none.
 */
final class NetworkCheckClickListener implements View.OnClickListener {

    final LoginPage page;

    NetworkCheckClickListener(final LoginPage page) {
        this.page = page;
    }

    @Override
    public final void onClick(final View v) {
        final ConnectivityManager manager = (ConnectivityManager) page.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing ConnectivityManager and the case with no active network both leave info null
        // and lead to the toast.
        final NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        // A network that exists but is still connecting is treated the same as no network.
        if (info != null && info.isConnected()) {
            page.attemptLogin();
        } else {
            Toast.makeText(page, ResourceIds.toast_NoNewtwork, Toast.LENGTH_SHORT).show();
        }
    }
}
