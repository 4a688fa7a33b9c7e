package ru.pelraro.contentapps.engine.activity;

import android.text.TextUtils;

import ru.pelraro.contentapps.engine.AppVersionChecker;

/**
 * MainBase's update check result: when the store's version is newer than the installed one, shows the
 * update banner (CheckUpdatesDialogFragment, whose button opens the store page); otherwise does nothing.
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
                ru.pelraro.contentapps.engine.fragment.CheckUpdatesDialogFragment.newInstance()
                        .show(activity.getSupportFragmentManager(), "check_updates");
            }
        });
    }
}
