/*
 * Settings screen for image loading, landscape mode, push notifications, auto-update and preload
 * intervals, the user account, the widget and the informer city. onCreate looks up views and
 * attaches listeners once through the init methods. onResume copies stored preferences into fields
 * and the set methods draw them, and onPause writes those fields back. Notification changes and
 * city changes run on AsyncTasks whose results come back as Messages through a
 * BufferedMessageDispatcher. The dispatcher has this activity as its listener only between
 * onResume and onPause, and onBufferedHandle handles what arrives.
 */
package ru.vellavio.mailnews;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;
import android.widget.Toast;

import com.flurry.android.FlurryAgent;

import org.json.JSONObject;

import ru.vellavio.mailnews.loaders.SharedLoaders;
import ru.vellavio.mailnews.managers.PrefManager;
import ru.vellavio.mailnews.utils.Converters;
import ru.vellavio.mailnews.utils.HttpUtils;
import ru.vellavio.mailnews.utils.URLManager;
import ru.vellavio.mailnews.utils.Utils;
import ru.pelraro.activity.BaseFragmentActivity;
import ru.pelraro.activity.LoginPage;
import ru.pelraro.activity.Main;
import ru.pelraro.activity.SelectCityActivity;
import ru.pelraro.activity.WidgetSettingsActivity;
import ru.pelraro.ctrl.ChooserDialog;
import ru.pelraro.registration.ui.CustomProgress;
import ru.pelraro.ctrl.SettingsItem;
import ru.pelraro.mailnews.GCMIntentService;
import ru.pelraro.mailnews.widget.BufferedHandleListener;
import ru.pelraro.mailnews.widget.BufferedMessageDispatcher;
import ru.pelraro.widget.AppWidgetBase;
import ru.pelraro.widget.R;

public class SettingsGeneral extends BaseFragmentActivity implements BufferedHandleListener {

	public static final int FROM_CHANGE_NOTIF_STATE = 0;
    /**
     * Outcome codes carried in Message.arg1 by ChangeNotificationState and switched on in
     * onBufferedHandle.
     */
    public static final int NO_REG_ID = 0;
    public static final int NO_UID = 1;
    public static final int SUCCESS = 2;
    public static final int FAIL = 3;

	private SettingsItem accountItem;
	private SettingsItem enableImagesItem;
	private SettingsItem notificationItem;
	private TextView rubricSelector;
	private SettingsItem aboutProgram;
	private SettingsItem updateItem;
	/**
	 * updateIndex, updateChecked, loadingIndex and notificationChecked are working copies of
	 * preferences: read in onResume, edited by dialogs and checkboxes, persisted in onPause.
	 */
	private int updateIndex;
	private boolean updateChecked;
	private SettingsItem loadingItem;
	private int loadingIndex;
	private boolean notificationChecked;
	private SettingsItem canLandscape;
	private CustomProgress mLoadingDialog;
	private TextView citiesBtn;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.settings_general);

		// Created once per activity, because both background tasks are handed this dispatcher and
		// it has to outlive pause and resume.
		handler = new BufferedMessageDispatcher();
		initGeneral();
		initUpdate();
		initLoading();
		initAccount();
	}

    @Override
    protected void onDestroy() {
        FlurryAgent.onEndSession(this);
        super.onDestroy();
    }

    @Override
	protected void onResume() {
		super.onResume();
		// The listener is attached before flush so that results held while paused reach
		// onBufferedHandle.
		handler.setListener(this);
		handler.flush();
		// Fields are reloaded before the set methods run, since those methods draw from the fields
		// and not from preferences.
		updateIndex = PrefManager.INSTANCE.getUpdateChooserIndex();
		updateChecked = PrefManager.INSTANCE.isUpdateChecked();

		notificationChecked = PrefManager.INSTANCE.isNotificationChecked();
		loadingIndex = PrefManager.INSTANCE.getLoadingChooserIndex();
		setGeneral();
		setUpdate();
		setLoading();
		setAccount();

		// The news city is refreshed on every resume because the city picker result also rewrites
		// it.
		citiesBtn.setText(PrefManager.INSTANCE.getCityNameForNews());
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Pausing and detaching before the writes below means a late task result is held instead
		// of touching a hidden screen.
		handler.pause();
		handler.setListener(null);
		PrefManager.INSTANCE.setUpdateChooserIndex(updateIndex);
		// The alarm is registered only when auto-update goes from off to on: stored false and
		// field true registers, stored true and field true does not. The comparison must come
		// before setUpdateChecked overwrites the stored value.
		if (updateChecked && !PrefManager.INSTANCE.isUpdateChecked()) {
			NewsAlarm.registerUpdateFragment(getApplicationContext());
		}
		PrefManager.INSTANCE.setUpdateChecked(updateChecked);
		// onBufferedHandle also writes this preference after the server answers; whatever the
		// field holds at pause time wins.
		PrefManager.INSTANCE.setNotificationChecked(notificationChecked);
		PrefManager.INSTANCE.setLoadingChooserIndex(loadingIndex);
	}

	private void initGeneral() {
		SettingsItem myFeed;
		myFeed = (SettingsItem) findViewById(R.id.myfeedItem);
		myFeed.setOnItemClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(getApplicationContext(),
						SettingsMyFeed.class);
				startActivity(intent);

			}
		});

		citiesBtn = (TextView) findViewById(R.id.topmenu_citiesBtn);

		SettingsItem ws = (SettingsItem) findViewById(R.id.widgetSettings);
		ws.setOnClickListener(widgetSettingsClickListener);
		// The subtitle prompts installation in the same case where the click listener opens the
		// store.
		if (Utils.isAppInSDCard(this) && !AppWidgetBase.hasPackage(this, "ru.pelraro.widget")) {
			ws.setSub(getString(R.string.widget_install));
		}

		enableImagesItem = (SettingsItem) findViewById(R.id.enableImages);
		// Unlike update and loading, image and landscape toggles write to preferences at once
		// instead of waiting for onPause.
		enableImagesItem.setChecked(PrefManager.INSTANCE.imagesEnabled);
		enableImagesItem.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(CompoundButton buttonView,
					boolean isChecked) {
				PrefManager.INSTANCE.setEnableImages(isChecked);

			}
		});
		notificationItem = (SettingsItem) findViewById(R.id.notificationItem);
		notificationItem.setOnCheckedChangeListener(notifCheckListener);
		// Hidden below Android 2.2; the listener stays attached but cannot be reached by the user.
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.FROYO) {
			notificationItem.setVisibility(View.GONE);
		}
		canLandscape = (SettingsItem) findViewById(R.id.canLandscape);
		canLandscape.setChecked(PrefManager.INSTANCE.isCanLandscape());
		canLandscape.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(CompoundButton buttonView,
					boolean isChecked) {
				PrefManager.INSTANCE.setCanLandscape(isChecked);

			}
		});

	}

	private void setGeneral() {
		// Runs on every resume and after every notification result, so the view is looked up and
		// the click listener replaced each time.
		rubricSelector = (TextView) findViewById(ru.pelraro.mailnews.R.id.topselector_selector);
		String val = PrefManager.INSTANCE.getCityNameForInformers();
		rubricSelector.setText(val);
		rubricSelector.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(getApplicationContext(),
						SelectCityActivity.class);
				// Opened for the informer city; REQUEST_CITY routes the answer to
				// onActivityResult.
				intent.putExtra("geoForNews", false);
				startActivityForResult(intent, REQUEST_CITY);
			}
		});

		// The listener is detached while drawing the stored state, otherwise setChecked would
		// start another server request and show another progress dialog.
		notificationItem.setOnCheckedChangeListener(null);
		notificationItem.setChecked(notificationChecked);
		notificationItem.setOnCheckedChangeListener(notifCheckListener);

		aboutProgram = (SettingsItem) findViewById(R.id.information);
		aboutProgram.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				Main.run(SettingsGeneral.this, 8);
				finish();
			}
		});

	}

	private void initUpdate() {
		updateItem = (SettingsItem) findViewById(R.id.updateItem);
		updateItem
				.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
					@Override
					public void onCheckedChanged(CompoundButton buttonView,
							boolean isChecked) {
						// Only the field changes here; preferences and the alarm are updated in
						// onPause.
						updateChecked = isChecked;
					}
				});
		updateItem.setOnItemClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				ChooserDialog dialog = ChooserDialog.newInstance(
						"Автообновление",
						PrefManager.UPDATE_CHOOSER_CONTENT);
				dialog.setOnDialogResultListener(new ChooserDialog.OnDialogResultListener() {
					@Override
					public void onDialogResult(int position) {
						// The chosen position indexes UPDATE_CHOOSER_CONTENT and is kept as
						// updateIndex; picking any interval also switches auto-update on.
						updateItem.setSub(PrefManager.UPDATE_CHOOSER_CONTENT[position]);
						updateIndex = position;
						updateItem.setChecked(true);
					}
				});
				dialog.show(getSupportFragmentManager(), "ChooserDialog");
			}
		});

	}

	private void setUpdate() {
		updateItem
				.setSub(PrefManager.UPDATE_CHOOSER_CONTENT[updateIndex]);
		updateItem.setChecked(updateChecked);
	}

	private void initLoading() {
		loadingItem = (SettingsItem) findViewById(R.id.loadingItem);
		loadingItem.setOnItemClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				ChooserDialog dialog = ChooserDialog.newInstance(
						"Дозагрузка",
						PrefManager.LOADING_CHOOSER_CONTENT);
				dialog.setOnDialogResultListener(new ChooserDialog.OnDialogResultListener() {
					@Override
					public void onDialogResult(int position) {
						// Unlike the update dialog, choosing a preload interval does not change
						// any checkbox.
						loadingItem.setSub(PrefManager.LOADING_CHOOSER_CONTENT[position]);
						loadingIndex = position;

					}
				});
				dialog.show(getSupportFragmentManager(), "ChooserDialog");
			}
		});
	}

	private void setLoading() {
		loadingItem
				.setSub(PrefManager.LOADING_CHOOSER_CONTENT[loadingIndex]);
	}

	private void initAccount() {
		accountItem = (SettingsItem) findViewById(R.id.accountItem);

	}

	private void setAccount() {
		// Detached so that drawing the login state does not fire accountCheckBoxListener and open
		// the login page or log out.
		accountItem.setOnCheckedChangeListener(null);
		if (PrefManager.INSTANCE.isUserLogin()) {
			accountItem.setChecked(true);
			accountItem.setSub(PrefManager.INSTANCE.getUserName());
		} else {
			accountItem.setChecked(false);
			accountItem.setSub(null);
		}
		accountItem.setOnCheckedChangeListener(accountCheckBoxListener);
	}

	View.OnClickListener widgetSettingsClickListener = new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			// On SD card the widget settings live in the separate "ru.pelraro.widget" package. Open
			// them there, or its store page if it is absent; otherwise use the local activity.
			if (Utils.isAppInSDCard(v.getContext())) {
			    if (!AppWidgetBase.hasPackage(v.getContext(), "ru.pelraro.widget")) {
			        Utils.goMarket(v.getContext(), "ru.pelraro.widget");
			    }else{
				Intent in = new Intent(android.content.Intent.ACTION_VIEW)
						.setComponent(
								new ComponentName("ru.pelraro.widget",
										"ru.pelraro.activity.WidgetSettingsActivity"))
						.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				SettingsGeneral.this.startActivity(in);
			    }
			} else {
				WidgetSettingsActivity.launch(v.getContext(), false);
			}
		}
	};

	private CompoundButton.OnCheckedChangeListener notifCheckListener = new CompoundButton.OnCheckedChangeListener() {

		@Override
		public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
			// State 0 asks for notifications on and -1 for off; the value comes back in arg2, and
			// the progress dialog stays up until onBufferedHandle dismisses it.
			notificationChecked = isChecked;
			mLoadingDialog = new CustomProgress(buttonView.getContext());
			mLoadingDialog.show();
			new ChangeNotificationState(SettingsGeneral.this, isChecked ? 0 : -1, handler)
					.execute();
		}
	};

	private CompoundButton.OnCheckedChangeListener accountCheckBoxListener = new CompoundButton.OnCheckedChangeListener() {

		@Override
		public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
			if (isChecked) {
				// Checking does not log in by itself: it opens LoginPage and quietly unchecks the
				// box, and setAccount draws the real state when this screen resumes. Unchecking
				// logs out at once.
				Intent intent = new Intent(getApplicationContext(),
						LoginPage.class);
				startActivity(intent);
				accountItem.setOnCheckedChangeListener(null);
				accountItem.setChecked(false);
				accountItem.setOnCheckedChangeListener(accountCheckBoxListener);
			} else {
				PrefManager.INSTANCE.userLogout();
				accountItem.setSub(null);
			}
		}
	};

	@Override
	public void onBufferedHandle(Message msg) {
		// Dismissed for both notification results and city change results, whichever message
		// arrives.
		if (mLoadingDialog != null) {
			mLoadingDialog.dismiss();
			mLoadingDialog = null;
		}
		// arg2 carries the requested notification state: 0 means enabled
		boolean newCheckValue = (msg.arg2 == 0);
		if (msg.what == 1000000) {
			onBackPressed();
		}
		// Code 0 is a notification result. Example: the user turns notifications on (arg2 0, so
		// newCheckValue true) and the request fails; FAIL stores false, shows a toast, and
		// setGeneral redraws the box unchecked without firing its listener.
		if (msg.what == 0) {
		    switch (msg.arg1) {
            case NO_REG_ID:
                PrefManager.INSTANCE.setNotificationChecked(!newCheckValue);
                Toast.makeText(this, R.string.toast_Notification_NO_REG_ID, Toast.LENGTH_SHORT).show();
                break;
            case NO_UID:
                PrefManager.INSTANCE.setNotificationChecked(!newCheckValue);
                Toast.makeText(this, R.string.toast_Notification_FAIL, Toast.LENGTH_SHORT).show();
                break;
            case SUCCESS:
                PrefManager.INSTANCE.setNotificationChecked(newCheckValue);
                break;
            case FAIL:
                PrefManager.INSTANCE.setNotificationChecked(!newCheckValue);
                Toast.makeText(this, R.string.toast_Notification_FAIL, Toast.LENGTH_SHORT).show();
                break;
            }
			// The field is resynced from preferences so that onPause does not write back the value
			// the user tapped.
			notificationChecked = PrefManager.INSTANCE.isNotificationChecked();
			setGeneral();
		}
	}

	static final int REQUEST_CITY = 1;
	private BufferedMessageDispatcher handler;

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent in) {
		super.onActivityResult(requestCode, resultCode, in);
		// Result code 0 is RESULT_CANCELED, so only a confirmed pick is applied.
		if (resultCode != 0)
			switch (requestCode) {
			case REQUEST_CITY:
				// If the intent or its extras cannot be read, the Throwable is swallowed and no
				// progress dialog or CityChanger is started.
				try {
					final long cityId = in.getLongExtra("geoId", 0);
					final String name = in.getStringExtra("geoCity");

					if (rubricSelector != null)
						rubricSelector.setText(name);
					if (citiesBtn != null)
						citiesBtn.setText(name);

					// When the extra is absent, the country is treated as changed.
					boolean countryChanged = in.getBooleanExtra("countryChanged", true);
					mLoadingDialog = new CustomProgress(this);
					mLoadingDialog.show();
					new CityChanger(cityId, name, countryChanged).execute();

				} catch (Throwable e) {
				}
			default:
				break;
			}
	}

	/**
	 * Stores the picked city for both news and informers, then calls SharedLoaders.cityChanged
	 * with the shared dispatcher. It has no onPostExecute, so the progress dialog opened before it
	 * only closes when a message reaches onBufferedHandle.
	 */
	private class CityChanger extends AsyncTask<Void, Void, Message> {
		long id;
		String name;
		boolean countryChanged;

		public CityChanger(long id, String name, boolean countryChanged) {
			this.id = id;
			this.name = name;
			this.countryChanged = countryChanged;
		}

		@Override
		protected Message doInBackground(Void... params) {

			PrefManager.INSTANCE.setCityForNews(name, id);
			PrefManager.INSTANCE.setCityForInformers(name, id);
			SharedLoaders
                    .cityChanged(getApplicationContext(), handler, countryChanged);
			return null;
		}

	}

	/**
	 * Sends the notification setting to the server. An empty registration id returns NO_REG_ID; a
	 * missing UID is fetched and stored; then the settings payload is posted. Each path returns a
	 * message with what 0, the outcome in arg1 and newState in arg2. The message is built on the
	 * background thread but sent from onPostExecute on the UI thread.
	 */
	public static class ChangeNotificationState extends AsyncTask<Void, Void, Message> {
		private Context context;
		private int newState;
		BufferedMessageDispatcher handler;

		public ChangeNotificationState(Context context, int newState, BufferedMessageDispatcher h) {
			this.context = context;
			this.newState = newState;
			handler = h;
		}

		@Override
		protected Message doInBackground(Void... params) {
			String regId = PrefManager.INSTANCE.getRegId(context);
			if ("".equals(regId)) {
				return handler.obtainMessage(0, SettingsGeneral.NO_REG_ID, newState);
			}
			String UID = PrefManager.INSTANCE.getUID(context);
			TelephonyManager tm = (TelephonyManager)context.getSystemService(Context.TELEPHONY_SERVICE);
			String deviceId = null;
			try {
				// Without the phone permission this throws SecurityException; deviceId then stays
				// null and no IMEI parameter is sent.
				deviceId = tm.getDeviceId();
			} catch (SecurityException e) {
			}

			if ("".equals(UID)) {
				try {
					StringBuilder requestUrl = new StringBuilder(URLManager.getUrl("http://news-api.example/news/v1/push/getUID"));
					if (deviceId != null && !"".equals(deviceId)) {
						requestUrl.append("&IMEI=").append(deviceId);
					}
					String content = HttpUtils.getContent(requestUrl.toString(), null);
					JSONObject uid = new JSONObject(content);
					// A reply without a "UID" field throws JSONException and ends as FAIL.
					UID = uid.getString("UID");
					if ("".equals(UID)) {
						return handler.obtainMessage(0, SettingsGeneral.NO_UID, newState);
					} else {
						PrefManager.INSTANCE.setUID(context, UID);
					}
				} catch (Exception e) {
					return handler.obtainMessage(0, SettingsGeneral.FAIL, newState);
				}
			}
			JSONObject params1 = GCMIntentService.buildRegistrationPayload(context, regId, UID, newState);
			try {
				String content = HttpUtils.getContent(URLManager.getUrl("http://news-api.example/news/v1/push/setSettings"), null, params1);
				// Parsed only to check the reply; a throw here reports FAIL.
				Converters.toJSONObjectResult(content);
			} catch (Exception e) {
				return handler.obtainMessage(0, SettingsGeneral.FAIL, newState);
			}
			return handler.obtainMessage(0, SettingsGeneral.SUCCESS, newState);
		}

		@Override
		protected void onPostExecute(Message result) {
			if (!isCancelled()) {
				handler.sendMessage(result);
			}
		}
	}
}
