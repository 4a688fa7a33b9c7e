/*
 * Handles incoming push messages and new tokens. A message whose sender field is "mobs" becomes a
 * unique WorkManager job for MobsNotificationRxWorker, keyed by sender and id. Any other message
 * is shown as a notification, and the notifications library presents it first when it can show the
 * payload as a card. A new token is saved in DisplaySettings and starts a MobsNotificationTask,
 * whose disposable is kept in disposables; onCreate creates that set and onDestroy disposes it.
 */
package ru.pelraro.contentapps.engine.services;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationCompat;
import androidx.work.Data;
import androidx.work.ExistingWorkPolicy;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import com.facebook.notifications.NotificationsManager;
import com.google.firebase.messaging.RemoteMessage;

import generated.app.feed.resources.DrawableIds;
import generated.app.feed.resources.StringIds;

import io.reactivex.m;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import ru.pelraro.mailnews.arch.MailNewsApplication;
import ru.pelraro.mailnews.arch.NotificationResources;
import ru.pelraro.mailnews.arch.deprecated.DisplaySettings;
import ru.pelraro.mailnews.arch.di.AppComponent;
import ru.pelraro.mailnews.arch.fcm.BaseMailnewsFirebaseMessagingService;
import ru.pelraro.mailnews.arch.jobdispatcher.MobsNotificationRxWorker;
import ru.pelraro.mailnews.arch.tasks.MobsNotificationTask;
import ru.pelraro.mailnews.arch.ui.activities.SplashActivity;
import ru.pelraro.mailnews.arch.utils.ArticleFavorites;

public class MailnewsFirebaseMessagingService extends BaseMailnewsFirebaseMessagingService {

	private CompositeDisposable disposables;

	@Override
	public void onMessageReceived(@NonNull RemoteMessage message) {
		getFcmConfig().log("receive message");
		getFcmConfig().log(message.getFrom() + ":::" + message.getData());
		Map<String, String> data = message.getData();
		String sender = data.get("sender");
		// A missing id or date becomes 0; a value that is present but not a number makes
		// Long.parseLong throw.
		long id = data.get("id") == null ? 0 : Long.parseLong(Objects.requireNonNull(data.get("id")));
		long date = data.get("date") == null ? 0 : Long.parseLong(Objects.requireNonNull(data.get("date")));

		if ("mobs".equals(sender)) {
			Data workData = new Data.Builder()
					.putLong("ru.pelraro.mailnews.arch.jobdispatcher.args.ID", id)
					.putString("ru.pelraro.mailnews.arch.jobdispatcher.args.ICON", data.get("icon"))
					.putString("ru.pelraro.mailnews.arch.jobdispatcher.args.TITLE", data.get("text"))
					.putString("ru.pelraro.mailnews.arch.jobdispatcher.args.RUBRIC_NAME", data.get("rubric_title"))
					.putLong("ru.pelraro.mailnews.arch.jobdispatcher.args.DATE", date)
					.build();

			OneTimeWorkRequest mobsWorkRequest = new OneTimeWorkRequest.Builder(MobsNotificationRxWorker.class)
					.setInputData(workData)
					.build();

			// With REPLACE, a queued or running job under the same key is cancelled and this
			// request takes its place, so a newer message with the same id wins.
			WorkManager.getInstance(this).enqueueUniqueWork(
					ArticleFavorites.makeKey("mobs", id),
					ExistingWorkPolicy.REPLACE,
					mobsWorkRequest
			);
		} else {
			showNotification(message);

		}
	}

	@Override
	public void onNewToken(@NonNull String token) {
		super.onNewToken(token);
		// kept as MailnewsGcmRegistrationService keeps it; the task registers it with the news server
		DisplaySettings.getInstance().setPushToken(token);

		// Base dependencies
		AppComponent baseComponent = ((MailNewsApplication) getApplication()).getComponent();

		// The returned disposable joins disposables so onDestroy can end the task if it is still
		// running; the consumers drop the result and only print errors.
		disposables.add(m.b(new MobsNotificationTask(baseComponent.getApiService(),
				((MailNewsApplication) getApplicationContext()).getComponent().getPreferences(),
				getString(StringIds.gcm_sender_id)).execute(Collections.emptyList()))
				.a((Consumer<List>) rubrics -> {},
						(Consumer<Throwable>) Throwable::printStackTrace));
	}

	@Override
	public void onCreate() {
		super.onCreate();
		// Created here, before any token callback can add to it.
		disposables = new CompositeDisposable();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		disposables.dispose();
	}

	private void showNotification(RemoteMessage message) {
		// show notification
		Bundle pushData = new Bundle();
		// Every data entry is copied as a string extra so the splash screen receives the whole
		// payload under push_payloads.
		for (Map.Entry<String, String> entry : message.getData().entrySet()) {
			pushData.putString(entry.getKey(), entry.getValue());
		}

		Context context = getApplicationContext();
		Intent intent = new Intent(context, SplashActivity.class);
		// NEW_TASK together with CLEAR_TASK makes a tap start a fresh task at the splash screen.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
		intent.setAction(Intent.ACTION_MAIN);
		intent.putExtra("ru.pelraro.mailnews.push_payloads", pushData);

		boolean fbPushHandle = NotificationsManager.canPresentCard(pushData);
		if (fbPushHandle) {
			NotificationsManager.presentNotification(this, pushData, intent);
		} else {
			// Handle message
			String title = pushData.getString("title");
			String body = pushData.getString("body");

			// A missing title or body becomes empty text.
			NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(context, context.getString(NotificationResources.notification_channel_id))
					.setSmallIcon(DrawableIds.ic_notification_center_normal_lolipop)
					.setContentTitle(title == null ? "" : title)
					.setContentText(body == null ? "" : body)
					.setAutoCancel(true)
					.setContentIntent(PendingIntent.getActivity(context, 0 /* Request code */, intent,
							PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));

			NotificationManager notificationManager =
					(NotificationManager) getSystemService(NOTIFICATION_SERVICE);

			if (notificationManager != null) {
				// The fixed id 123 makes each new notification replace the previous one instead of
				// stacking.
				notificationManager.notify(123, notificationBuilder.build());
			}
		}
	}
}
