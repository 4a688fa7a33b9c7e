package ru.pelraro.contentapps.engine.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import ru.pelraro.contentapps.engine.AppVersionChecker;

/**
 * MainBase's update check result: when the store's version is newer than the installed one, asks
 * whether to open the store page; otherwise does nothing.
 */
final class VersionCheckListener implements ru.pelraro.contentapps.engine.VersionCheckListener {
    private final MainBase activity;

    VersionCheckListener(MainBase activity) {
        this.activity = activity;
    }

    @Override
    public void onVersionChecked(final AppVersionChecker version) {
        if (activity.isFinishing() || TextUtils.isEmpty(version.latestVersion)
                || AppVersionChecker.compareVersions(version.currentVersion, version.latestVersion,
                        version.versionRegex) >= 0) {
            return;
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                new AlertDialog.Builder(activity)
                        .setMessage(version.latestVersion)
                        .setPositiveButton(android.R.string.ok, (d, w) -> {
                            if (!TextUtils.isEmpty(version.storeUrl)) {
                                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(version.storeUrl)));
                            }
                        })
                        .setNegativeButton(android.R.string.cancel, null)
                        .show();
            }
        });
    }
}
