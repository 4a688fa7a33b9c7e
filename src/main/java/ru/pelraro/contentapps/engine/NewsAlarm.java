/*
 * Receives the app's own alarm broadcasts and schedules them with AlarmManager. A kill alarm fires
 * a day after it is set, tries to end the process through killApp and reschedules itself. An
 * update alarm fires every 30 seconds while the main screen is open and update checks are enabled.
 * A widget broadcast refreshes the widgets. restartApp closes the screens and starts the main
 * activity in a new task.
 */
package ru.pelraro.contentapps.engine;

import android.app.ActivityManager;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.util.Log;

import java.util.List;

import ru.pelraro.contentapps.engine.activity.ArticleBase;
import ru.pelraro.contentapps.engine.activity.MainBase;
import ru.pelraro.contentapps.engine.activity.SplashScreenBase;
import ru.pelraro.contentapps.engine.managers.ETagManager;
import ru.pelraro.contentapps.engine.managers.SettingsManager;
import ru.pelraro.contentapps.engine.managers.UpdateManager;
import ru.pelraro.mailnews.Utils;
import ru.pelraro.widget.WidgetSettings;
import ru.pelraro.widget.WidgetActions;

public class NewsAlarm extends BroadcastReceiver {

	public static void scheduleKillAlarm(Context context) {
		scheduleAlarm(context, "ru.vellavio.mailnews.BROADCAST_KILL_APP", System.currentTimeMillis(), false);
	}

	private static void scheduleAlarm(Context context, String action,
			long now, boolean isErrorCase) {
		// Request code 0 is shared, but each alarm uses a different action, so each action gets
		// its own PendingIntent. Cancelling first leaves at most one pending alarm per action.
		PendingIntent sender = PendingIntent.getBroadcast(context, 0,
				new Intent(context, NewsAlarm.class).setAction(action), Build.VERSION.SDK_INT >= 23 ? PendingIntent.FLAG_IMMUTABLE : 0);

		AlarmManager am = (AlarmManager) context
				.getSystemService(Context.ALARM_SERVICE);
		am.cancel(sender);

		// A now of 0 sets a daily repeating alarm starting immediately. Otherwise a one-shot alarm
		// fires a day after now, or five minutes from the current time when isErrorCase is set.
		if (now == 0) {
			am.setRepeating(AlarmManager.RTC, System
					.currentTimeMillis(), AlarmManager.INTERVAL_DAY,
					sender);
		} else {
			if (isErrorCase) {
				am.set(AlarmManager.RTC, System.currentTimeMillis() + 5 * 60
						* 1000, sender);
			} else {
				am.set(AlarmManager.RTC, now + AlarmManager.INTERVAL_DAY, sender);
			}
		}
	}
	
	public static void scheduleUpdateFragment(Context context) {
		PendingIntent sender = PendingIntent.getBroadcast(context, 0,
				new Intent(context, NewsAlarm.class).setAction("ru.vellavio.mailnews.BROADCAST_UPDATE_FRAGMENT"), Build.VERSION.SDK_INT >= 23 ? PendingIntent.FLAG_IMMUTABLE : 0);

		AlarmManager am = (AlarmManager) context
				.getSystemService(Context.ALARM_SERVICE);
		am.cancel(sender);

		// A one-shot alarm 30 seconds ahead. onReceive reschedules it after each tick, which keeps
		// the chain going.
		am.set(AlarmManager.RTC, System.currentTimeMillis() + 30000L, sender);
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		if (intent != null && intent.getAction() != null) {
			String action = intent.getAction();
			
			if ("ru.vellavio.mailnews.BROADCAST_WIDGET_UPDATE_NEWS".equals(action)) {
				WidgetSettings.refreshWidgets(context);
			} else if ("ru.vellavio.mailnews.BROADCAST_UPDATE_FRAGMENT".equals(action)) {
				if (MainBase.currentInstance != null) {
					// If the main screen is gone or update checks are off, no new alarm is set,
					// and the chain stops until scheduleUpdateFragment is called again.
					if (UpdateManager.INSTANCE != null
							&& SettingsManager.getInstance().isUpdateChecked()) {
						UpdateManager.INSTANCE.onTimer();
						scheduleUpdateFragment(context);
					}
				}
			} else if ("ru.vellavio.mailnews.BROADCAST_KILL_APP".equals(action)) {
				boolean result = killApp(context, true);
				Log.d("mailnews_alarm", "kill app " + (result ? "error" : "sucess") + " at " + Utils.getCurrentTime(context));
				// A false result, meaning the app was still in front, schedules a retry a day
				// later. A true result schedules a retry in five minutes.
				scheduleAlarm(context, action, System.currentTimeMillis(), result);
			} else if ("ru.vellavio.mailnews.BROADCAST_WIDGET_UPDATE_WEATHER".equals(action)) {				
			}
		}
	}

	public static boolean killApp(Context context, boolean isProgramClosed) {
		// These settings are reset before the foreground check, so they change even when the
		// process is not killed.
		SettingsManager.getPrefs().edit().putBoolean("pref_registered_creshes", false).commit();
		SettingsManager.getInstance().setBrightnessEnabled(false);
		
		if (isProgramClosed) {
			// keep running while this app is the most recent task
			ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
			List<ActivityManager.RecentTaskInfo> task_list = activityManager.getRecentTasks(1, 0);
			if (task_list != null && task_list.size() > 0) {
				final ComponentName componentName = task_list.get(0).baseIntent.getComponent();
				// An unknown component or an empty task list is treated the same as the app being
				// in front, and the process is left running.
				if (componentName == null || componentName.getPackageName() == null || context.getPackageName().equals(componentName.getPackageName())) {
					return false;
				}
			} else {
				return false;
			}
		}

		// Built the same way as in scheduleUpdateFragment, so cancel matches and stops the pending
		// update alarm.
		PendingIntent sender = PendingIntent.getBroadcast(context, 0,
				new Intent(context, NewsAlarm.class).setAction("ru.vellavio.mailnews.BROADCAST_UPDATE_FRAGMENT"), Build.VERSION.SDK_INT >= 23 ? PendingIntent.FLAG_IMMUTABLE : 0);
		
		AlarmManager am = (AlarmManager) context
				.getSystemService(Context.ALARM_SERVICE);
		am.cancel(sender);
		
		if (WidgetSettings.hasWidgets(context)) {
			WidgetActions.clearWidgets(context);
		}
		
		if (ArticleBase.getInstance() != null) {
			ArticleBase.getInstance().finish();
		}
		if (MainBase.currentInstance != null) {
			MainBase.currentInstance.finish();
		}
		
		RecentArticles.getInstance().clear();
		SettingsManager.getInstance().clearIgnoredImageIds();
		
		android.os.Process.killProcess(android.os.Process.myPid());
		return true;
	}

	public static void restartApp(Context context) {
		if (MainBase.currentInstance != null) {
			MainBase.currentInstance.clearSectionHistory();
			MainBase.currentInstance.finish();
		}
		if (ArticleBase.getInstance() != null) {
			ArticleBase.getInstance().finish();
		}

		try {
			ETagManager.getInstance().clear();
		} catch (Exception e) {
			e.printStackTrace();
		}

		Log.i(SplashScreenBase.TAG, "restartApp");
		// CLEAR_TASK with NEW_TASK starts the main activity in a fresh task, which also allows
		// starting from a non-activity context.
		context.startActivity(new Intent(context, MailAppBase.getInstance().getMainActivityClass()).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK));
	}
}
