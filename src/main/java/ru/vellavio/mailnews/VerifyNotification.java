/*
 * Entry for a push tap. It logs the click, then starts NotificationNewsPage when Main.INSTANCE is
 * non-null, or otherwise starts SplashScreen with the boolean extra "verifyKey" set to true. It
 * finishes itself in both cases, so it never stays on the back stack.
 */
package ru.vellavio.mailnews;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import ru.pelraro.activity.Main;
import ru.pelraro.contentapps.engine.activity.BaseActivity;
import ru.pelraro.contentapps.engine.utils.FlurryEvents;

public class VerifyNotification extends BaseActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

        FlurryEvents.logPushClick();

        if (Main.INSTANCE != null) {
            startActivity(new Intent(getApplicationContext(),
                NotificationNewsPage.class));
        } else {
			Log.i(SplashScreen.TAG, "VerifyNotification.onCreate()");
			Intent intent = new Intent(getApplicationContext(), SplashScreen.class);
			intent.putExtra("verifyKey", true);
			startActivity(intent);
        }
        finish();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
}
