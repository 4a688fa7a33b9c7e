/*
 * Adds items to the general settings screen, all set up in initViews. An item that sends the HTTP
 * log is shown only while logging is on. For developer mode or matching accounts, four debug items
 * are shown: an ad slot picker, a host picker that clears stored ETags and restarts the app, a
 * debug API switch, and a banner statistics item. The banner item's touches feed a gesture
 * detector built in onCreate. A tap counts one launch. A long press keeps counting every 200 ms on
 * the main-looper handler until the finger lifts.
 */
package ru.pelraro.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import androidx.appcompat.app.AlertDialog;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.Toast;

import com.google.firebase.perf.metrics.AppStartTrace;

import java.sql.SQLException;

import ru.pelraro.ads.mediation.AdMediationInitService;
import ru.pelraro.ads.mediation.utils.AppUtils;
import ru.pelraro.ads.mediation.utils.PreferencesTools;
import ru.pelraro.contentapps.engine.activity.ActionBarActivityBase;
import ru.pelraro.mailnews.arch.ui.views.SettingsItem;
import ru.pelraro.contentapps.engine.managers.db.DatabaseManagerBase;
import ru.pelraro.contentapps.engine.utils.UtilsBase;
import ru.pelraro.mailnews.R;
import ru.pelraro.mailnews.arch.deprecated.AccountHelper;
import ru.pelraro.mailnews.arch.deprecated.DisplaySettings;
import ru.pelraro.mailnews.arch.logging.HttpLogService;

public class MailNewsSettingsGeneral
        extends SettingsGeneral {

    /**
     * Fed only by the banner item's touch listener, so taps and long presses are recognised on
     * that item alone.
     */
    private GestureDetector gestureDetector;
    /**
     * Assigned in initViews and read by the gesture callbacks and the repeating refresh, which
     * rewrite its subtitle.
     */
    private SettingsItem bannersEntrance;
    private boolean destroyed;

    /**
     * Main-looper handler that drives the 200 ms repeat of scheduleBannerRefresh.
     */
    private Handler handler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Records the create time with the Firebase startup trace before the base class builds the
        // screen. onStart and onResume do the same for their stages.
        AppStartTrace.setLauncherActivityOnCreateTime("ru.pelraro.activity.MailNewsSettingsGeneral");
        super.onCreate(savedInstanceState);

        handler = new Handler(Looper.getMainLooper());

        gestureDetector = new GestureDetector(this, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            // Raises longPressActive and starts the repeating count. Launches keep being counted
            // until the touch listener sees ACTION_UP or ACTION_CANCEL.
            @Override
            public void onLongPress(MotionEvent e) {
                super.onLongPress(e);
                ActionBarActivityBase.logger.d("onLongPress");

                longPressActive = true;
                scheduleBannerRefresh();
            }

            // A confirmed single tap counts one launch for the current package version and redraws
            // the stats subtitle.
            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                PreferencesTools.incrementALLServiceBannerLaunches(MailNewsSettingsGeneral.this, AppUtils.getPackageVersion(MailNewsSettingsGeneral.this));
                bannersEntrance.setSub(UtilsBase.getBannerStatsReport(MailNewsSettingsGeneral.this));
                return true;
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        destroyed = false;
    }

    /**
     * Stores this class in the inherited static activityClass.
     */
    public static void initTag() {
        activityClass = MailNewsSettingsGeneral.class;
    }

    @Override
    protected void initViews() {
        super.initViews();
        // Shown only while HTTP logging is enabled. The click checks the flag again, so nothing is
        // sent once logging is off.
        SettingsItem sendHttpLog = (SettingsItem) findViewById(R.id.send_http_log);
        sendHttpLog.setVisibility(DisplaySettings.getInstance().getLogSettings().isHttpLogEnabled() ? View.VISIBLE : View.GONE);
        sendHttpLog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (DisplaySettings.getInstance().getLogSettings().isHttpLogEnabled()) {
                    Toast.makeText(MailNewsSettingsGeneral.this, "Спасибо. Лог отправляется", Toast.LENGTH_SHORT).show();
                    HttpLogService.a(MailNewsSettingsGeneral.this);
                }
            }
        });

        final SettingsItem settingsHost = (SettingsItem) findViewById(R.id.settings_host);
        final SettingsItem settingsDebugApi = (SettingsItem) findViewById(R.id.settings_debug_api);
        SettingsItem settingsTargetSlot = (SettingsItem) findViewById(R.id.settings_target_slot);
        // The subtitle is filled before the visibility check, so it is set even when the item ends
        // up hidden.
        settingsTargetSlot.setSub(PreferencesTools.getMyTargetSlot(this));

        bannersEntrance = (SettingsItem) findViewById(R.id.settings_banners_entrance);

        // Debug items are shown in developer mode or for corporate accounts only
        if (!DisplaySettings.getInstance().isDeveloperMode()) {
            // Returning here skips every listener below, so the four debug items stay hidden and
            // do nothing. For example, outside developer mode with no account they are hidden.
            // With an account whose email lacks the marker they are hidden too.
            if (!AccountHelper.hasAccount(this) || !AccountHelper.getAccountEmail(this).contains("company.example")) {
                settingsHost.setVisibility(View.GONE);
                bannersEntrance.setVisibility(View.GONE);
                settingsDebugApi.setVisibility(View.GONE);
                settingsTargetSlot.setVisibility(View.GONE);
                return;
            }
        }

        settingsTargetSlot.setVisibility(View.VISIBLE);
        settingsTargetSlot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(MailNewsSettingsGeneral.this);
                dialogBuilder.setItems(R.array.alert_mytarget_slots_names, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The names and values arrays are read by the same index, so they must
                        // keep the same order and length. The chosen value is saved and marked as
                        // overridden. The app restart is handed to the ad mediation init as its
                        // follow-up.
                        String res = getResources().getStringArray(R.array.alert_mytarget_slots_values)[which];
                        PreferencesTools.setMyTargetSlot(MailNewsSettingsGeneral.this, res);
                        PreferencesTools.setMyTargetSlotOverrided(MailNewsSettingsGeneral.this, true);
                        AdMediationInitService.initInAsyncTask(new Runnable() {
                            @Override
                            public void run() {
                                ru.pelraro.mailnews.arch.AppRestarter.restart((Context) MailNewsSettingsGeneral.this);
                            }
                        });
                    }
                });

                dialogBuilder.show();
            }
        });
        settingsHost.setVisibility(View.VISIBLE);
        bannersEntrance.setVisibility(View.VISIBLE);
        settingsDebugApi.setVisibility(View.VISIBLE);

        settingsHost.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ru.pelraro.mailnews.arch.ui.dialogs.HostSelectDialog debugDialog = ru.pelraro.mailnews.arch.ui.dialogs.HostSelectDialog.newInstance();
                debugDialog.setListener(new ru.pelraro.mailnews.arch.ui.dialogs.HostSelectDialog.Listener() {
                    @Override
                    public void onHostChanged() {
                        // Clearing the stored ETags runs off the main thread. A SQLException is
                        // only printed, and the restart in onPostExecute still runs after the host
                        // change.
                        new AsyncTask<Void, Void, Void>() {
                            @Override
                            protected Void doInBackground(Void... params) {
                                try {
                                    DatabaseManagerBase.getInstance().clearEtags();
                                } catch (SQLException e) {
                                    e.printStackTrace();
                                }
                                return null;
                            }

                            @Override
                            protected void onPostExecute(Void result) {
                                super.onPostExecute(result);
                                ru.pelraro.mailnews.arch.AppRestarter.restart((Context) MailNewsSettingsGeneral.this);
                            }
                        }.execute();
                    }
                });
                debugDialog.show(getSupportFragmentManager(), ru.pelraro.mailnews.arch.ui.dialogs.HostSelectDialog.class.getSimpleName());
            }
        });

        // Set before the listener is attached, so showing the stored value does not write it back.
        // Every later toggle is saved straight to DisplaySettings.
        settingsDebugApi.setChecked(DisplaySettings.getInstance().isDebugApiEnabled());
        settingsDebugApi.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                DisplaySettings.getInstance().setDebugApiEnabled(isChecked);
            }
        });

        bannersEntrance.setSub(UtilsBase.getBannerStatsReport(this));
        bannersEntrance.setClickable(true);
        // Every event goes to the detector, and ACTION_UP or ACTION_CANCEL clears the long-press
        // flag so the repeat stops at its next check. Returning false leaves the event to the
        // item's own handling.
        bannersEntrance.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                gestureDetector.onTouchEvent(event);
                if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                    resetLongPress();
                }
                return false;
            }
        });
    }

    // long press management
    private boolean longPressActive;

    private void resetLongPress() {
        longPressActive = false;
    }

    /**
     * Counts one launch, redraws the stats, then checks longPressActive 200 ms later and repeats
     * if it still holds. For example, a hold lasting 1 s past the long press counts launches at 0,
     * 200, 400, 600 and 800 ms. That is five in all before the check at 1000 ms finds the flag
     * cleared.
     */
    private void scheduleBannerRefresh() {
        PreferencesTools.incrementALLServiceBannerLaunches(this, AppUtils.getPackageVersion(this));
        bannersEntrance.setSub(UtilsBase.getBannerStatsReport(this));
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (longPressActive) {
                    scheduleBannerRefresh();
                }
            }

        }, 200);
    }

    @Override
    protected void updateViews() {
        super.updateViews();
    }

    @Override
    protected void onResume() {
        AppStartTrace.setLauncherActivityOnResumeTime("ru.pelraro.activity.MailNewsSettingsGeneral");
        super.onResume();
    }

    @Override
    protected void onStart() {
        AppStartTrace.setLauncherActivityOnStartTime("ru.pelraro.activity.MailNewsSettingsGeneral");
        super.onStart();
    }
}
