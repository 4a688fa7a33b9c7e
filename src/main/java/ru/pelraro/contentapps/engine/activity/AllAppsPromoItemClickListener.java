/*
 * Turns a tap in the promoted-apps list into a view intent for the tapped banner's url, so the
 * system picks the app that opens it. The check on the item and its url runs before anything
 * starts, and a missing handler is swallowed, so a bad row never crashes the list.
 */
package ru.pelraro.contentapps.engine.activity;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import ru.pelraro.contentapps.engine.managers.BannerManager.Banner;

/** A promoted app's row: its address (the store page) opens; a row without one does nothing. */
final class AllAppsPromoItemClickListener implements AdapterView.OnItemClickListener {
    private final Activity activity;

    AllAppsPromoItemClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Object item = parent.getItemAtPosition(position);
        // instanceof is false for null, so a null item returns here too; TextUtils.isEmpty treats
        // a null url like an empty one.
        if (!(item instanceof Banner) || TextUtils.isEmpty(((Banner) item).url)) {
            return;
        }
        // With no installed app able to handle the address, ActivityNotFoundException is caught
        // and the tap does nothing.
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(((Banner) item).url)));
        } catch (ActivityNotFoundException ignored) {
        }
    }
}
