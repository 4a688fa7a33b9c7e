/*
 * Base push-message service that keeps received news in a shared static list and turns that list
 * into status-bar notifications. registerGcm registers the device with the push sender ID.
 * showNotifications trims pendingNews to the configured count and reposts all of it. takeArticle
 * removes one item when it is opened. buildRegistrationPayload builds the JSON that describes this
 * client for the push server.
 */
package ru.pelraro.contentapps.engine;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.app.NotificationCompat;
import android.text.TextUtils;

import com.google.android.gcm.GCMBaseIntentService;
import com.google.android.gcm.GCMRegistrar;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import ru.pelraro.contentapps.engine.activity.MainBase;
import ru.pelraro.contentapps.engine.beans.NotificationNews;
import ru.pelraro.contentapps.engine.ctrl.TimeRangeDialog;
import ru.pelraro.contentapps.engine.interfaces.ArticleArray;
import ru.pelraro.contentapps.engine.managers.SettingsManager;
import ru.pelraro.mailnews.Utils;

public abstract class GCMIntentServiceBase extends GCMBaseIntentService {
	
	/**
	 * Set before registration is attempted, so it stays true even if registration then throws.
	 */
	public static boolean gcmRegistered = false;
	/**
	 * Ordered oldest first: showNotifications drops items from index 0 and lets only the last
	 * entry make sound.
	 */
	public static ArrayList<NotificationNews> pendingNews = new ArrayList<NotificationNews>(); 
	
	public GCMIntentServiceBase() {
		super(PushConfig.SENDER_ID);
	}
	
	public static void registerGcm(Context context) {
		// Below API 8 nothing happens and gcmRegistered is left unchanged.
		if (Build.VERSION.SDK_INT >= 8) {
			try {
				gcmRegistered = true;
				GCMRegistrar.a(context);
				GCMRegistrar.b(context);
				GCMRegistrar.register(context, PushConfig.SENDER_ID);
			}
			catch (Throwable t) {}
        }
	}
	
	public static void showNotifications(Context context, boolean playSound) {
		try {
			int notificationCount = SettingsManager.getInstance().getNotificationCount();
			// A negative count disables trimming. For example, a count of 3 with five pending
			// items removes index 0 twice, keeping the newest three.
			if (notificationCount >= 0) {
				while (pendingNews.size() > notificationCount) {
					pendingNews.remove(0);
				}
			}
			
			NotificationManager nm = (NotificationManager)context.getSystemService(Context.NOTIFICATION_SERVICE);
			// All notifications are cancelled and then reposted with IDs 0 to size-1, so after
			// each call the shown set mirrors pendingNews.
			nm.cancelAll();
			for (int i = 0; i < pendingNews.size(); i++) {
				NotificationNews news = pendingNews.get(i);
				// Only the newest item may make sound or vibrate, so a batch reposted at once
				// alerts at most once.
				boolean withSound = playSound && (i == pendingNews.size() - 1);
				
				Intent intent = MainBase.createPushIntent(context, news.getId());
				
				boolean isSound = withSound
						&& SettingsManager.getInstance().isNotificationWithSound();
				boolean isVibro = withSound
						&& SettingsManager.getInstance().isNotificationWithVibro();

				// When silent mode is on and the current time falls in its range, quiet hours
				// override the sound and vibration settings.
				if (SettingsManager.getInstance().isSilentMode()
						&& TimeRangeDialog.isInRange(System.currentTimeMillis(),
								SettingsManager.getInstance()
										.getSilentModeRange())) {
					isSound = false;
					isVibro = false;
				}

				final PendingIntent pendingIntent = PendingIntent.getActivity(context.getApplicationContext(), -1, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
				String contentTitle = context.getString(ResourceIds.app_name);
				if (!TextUtils.isEmpty(news.getRubricName())) {
					contentTitle += ": " + news.getRubricName();
				}
				
				NotificationCompat.Builder nb = new NotificationCompat.Builder(context.getApplicationContext())
						.setAutoCancel(true)
						.setContentIntent(pendingIntent)
						.setContentTitle(contentTitle)
						.setContentText(news.getTitle())
						.setSmallIcon(
								DrawableIds.ic_notification_center_normal);

				// With both alerts on, all defaults are used. Otherwise each disabled alert is
				// cleared on its own.
				if (isSound && isVibro) {
					nb.setDefaults(Notification.DEFAULT_ALL);
				} else {
					if (isSound) {
						nb.setDefaults(Notification.DEFAULT_SOUND);
					} else {
						nb.setSound(null);
					}
					if (isVibro) {
						nb.setDefaults(Notification.DEFAULT_VIBRATE);
					} else {
						nb.setVibrate(null);
					}
				}

				Notification notification = nb.getNotification();
				nm.notify(i, notification);
			}
		}
		catch (Throwable t) {}
	}
	
	public static JSONObject buildRegistrationPayload(Context context, String token, String account, int status) {
		JSONObject push_payload = new JSONObject();
		try {
			push_payload.put("application", "content_news");
		    push_payload.put("platform", "android");
		    
			JSONObject settings = new JSONObject();
			settings.put("settings_version", 1);
			settings.put("client_time_zone", Utils.getGmtOffset());
			
			JSONObject client = new JSONObject();			
			// Used as the version when the package lookup fails, in which case the client name
			// becomes "mail_news_1".
			String appVersionName = "1";
			try {
	            PackageManager manager = context.getPackageManager();
	            PackageInfo info = manager.getPackageInfo(
	                context.getPackageName(), 0);
	            appVersionName = info.versionName;
	        } catch (Exception e) {
	        }
			client.put("version", appVersionName);
			client.put("name", "mail_news_".concat(appVersionName));
			client.put("model_number", android.os.Build.MODEL);
			client.put("os_version", android.os.Build.VERSION.RELEASE);
			client.put("build_number", "");
			settings.put("client", client);
			
			JSONObject capabilities = new JSONObject();
				
			JSONObject default_caps = new JSONObject();
			default_caps.put("push_delivery_time_range", "00:00-23:59");
			capabilities.put("default_caps", default_caps);
			
			JSONObject can_content = new JSONObject();
			can_content.put("geo_id", SettingsManager.getInstance().getCityId());
			can_content.put("user_rubrics", new JSONArray());
			capabilities.put("can_content", can_content);
			
			settings.put("capabilities", capabilities);
			
			if (TextUtils.isEmpty(settings.toString())) {
				throw new IllegalArgumentException();
			}
			
			push_payload.put("settings", settings);
			
			// Token and account must both be non-empty, or the whole payload is discarded.
			if (!TextUtils.isEmpty(token) && !TextUtils.isEmpty(account) && !TextUtils.isEmpty(String.valueOf(status))) {
				push_payload.put("token", token);
				push_payload.put("account", account);
				push_payload.put("status", status);
			}
			else {
				throw new IllegalArgumentException();
			}			
		}
		catch (Exception e) {
			// Any exception, including the explicit ones above, makes callers get null rather than
			// a partly filled payload.
			push_payload = null;
		}
		return push_payload;
	}

	/**
	 * Removes the first pending item with this ID and returns its title and publication date as a
	 * text article. It returns right after the removal, so the loop never continues over the
	 * changed list. Returns null when no item matches.
	 */
	public static ArticleArray.ArticleInfo takeArticle(long articleId) {
		for (NotificationNews news : pendingNews) {
			if (news != null && news.getId() == articleId) {
				pendingNews.remove(news);
				return new ArticleArray.ArticleInfo(articleId, news.getTitle(), null, news.getPubDate(), ArticleArray.ArticleType.TEXT);
			}
		}
		return null;
	}
}
