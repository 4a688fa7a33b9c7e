/*
 * Builds the general settings screen on each resume, binding font size, feed, notification,
 * region, image, rotation, night mode, cache and ad rows. Their listeners write to the shared
 * preferences service or the app preferences singleton, or start other screens. setupToolbar binds
 * the common rows and must run before onResume sets the region subtitle, because it assigns
 * regionItem; initViews then lets a subclass bind its own rows. Background work for cache size,
 * cache clearing, notification state and city change goes into one composite disposable, created
 * in onCreate and disposed in onDestroy. Results from the city picker and the login screen return
 * through onActivityResult, which either stores the new city after clearing cached content or
 * refreshes the account row.
 */
package ru.pelraro.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.ContextMenu;
import android.view.MenuItem;
import android.view.View;
import android.widget.CompoundButton;

import androidx.annotation.Nullable;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.core.ImagePipeline;

import app.news.core.ui.StringIds;
import app.news.core.ui.ViewIds;
import gen.app.res.ui.ViewUtils;
import app.news.core.ui.dialogs.FontSizeDialog;
import ru.pelraro.webimage.FileUtils;

import io.reactivex.d_2;
import io.reactivex.m;

import java.io.File;
import java.util.Collections;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import ru.pelraro.ads.mediation.utils.PreferencesTools;
import ru.pelraro.contentapps.engine.auth.MailRuLoginActivity;
import ru.pelraro.ctrl.LoadingDialog;
import ru.pelraro.mailnews.arch.ArchViewIds;
import ru.pelraro.mailnews.arch.MailNewsApplication;
import ru.pelraro.mailnews.arch.RegionNavigator;
import ru.pelraro.contentapps.engine.managers.db.DatabaseManagerBase;
import ru.pelraro.mailnews.arch.deprecated.LoginUtils;
import ru.pelraro.mailnews.arch.deprecated.Analytics;
import ru.pelraro.mailnews.arch.deprecated.AppPreferences;
import ru.pelraro.mailnews.arch.di.AppComponent;
import ru.pelraro.mailnews.arch.models.AnalyticEvent;
import ru.pelraro.mailnews.arch.models.City;
import ru.pelraro.mailnews.arch.repository.NotificationSettingsInteractor;
import ru.pelraro.mailnews.arch.settings.SharedPreferencesService;
import ru.pelraro.mailnews.arch.database.DatabaseService;
import ru.pelraro.mailnews.arch.ui.activities.SettingsActivity;
import ru.pelraro.mailnews.arch.ui.views.SettingsItem;
import ru.pelraro.mailnews.arch.utils.ArticleFavorites;

public class SettingsGeneral extends SettingsActivity implements Handler.Callback {

	/**
	 * Theme mode read from the app preferences in onResume and written back in onPause.
	 */
	private int themeMode;
	/**
	 * Holds every subscription this screen starts; setupToolbar and setCity add to it, so it must
	 * exist before the first resume.
	 */
	private io.reactivex.disposables.CompositeDisposable disposables;
    private NotificationSettingsInteractor settingsInteractor;
    /**
     * Assigned by setupToolbar, so onResume may read it only after that call.
     */
    private SettingsItem regionItem;
	private SettingsItem accountItem;
	private SettingsItem notificationItem;
	private LoadingDialog progressDialog;
	private SettingsItem clearCacheItem;

	/**
	 * Sums the cache directory recursively and formats the total in megabytes. This is file I/O,
	 * so setupToolbar runs it inside an Rx chain handed the io scheduler; the clear-cache callback
	 * calls it again to refresh the subtitle.
	 */
	private String getCacheSizeText() {
		return formatSize(calculateDirSize(ArticleFavorites.getCacheDir((Context) this)));
	}

	private void findAccountItem() {
		accountItem = (SettingsItem) findViewById(ViewIds.accountItem);
	}

	/**
	 * Checked with the login as subtitle when logged in, unchecked with no subtitle otherwise. The
	 * listener is detached while setChecked runs so the change does not start a login or a logout.
	 * Does nothing until findAccountItem has found the row.
	 */
	private void updateAccountItem() {
		if (accountItem == null) return;

		accountItem.setOnCheckedChangeListener(null);
		if (LoginUtils.isLoggedIn(this)) {
			accountItem.setChecked(true);
			accountItem.setSub(LoginUtils.getLogin(this));
		} else {
			accountItem.setChecked(false);
			accountItem.setSub(null);
		}
		accountItem.setOnCheckedChangeListener(accountSwitchListener);
	}

	/**
	 * Turning the switch on never leaves it on: it starts the login screen and flips the switch
	 * back off with the listener detached. It becomes checked only when updateAccountItem runs
	 * after a successful login result. Turning it off logs out, clears the subtitle and rebinds
	 * the rows through setupToolbar.
	 */
	private CompoundButton.OnCheckedChangeListener accountSwitchListener = new CompoundButton.OnCheckedChangeListener() {

		@Override
		public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
			if (isChecked) {
				MailRuLoginActivity.start(SettingsGeneral.this);
				accountItem.setOnCheckedChangeListener(null);
				accountItem.setChecked(false);
				accountItem.setOnCheckedChangeListener(accountSwitchListener);
			} else {
				LoginUtils.logout(buttonView.getContext());
				accountItem.setSub(null);
				setupToolbar();
			}
		}
	};

	/**
	 * Returns true for every message, after dismissing and dropping progressDialog if one is held.
	 */
	@Override
	public boolean handleMessage(Message msg) {
		if (progressDialog != null) {
			progressDialog.dismiss();
			progressDialog = null;
		}
		return true;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Code 1001 carries the picked city. The id falls back to -1 when the extra is absent, and
		// setCity then clears cached content before storing the city.
		if (requestCode == 1001) {
			if (resultCode == RESULT_OK) {
				long cityID = data.getLongExtra("ru.pelraro.mailnews.CITY_ID", -1L);
				String cityName = data.getStringExtra("ru.pelraro.mailnews.CITY_NAME");

				setCity(City.just(cityID, cityName));
			}
		} else if (requestCode == 4) {
			if (resultCode == RESULT_OK) {
				updateAccountItem();//включаем аккаунт
                setupToolbar();
			}
		} else {
			super.onActivityResult(requestCode, resultCode, data);
		}
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
	}


	@Override
	protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        disposables = new io.reactivex.disposables.CompositeDisposable();
        // Reads notification state from the app's shared preferences service for
        // loadNotificationSettings.
        settingsInteractor = new NotificationSettingsInteractor(((MailNewsApplication) getApplicationContext()).getComponent().getPreferencesService());
    }

	@Override
	public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
		super.onCreateContextMenu(menu, v, menuInfo);
	}

    @Override
	protected void onDestroy() {
		super.onDestroy();

        // Cancels pending cache, notification and city work so their callbacks are not delivered
        // to a destroyed screen.
        disposables.dispose();
    }

	@Override
	protected void onPause() {
		super.onPause();

		// Reapplies the theme only when the preferences flag a change. It then stores the mode
		// read at resume, so after a pause the stored mode equals the value seen when the screen
		// resumed.
		if (AppPreferences.getInstance().isThemeChanged()) {
			ViewUtils.applyTheme(this);
		}
		AppPreferences.getInstance().setThemeMode(themeMode);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Order matters here: setupToolbar assigns regionItem, which the last line uses, and a
		// subclass's initViews runs after the common rows are bound.
		themeMode = AppPreferences.getInstance().getThemeMode();
		setupToolbar();
		initViews();
		initAdSettings();
		findAccountItem();
		updateAccountItem();
        regionItem.setSub(((MailNewsApplication) getApplicationContext()).getComponent().getPreferencesService().getCityName());
    }

	/**
	 * Binds the common settings rows. It runs on every resume and after logout, so each call
	 * replaces the listeners and starts a fresh notification load and cache-size calculation in
	 * disposables.
	 */
	protected void setupToolbar() {
		SettingsItem fontSizeSettings = (SettingsItem) findViewById(ViewIds.font_settings);

		fontSizeSettings.setOnItemClickListener(v -> FontSizeDialog.newInstance(0).show(getSupportFragmentManager(), FontSizeDialog.class.getSimpleName()));

		fontSizeSettings.setVisibility(View.VISIBLE);

		SettingsItem myfeed = (SettingsItem) findViewById(ViewIds.myfeedItem);
		myfeed.setOnItemClickListener(v -> startActivity(new Intent(this, SettingsMyFeed.class)));

        notificationItem = (SettingsItem) findViewById(ViewIds.notificationItem);
        notificationItem.setOnClickListener(v -> startActivity(new Intent(this, SettingsNotifications.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)));
        // Fills the notification subtitle asynchronously; notificationItem must be assigned first
        // because the callback reads it.
        loadNotificationSettings();

        regionItem = (SettingsItem) findViewById(ViewIds.settingsRegion);
        regionItem.setOnClickListener(v -> RegionNavigator.openRegionSelection(this));

		SettingsItem imageSettings = (SettingsItem) findViewById(ViewIds.enableImages);
        SharedPreferencesService sharedPreferencesService = ((MailNewsApplication) getApplicationContext()).getComponent().getPreferencesService();
		imageSettings.setChecked(sharedPreferencesService.isImagesEnabled());
		// Stores the new image flag. When the screen was opened with extra_image_enable, the
		// result reports whether the value now differs from that starting value. Example: opened
		// with true and switched off gives extra_image_change true; switched back on, the result
		// is rewritten with false.
		imageSettings.setOnCheckedChangeListener((v, isChecked) -> {
			Analytics.trackImagesSwitch(SettingsGeneral.this, isChecked);
			
			sharedPreferencesService.setImagesEnabled(isChecked);

            if (getIntent().hasExtra("extra_image_enable")){
                boolean oldValue = getIntent().getBooleanExtra("extra_image_enable", false);
                Intent returnIntent = new Intent();
                returnIntent.putExtra("extra_image_change", oldValue != isChecked);
                setResult(RESULT_OK, returnIntent);
            }
		});

        // The rotation row is shown only when the preferences report rotation as supported.
        final boolean canRotation = sharedPreferencesService.isRotationSupported();
        SettingsItem rotate = (SettingsItem) findViewById(ArchViewIds.canLandscape);
        rotate.setChecked(sharedPreferencesService.isLandscapeEnabled());
        rotate.setOnCheckedChangeListener((buttonView, isChecked) -> {
            sharedPreferencesService.setLandscapeEnabled(isChecked);
            // The screen locks to portrait only when landscape ends up disabled and no orientation
            // is requested yet. Every other case resets the request to unspecified.
            if (!sharedPreferencesService.isLandscapeEnabled() && getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            } else {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
            }
        });
        rotate.setVisibility(canRotation ? View.VISIBLE : View.GONE);

		// This is a snapshot taken once per bind for the initial state. The listeners below read
		// the preferences again when they fire.
		final boolean autoNightModeAllowed = sharedPreferencesService.isAutoNightMode();

		SettingsItem nightMode_Item = (SettingsItem) findViewById(ViewIds.settingsItem_nightMode);
		SettingsItem autoNightMode_Item = (SettingsItem) findViewById(ViewIds.autoNightMode);

		nightMode_Item.setEnabled(!autoNightModeAllowed);
		nightMode_Item.setChecked(sharedPreferencesService.isNightMode());
		// Passes the auto flag stored at click time, not the snapshot above.
		nightMode_Item.setOnCheckedChangeListener((v, isChecked) -> trackNightMode(sharedPreferencesService.isAutoNightMode(), isChecked));

		autoNightMode_Item.setChecked(autoNightModeAllowed);
		// Turning auto mode on disables the manual switch. The apply call takes the manual value
		// from preferences.
		autoNightMode_Item.setOnCheckedChangeListener((v, isChecked) -> {
			nightMode_Item.setEnabled(!isChecked);
			trackAutoNightMode(isChecked, sharedPreferencesService.isNightMode());
		});

		clearCacheItem = (SettingsItem) findViewById(ViewIds.clearCashItem);
		// Computes the cache size with the io scheduler and sets the subtitle with the main-thread
		// scheduler. The null check guards the callback if the row was not found; errors are only
		// printed.
		disposables.add(m.a(this::getCacheSizeText)
				.b(io.reactivex.schedulers.Schedulers.io())
				.a(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
				.a(returnText -> {
					if (clearCacheItem != null) {
						clearCacheItem.setSub(String.format("%s", returnText));
					}
				}, Throwable::printStackTrace));
		// Each click starts one chain. The first step disables the row and shows the cleaning
		// label. The next deletes the cache directory if it exists and clears Fresco's disk and
		// memory caches. The last step re-enables the row and shows the recomputed size.
		clearCacheItem.setOnClickListener(v -> disposables.add(m.a(() -> {
            // блокируем пункт на время очистки
            clearCacheItem.setEnabled(false);
            clearCacheItem.setSub(getString(StringIds.lbl_cleaning_cache));
            return Boolean.TRUE;
        }).a(io.reactivex.schedulers.Schedulers.io()).a(m.a(() -> {
            File dir = ru.pelraro.mailnews.arch.utils.ArticleFavorites.getCacheDir((Context) SettingsGeneral.this);
            if (dir.exists() && dir.isDirectory()) {
                FileUtils.deleteRecursive(dir);
            }
            ImagePipeline imagePipeline = Fresco.getImagePipeline();
            imagePipeline.clearDiskCaches();
            imagePipeline.clearMemoryCaches();
            imagePipeline.clearCaches();

			return Boolean.TRUE;
		})).b(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).a(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).a(b -> {
            clearCacheItem.setEnabled(true);
            clearCacheItem.setCheckboxVisible(1, false);
            clearCacheItem.setSub(getCacheSizeText());
        })));
	}

	/**
	 * Binds the rubric-order row and the ad switch, which is visible and checked only when ads are
	 * not allowed. Checked means disallowed. Example: with ads disallowed the row shows checked;
	 * unchecking stores allowed true, and the next resume rebind hides the row.
	 */
	protected void initAdSettings() {
		SettingsItem myfeed = (SettingsItem) findViewById(ViewIds.rubricSettings);
		myfeed.setOnClickListener(v -> startActivity(new Intent(v.getContext(), SortRubricActivity.class)));

		SettingsItem ad = (SettingsItem) findViewById(ViewIds.settings_ad);
		ad.setVisibility(!PreferencesTools.areAdsAllowed(this) ? View.VISIBLE : View.GONE);
		// Detached before setChecked so rebinding on resume neither writes the preference nor
		// sends an analytics event.
		ad.setOnCheckedChangeListener(null);
		ad.setChecked(!PreferencesTools.areAdsAllowed(this));
		ad.setOnCheckedChangeListener((buttonView, isChecked) -> {
			PreferencesTools.setAdsAllowed(getApplicationContext(), !isChecked);
			Analytics.trackAdsSwitch(buttonView.getContext(), isChecked);
		});
	}

    /**
     * Reads notification state in the background and shows the on or off label on the notification
     * row.
     */
    void loadNotificationSettings() {
        disposables.add(settingsInteractor.execute(Collections.emptyList())
                .b(io.reactivex.schedulers.Schedulers.io())
                .a(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .a(notificationSettings -> {
                    notificationItem.setSub(notificationSettings.isNotificationEnabled() ? getString(StringIds.on) : getString(StringIds.off));
                }));
    }

	/**
	 * Sends NightModeOnOff with status and from=settings, then applies night mode using the auto
	 * flag it is given.
	 */
	private void trackNightMode(boolean autoNightModeAllowed, boolean isChecked) {
		Map<String, String> params = new HashMap<>(2);
		params.put("status", isChecked ? "on" : "off");
		params.put("from", "settings");

		getAnalyticsManager().load(Collections.singletonList(
				AnalyticEvent.builder()
						.id("NightModeOnOff")
						.params(params)
						.state(ru.pelraro.mailnews.arch.analytics.EventState.SETTINGS_SWITCH)
						.build()));

		ViewUtils.applyNightMode(this, autoNightModeAllowed, isChecked);
	}

	/**
	 * Sends AutoNightModeOnOff, then applies night mode using the manual value it is given.
	 */
	private void trackAutoNightMode(boolean isChecked, boolean nightMode) {
		Map<String, String> params = new HashMap<>(2);
		params.put("status", isChecked ? "on" : "off");
		params.put("from", "settings");

		getAnalyticsManager().load(Collections.singletonList(
				AnalyticEvent.builder()
						.id("AutoNightModeOnOff")
						.params(params)
						.state(ru.pelraro.mailnews.arch.analytics.EventState.SETTINGS_SWITCH)
						.build()));

		ViewUtils.applyNightMode(this, isChecked, nightMode);
	}

    /**
     * A null city keeps the stored id and name. In the background the news, rubric, article,
     * gallery and comment caches and the app preferences cache are cleared, and the city is saved
     * only after all of those calls return. applyRegion then runs on the main thread; errors are
     * only printed.
     */
    public void setCity(@Nullable City city) {
        AppComponent component = ((MailNewsApplication) getApplication()).getComponent();
        SharedPreferencesService sharedPreferencesService = ((MailNewsApplication) getApplicationContext()).getComponent().getPreferencesService();
        disposables.add(d_2.b(() -> {
            long newCityId = city == null ? sharedPreferencesService.getCityId() : city.getId();
            String newCityName = city == null ? ((MailNewsApplication) getApplicationContext()).getComponent().getPreferencesService().getCityName() : city.getCityName();
            DatabaseService databaseService = component.getDatabaseService();
            databaseService.clearNewsCache();
            AppPreferences.getInstance().resetCache();
            DatabaseManagerBase.getInstance().clearNews();
            databaseService.clearRubricCache();
            databaseService.clearArticleCache();
            databaseService.clearGalleryCache();
            DatabaseManagerBase.getInstance().clearComments();
            sharedPreferencesService.setCity(newCityId, newCityName);
			
            return Boolean.TRUE;
        }).b(io.reactivex.schedulers.Schedulers.io()).a(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).a(b -> {
			RegionNavigator.applyRegion((Context) this);
		}, Throwable::printStackTrace));
	}

	/**
	 * Sums file lengths recursively. listFiles returns null for a non-directory or an I/O error,
	 * which counts as 0. Example: a 100-byte file plus a subdirectory holding one 50-byte file
	 * gives 150.
	 */
	long calculateDirSize(File dir) {
		File[] files = dir.listFiles();
		long size = 0;
		if (files != null && files.length != 0) {
			for (File f : files) {
				if (f.isDirectory()) {
					size += calculateDirSize(f);
				} else {
					size += f.length();
				}
			}
		}
		return size;
	}

	/**
	 * Divides by 1048576 (2^20) and keeps two decimals in the device locale, so 5242880 bytes
	 * becomes "5.00 МБ", with a comma in locales that use one.
	 */
	private String formatSize(long sizeBytes) {
		return String.format(Locale.getDefault(), "%.2f МБ", sizeBytes / 1048576.0d);
	}

	@Override
	public boolean onContextItemSelected(MenuItem item) {
		return true;
	}

	/** The screen class a subclass names as the settings screen (the older subclasses set it). */
	public static Class<? extends android.app.Activity> activityClass;

	/** A subclass's own items, bound on every resume after the common ones. */
	protected void initViews() {
	}

	/** A subclass's redraw of its items after a change. */
	protected void updateViews() {
	}
}
