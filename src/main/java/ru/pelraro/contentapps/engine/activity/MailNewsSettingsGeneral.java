/*
 * Adds staff-only rows to the general settings screen: HTTP log sending, an ad placement picker, a
 * target slot picker, a host changer, a debug API switch and a banner-launch counter. onCreate
 * wires the ad placement row and a gesture detector. onSettingsLoaded runs after the base class
 * has loaded the settings, finds the remaining rows, and shows most of them only in debug mode or
 * for a login containing "internal.example". Touches on the counter row go to the gesture
 * detector: a tap adds one launch, and a long press keeps adding one every 200 ms until the finger
 * lifts. A host change clears the local stores off the main thread and reports back on it, and
 * onDestroy disposes that work through a shared CompositeDisposable.
 */
package ru.pelraro.contentapps.engine.activity;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.snackbar.Snackbar;

import app.base.common.core.MessageReceiver;
import app.base.common.core.ViewIds;
import app.base.common.core.StringIds;

import io.reactivex.disposables.CompositeDisposable;

import java.util.List;

import ru.pelraro.activity.SettingsGeneral;
import ru.pelraro.ads.mediation.AdMediationInitService;
import ru.pelraro.ads.mediation.AdMediationManager;
import ru.pelraro.ads.mediation.utils.PreferencesTools;
import ru.pelraro.contentapps.engine.utils.AppUtils;
import ru.pelraro.mailnews.arch.MailNewsApplication;
import ru.pelraro.mailnews.arch.dialogs.debug.SetHostDialog;
import ru.pelraro.mailnews.arch.RegionNavigator;
import ru.pelraro.contentapps.engine.managers.db.DatabaseManagerBase;
import ru.pelraro.mailnews.arch.deprecated.LoginUtils;
import ru.pelraro.mailnews.arch.deprecated.AppPreferences;
import ru.pelraro.mailnews.arch.logging.HttpLogService;
import ru.pelraro.mailnews.arch.models.SettingsActivityModel;
import ru.pelraro.mailnews.arch.ui.views.SettingsItem;
import ru.pelraro.mailnews.arch.settings.SharedPreferencesService;
import ru.pelraro.mailnews.arch.di.AppComponent;
import ru.pelraro.mailnews.arch.database.DatabaseService;
import ru.pelraro.util.AdPlacements;

public class MailNewsSettingsGeneral extends SettingsGeneral {

    private Handler handler;
    private GestureDetector gestureDetector;
    /**
     * True from a long press until the next up or cancel on the counter row; the repeating update
     * reads it before each new round, so clearing it ends the chain.
     */
    private boolean longPressed;

    private SettingsItem debugApiItem;
    private SettingsItem bannersEntranceItem;
    private SettingsItem adFbPlacementItem;
    /**
     * Holds the host-change cleanup subscription so onDestroy can dispose it.
     */
    private CompositeDisposable disposables7;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created before any listener is attached, since the host-change callback adds to it.
        disposables7 = new CompositeDisposable();
        debugApiItem = (SettingsItem) findViewById(ViewIds.settings_debug_api);
        adFbPlacementItem = (SettingsItem) findViewById(ViewIds.settings_ad_fb_placement);
        adFbPlacementItem.setClickable(true);
        adFbPlacementItem.setOnClickListener(
                view -> {
                    // The item labels are the enum constant names in declaration order, so the
                    // dialog's index maps straight back through values()[which].
                    String[] adPlacementsListArray = new String[AdPlacements.values().length];
                    for (int i = 0; i < AdPlacements.values().length; i++) {
                        adPlacementsListArray[i] = AdPlacements.values()[i].name();
                    }
                    new AlertDialog.Builder(MailNewsSettingsGeneral.this)
                            .setItems(adPlacementsListArray, (dialog, which) -> {
                                        AdPlacements adPlacement = AdPlacements.values()[which];
                                        // Initialises ad mediation with a listener bound to the
                                        // chosen placement.
                                        AdMediationManager.getInstance().init(MailNewsSettingsGeneral.this, new AdPlacementInitListener(MailNewsSettingsGeneral.this, adPlacement), true, null);
                                    }
                            ).show();
                }
        );
        // Bound to the main looper, so the delayed repeats of the counter update run on the UI
        // thread, where the row's subtitle may be changed.
        handler = new Handler(Looper.getMainLooper());
        gestureDetector = new GestureDetector(this, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public void onLongPress(MotionEvent e) {
                super.onLongPress(e);
                longPressed = true;
                // Counts the first launch and starts the 200 ms repeat chain.
                updateAccountItem();
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                // A tap is counted only once the detector rules out a double tap, and it adds
                // exactly one launch.
                PreferencesTools.incrementALLServiceBannerLaunches(MailNewsSettingsGeneral.this, AppUtils.getBannerKey(MailNewsSettingsGeneral.this));
                bannersEntranceItem.setSub(AppUtils.getBannerLaunchesText(MailNewsSettingsGeneral.this));
                return true;
            }

            @Override
            public boolean onDown(MotionEvent e) {
                // Returning true makes the detector report ACTION_DOWN as handled; the row's touch
                // listener then calls performClick for it.
                return true;
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops any running host-change cleanup so its main-thread callback cannot reach a
        // destroyed screen.
        disposables7.dispose();
    }

    // repeats every 200 ms while the long press lasts
    private void updateAccountItem() {
        PreferencesTools.incrementALLServiceBannerLaunches(this, AppUtils.getBannerKey(this));
        bannersEntranceItem.setSub(AppUtils.getBannerLaunchesText(this));

        // The flag is read when the post runs, not when it is queued, so lifting the finger stops
        // the chain without another increment; holding for one second after the long press fires
        // adds about six launches.
        handler.postDelayed(() -> {
            if (longPressed) {
                updateAccountItem();
            }
        }, 200);
    }

    /**
     * Called from the counter row's touch listener on ACTION_UP or ACTION_CANCEL.
     */
    private void resetLongPressed() {
        longPressed = false;
    }

    @Override
    protected void initAdSettings() {
        super.initAdSettings();
    }

    @Override
    protected void onSettingsLoaded(List<SettingsActivityModel> mSettingsActivityModel) {
        super.onSettingsLoaded(mSettingsActivityModel);

        SettingsItem sendHttpLogItem = (SettingsItem) findViewById(ViewIds.send_http_log);
        // The service is captured by the click listener below, so the setting is checked again at
        // tap time and not only at load time.
        SharedPreferencesService sp = ((MailNewsApplication) getApplication()).getComponent().getPreferencesService();
        // Shown only when HTTP logging was enabled at load; this row is not part of the staff-only
        // gate below.
        sendHttpLogItem.setVisibility(sp.isHttpLogEnabled()? View.VISIBLE: View.GONE);
        sendHttpLogItem.setOnClickListener(v -> {
                    if (sp.isHttpLogEnabled()) {
                        Toast.makeText(MailNewsSettingsGeneral.this, "Спасибо. Лог отправляется", android.widget.Toast.LENGTH_SHORT).show();
                        HttpLogService.enqueueForceSend(MailNewsSettingsGeneral.this);
                    }
                }
        );

        SettingsItem changeHostItem = (SettingsItem) findViewById(ViewIds.settings_host);
        SettingsItem targetSlotId = (SettingsItem) findViewById(ViewIds.settings_target_slot);
        // The stored slot is written as the subtitle before visibility is decided, so the text is
        // current whenever the row is shown.
        targetSlotId.setSub(PreferencesTools.getMyTargetSlot(this));
        bannersEntranceItem = (SettingsItem) findViewById(ViewIds.settings_banners_entrance);
        // isLoggedIn is checked first, so getLogin is only called for a logged-in user; every
        // other user falls to the else branch, which hides all staff rows.
        if (sp.isDebugMode() || (LoginUtils.isLoggedIn(this) && LoginUtils.getLogin(this).contains("internal.example"))) {
            targetSlotId.setVisibility(View.VISIBLE);
            targetSlotId.setOnClickListener(
                    view -> {
                        new AlertDialog.Builder(MailNewsSettingsGeneral.this)
                                .setItems(MessageReceiver.alert_mytarget_slots_names, (dialog, which) -> {
                                            // The names array gives the labels and the values
                                            // array at the same index gives the stored slot, so
                                            // both arrays must keep the same length and order.
                                            PreferencesTools.setMyTargetSlot(MailNewsSettingsGeneral.this, getResources().getStringArray(MessageReceiver.alert_mytarget_slots_values)[which]);
                                            // Marks the slot as chosen by hand.
                                            PreferencesTools.setMyTargetSlotOverrided(MailNewsSettingsGeneral.this, true);
                                            // Re-runs ad mediation initialisation in an async
                                            // task, with a callback that calls
                                            // RegionNavigator.init for this screen.
                                            AdMediationInitService.initInAsyncTask(() -> RegionNavigator.init((Context) MailNewsSettingsGeneral.this));
                                        }
                                )
                                .show();
                    }
            );

            changeHostItem.setVisibility(View.VISIBLE);

            AppComponent appComponent = ((MailNewsApplication) getApplication()).getComponent();
            changeHostItem.setOnClickListener(
                    view -> {
                        SetHostDialog alertSetHost = SetHostDialog.newInstance();
                        // Runs only after the dialog reports a changed host.
                        alertSetHost.setOnHostChanged(() -> {
                            // The callable clears rubrics, reloads app preferences, then clears
                            // news, articles, feeds, tags and comments, and returns true. The
                            // chain is given the io scheduler and then the Android main-thread
                            // scheduler. On success an indefinite Snackbar is shown; on failure
                            // the error is only printed.
                            disposables7.add(io.reactivex.d_2.b(() -> {
                                        final DatabaseService databaseService = appComponent.getDatabaseService();
                                        databaseService.clearRubrics();
                                        AppPreferences.getInstance().reload();
                                        DatabaseManagerBase.getInstance().clearNews();

                                        databaseService.clearArticles();
                                        databaseService.clearFeeds();
                                        databaseService.clearTags();
                                        DatabaseManagerBase.getInstance().clearComments();

                                        return true;
                                    }
                            ).b(io.reactivex.schedulers.Schedulers.io()).a(io.reactivex.schedulers.Schedulers.io()).a(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).a(result -> {
                                            // LENGTH_INDEFINITE keeps the notice up until it is
                                            // dismissed or replaced.
                                            Snackbar.make(findViewById(ViewIds.coordinatorLayout), StringIds.debug_changed_host, Snackbar.LENGTH_INDEFINITE).show();
                                        },
                                            f -> {
                                                f.printStackTrace();
                                            }
                                    )
                            );
                        });
                        // Tagged with the dialog's simple class name.
                        alertSetHost.show(getSupportFragmentManager(), SetHostDialog.class.getSimpleName());
                    }
            );

            debugApiItem.setVisibility(View.VISIBLE);
            // The listener is removed before setChecked so that restoring the saved state does not
            // call setDebugApiEnabled. It is attached again afterwards.
            debugApiItem.setOnCheckedChangeListener(null);
            // Reads the first model only; the loaded list must hold at least one model, or get(0)
            // throws.
            debugApiItem.setChecked(mSettingsActivityModel.get(0).getDebugApiEnablingStatus());
            debugApiItem.setOnCheckedChangeListener((buttonView, isChecked) -> {
                                setDebugApiEnabled(isChecked);
                            }
            );

            bannersEntranceItem.setVisibility(View.VISIBLE);
            bannersEntranceItem.setSub(AppUtils.getBannerLaunchesText(this));

            bannersEntranceItem.setClickable(true);
            bannersEntranceItem.setOnTouchListener((view, motionEvent) -> {
                        // Every event on the row is fed to the detector, which is what makes taps
                        // and long presses count.
                        boolean result = gestureDetector.onTouchEvent(motionEvent);

                        if (result) {
                            // Runs for each event the detector reports as handled, including
                            // ACTION_DOWN through onDown.
                            bannersEntranceItem.performClick();
                        }

                        // Ends the long-press repeat chain.
                        if (motionEvent.getAction() == MotionEvent.ACTION_UP || motionEvent.getAction() == MotionEvent.ACTION_CANCEL) {
                            resetLongPressed();
                        }

                        // Returning false leaves the row's own touch handling in place.
                        return false;
                    }
            );


            adFbPlacementItem.setVisibility(View.VISIBLE);

        } else {
            // sendHttpLogItem is not touched here; its visibility is set separately above.
            changeHostItem.setVisibility(View.GONE);
            bannersEntranceItem.setVisibility(View.GONE);
            debugApiItem.setVisibility(View.GONE);
            targetSlotId.setVisibility(View.GONE);
            adFbPlacementItem.setVisibility(View.GONE);
        }
    }
}
