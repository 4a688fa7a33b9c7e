/*
 * Base activity that starts a Flurry session on create and ends it on destroy. It reports create,
 * pause and resume to the shared ActivityBackStack and asks that stack first on each back press.
 * On resume it applies the landscape preference, and the search key shows the memory toast from
 * BaseFragmentActivity.showMemUsage.
 */
package ru.pelraro.activity;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.KeyEvent;

import com.flurry.android.FlurryAgent;

import ru.vellavio.mailnews.managers.PrefManager;
import ru.pelraro.mailnews.ActivityBackStack;

public class BaseActivity extends Activity {
	/**
	 * Starts true, so the first resume changes orientation only if the preference forbids
	 * landscape; later it caches the last value applied.
	 */
	boolean canRunLandscape = true;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		FlurryAgent.onStartSession(this, "FLURRY_API_KEY");
		ActivityBackStack.get().onCreate(this);
		super.onCreate(savedInstanceState);
	}
	
	@Override
	protected void onDestroy() {
		FlurryAgent.onEndSession(this);
		super.onDestroy();
	}
	

	@Override
	protected void onPause() {
		ActivityBackStack.get().onPause(this);
		super.onPause();
	}
	
	@Override
	public void onBackPressed() {
		// When the back stack answers true, the activity finishes itself and the default back
		// handling is skipped.
		if(ActivityBackStack.get().onBackPress(this))
			finish();
		else
			super.onBackPressed();
	}
	
	@Override
	protected void onResume() {
		ActivityBackStack.get().onResume(this);
		// The preference is read again on each resume, so a change made elsewhere takes effect on
		// return; UNSPECIFIED lets the system rotate freely, while PORTRAIT locks it.
		if (PrefManager.INSTANCE.isCanLandscape() != canRunLandscape) {
	        canRunLandscape = PrefManager.INSTANCE.isCanLandscape();
	        setRequestedOrientation(canRunLandscape ? ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
		super.onResume();
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Returning true consumes the search key, so the default handling never sees it.
		if(keyCode == KeyEvent.KEYCODE_SEARCH) {
			BaseFragmentActivity.showMemUsage(this);
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	
}
