/*
 * Shows and edits the notification settings. On each resume, loadAdHoliday reads the current
 * NotificationSettings through the interactor, and applySettings binds the main, silent, sound and
 * vibration switches to them. Each switch sends a new NotificationSettings through the updater,
 * changing only its own field and copying the others from the settings of the last bind. A
 * successful update rebinds with the returned settings; a failure reloads the stored ones and
 * shows a toast. The silent period is kept separately in the app preferences singleton and edited
 * through a period picker.
 */
package ru.pelraro.activity;

import android.os.Bundle;
import android.widget.Toast;

import app.news.core.ui.LayoutIds;
import app.news.core.ui.StringIds;
import app.news.core.ui.ViewIds;

import java.util.Collections;

import ru.pelraro.contentapps.engine.activity.ActionBarActivityBase;
import ru.pelraro.ctrl.LoadingDialog;
import ru.pelraro.mailnews.arch.MailNewsApplication;
import ru.pelraro.mailnews.arch.deprecated.AppPreferences;
import ru.pelraro.mailnews.arch.deprecated.ValuePickerDialog;
import ru.pelraro.mailnews.arch.di.AppComponent;
import ru.pelraro.mailnews.arch.models.NotificationSettings;
import ru.pelraro.mailnews.arch.repository.NotificationSettingsInteractor;
import ru.pelraro.mailnews.arch.repository.NotificationSettingsUpdater;
import ru.pelraro.mailnews.arch.settings.SharedPreferencesService;
import ru.pelraro.mailnews.arch.ui.views.SettingsItem;

public class SettingsNotifications extends ActionBarActivityBase {
	/**
	 * Every subscription goes here; created in onCreate, disposed in onDestroy.
	 */
	private io.reactivex.disposables.CompositeDisposable disposables4;
    private NotificationSettingsInteractor settingsInteractor;
    private NotificationSettingsUpdater notificationsUpdater;

    private SettingsItem notificationItem;
	private SettingsItem soundItem;
	private SettingsItem vibroItem;
	private SettingsItem silentItem;

	/**
	 * Reads the stored settings in the background and rebinds the switches on the main thread; it
	 * also restores the switches after a failed update.
	 */
	private void loadAdHoliday() {
        disposables4.add(settingsInteractor.execute(Collections.emptyList())
                .b(io.reactivex.schedulers.Schedulers.io())
                .a(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .a(this::applySettings));
	}

	/**
	 * Reloading undoes the switch the user flipped, because applySettings sets every switch back
	 * from the stored settings.
	 */
	private void onUpdateFailed(Throwable throwable) {
		// при ошибке восстановить состояние
		loadAdHoliday();
		Toast.makeText(this, StringIds.toast_Notification_FAIL, Toast.LENGTH_SHORT).show();
	}

	/**
	 * Listeners are replaced on every call, so each captures the settings of this bind; the rebind
	 * after each update keeps the copied fields current. Example: with sound on and vibration off,
	 * turning vibration on sends enabled, silent and sound unchanged and vibration true.
	 */
	private void applySettings(NotificationSettings notificationSettings) {
		// Looked up once; later binds reuse the row.
		if (notificationItem == null) {
            notificationItem = (SettingsItem) findViewById(ViewIds.notificationItem);
            notificationItem.setCheckboxAsSwitch(true);
        }

		// Detached first so setChecked from stored data does not send an update.
		notificationItem.setOnCheckedChangeListener(null);
		notificationItem.setChecked(notificationSettings.isNotificationEnabled());

		notificationItem.setOnCheckedChangeListener((buttonView, isChecked) -> {
			// Only the main switch shows a loading dialog; it is dismissed on both success and
			// failure.
			LoadingDialog progressDialog = new LoadingDialog(buttonView.getContext());
			progressDialog.show();
            disposables4.add(notificationsUpdater.execute(Collections.singletonList(NotificationSettings.create(
                    isChecked,
					notificationSettings.isNotificationSilent(),
					notificationSettings.isNotificationSoundEnabled(),
					notificationSettings.isNotificationVibroEnabled()))
            ).b(io.reactivex.schedulers.Schedulers.io())
            .a(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .a(nSetting -> {
                progressDialog.dismiss();
                applySettings(nSetting);
            }, throwable -> {
                // при ошибке восстановить состояние
                loadAdHoliday();
                Toast.makeText(this, StringIds.toast_Notification_FAIL, Toast.LENGTH_SHORT).show();
                progressDialog.dismiss();
            }));
		});

		// The silent row is optional; when the layout lacks it, nothing of it is bound.
		silentItem = (SettingsItem) findViewById(ViewIds.notificationSilent);
		if (silentItem != null) {
			silentItem.setOnCheckedChangeListener(null);
			silentItem.setChecked(notificationSettings.isNotificationSilent());
			// The subtitle shows the silent period from the app preferences, which the updater
			// does not change.
			silentItem.setSub(ValuePickerDialog.formatPeriod(AppPreferences.getInstance().getSilentPeriod()));
			silentItem.setOnCheckedChangeListener((buttonView, isChecked) ->
                    disposables4.add(notificationsUpdater.execute(Collections.singletonList(NotificationSettings.create(
                            notificationSettings.isNotificationEnabled(),
                            isChecked,
                            notificationSettings.isNotificationSoundEnabled(),
                            notificationSettings.isNotificationVibroEnabled())))
					.b(io.reactivex.schedulers.Schedulers.io())
					.a(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
					.a(this::applySettings, this::onUpdateFailed)));

            // Picking a period stores it directly in the app preferences and refreshes the
            // subtitle; nothing goes through the updater.
            silentItem.setOnClickListener(v -> {
				ValuePickerDialog dialog = new ValuePickerDialog(SettingsNotifications.this);
				dialog.setPeriod(AppPreferences.getInstance().getSilentPeriod());
				dialog.setOnPeriodSetListener((fromHours, toHours) -> {
					AppPreferences.getInstance().setSilentPeriod(fromHours, toHours);
                    silentItem.setSub(ValuePickerDialog.formatPeriod(AppPreferences.getInstance().getSilentPeriod()));
                });
				dialog.show();
			});

		}

		bindSoundAndVibroItems(notificationSettings);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        disposables4 = new io.reactivex.disposables.CompositeDisposable();
        AppComponent appComponent = ((MailNewsApplication) getApplication()).getComponent();
        SharedPreferencesService sharedPreferencesService = appComponent.getPreferencesService();
        settingsInteractor = new NotificationSettingsInteractor(sharedPreferencesService);
        // The updater shares the preferences service and interactor with this screen and also
        // takes the API service.
        notificationsUpdater = new NotificationSettingsUpdater(sharedPreferencesService,
                appComponent.getApiService(),
                settingsInteractor);
	}

	@Override
    protected void onDestroy() {
        super.onDestroy();

        disposables4.dispose();
    }

	@Override
	protected void onResume() {
		super.onResume();

		// Rebinds from stored settings on every resume, so returning to the screen shows current
		// values.
		loadAdHoliday();
    }

	@Override
	public int getContentLayoutId() {
		return LayoutIds.settings_notifications;
	}

	/**
	 * Sound and vibration show checked only when notifications are also enabled, so with
	 * notifications off both appear off whatever their own flags. On later binds each listener is
	 * detached before setChecked.
	 */
	private void bindSoundAndVibroItems(NotificationSettings notificationSettings) {
		if (soundItem == null) {
            soundItem = (SettingsItem) findViewById(ViewIds.notificationSound);
		} else {
            soundItem.setOnCheckedChangeListener(null);
        }

        soundItem.setChecked(notificationSettings.isNotificationEnabled()
				&& notificationSettings.isNotificationSoundEnabled());
        soundItem.setOnCheckedChangeListener((buttonView, isChecked) -> disposables4.add(
                notificationsUpdater.execute(Collections.singletonList(NotificationSettings.create(
				notificationSettings.isNotificationEnabled(),
				notificationSettings.isNotificationSilent(),
						isChecked,
				notificationSettings.isNotificationVibroEnabled())
                )).b(io.reactivex.schedulers.Schedulers.io())
                .a(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .a(this::applySettings, this::onUpdateFailed)));

		if (vibroItem == null) {
            vibroItem = (SettingsItem) findViewById(ViewIds.notificationVibro);
		} else {
            vibroItem.setOnCheckedChangeListener(null);
        }

        vibroItem.setChecked(notificationSettings.isNotificationEnabled()
				&& notificationSettings.isNotificationVibroEnabled());
        vibroItem.setOnCheckedChangeListener((buttonView, isChecked) -> disposables4.add(
                notificationsUpdater.execute(Collections.singletonList(NotificationSettings.create(
				notificationSettings.isNotificationEnabled(),
				notificationSettings.isNotificationSilent(),
				notificationSettings.isNotificationSoundEnabled(),
						isChecked)
                )).b(io.reactivex.schedulers.Schedulers.io())
                .a(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .a(this::applySettings, this::onUpdateFailed)));
	}
}
