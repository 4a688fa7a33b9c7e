/*
 * Applies the user's auto-rotate setting each time the screen resumes, reports the resume to
 * AppUtils, makes the hardware search key open search, and tells Facebook app-event logging the
 * app is inactive on pause.
 */
package ru.pelraro.contentapps.engine.activity;

import android.content.pm.ActivityInfo;
import android.view.KeyEvent;

import com.facebook.appevents.AppEventsLogger;

import ru.pelraro.activity.BaseFlurryFragmentActivity;
import ru.pelraro.contentapps.engine.utils.AppUtils;
import ru.pelraro.contentapps.engine.utils.UtilsBase;
import ru.pelraro.mailnews.arch.deprecated.DisplaySettings;

public class BaseActivity extends BaseFlurryFragmentActivity {
    /**
     * Starts as true, which matches an unlocked orientation. So if auto-rotate is off, the first
     * resume sees a difference and locks the screen to portrait.
     */
    private boolean autoRotateEnabled = true;

    @Override
    protected void onPause() {
        AppEventsLogger.deactivateApp(this);
        super.onPause();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onResume() {
        // Comparing with the cached value means setRequestedOrientation runs only when the setting
        // has changed since the last resume.
        if (DisplaySettings.getInstance().isAutoRotateEnabled() != autoRotateEnabled) {
            autoRotateEnabled = DisplaySettings.getInstance().isAutoRotateEnabled();
            setRequestedOrientation(autoRotateEnabled ? ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED : ActivityInfo
                    .SCREEN_ORIENTATION_PORTRAIT);
        }
        AppUtils.onActivityResumed(this);
        super.onResume();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The search key is consumed here, so super never sees it.
        if (keyCode == KeyEvent.KEYCODE_SEARCH) {
            BaseFragmentActivity.openSearch(this);
            return true;
        }
        else {
            return super.onKeyDown(keyCode, event);
        }
    }
}
