/*
 * Takes the lock screen away, then closes itself once it is gone. onCreate adds the
 * dismiss-keyguard window flag and starts a handler message that checks the keyguard every 100 ms.
 * The activity finishes as soon as input is no longer restricted. onDestroy empties the handler
 * queue, which ends the loop.
 */
package ru.pelraro.activity;

import android.app.KeyguardManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.WindowManager;

import com.google.firebase.perf.metrics.AppStartTrace;

import ru.pelraro.contentapps.engine.activity.BaseActivity;

/**
 * Снимает экран блокировки (keyguard)
 */
public class HideKeyguardActivity
        extends BaseActivity {

    /**
     * Assigned in onCreate before the first check is queued, because handleMessage dereferences it
     * on every pass.
     */
    KeyguardManager keyguardManager;
    /**
     * Bound to the thread that builds the activity. Each message either finishes the activity or
     * re-queues itself 100 ms later, so the loop runs until the keyguard lifts or onDestroy clears
     * the queue.
     */
    Handler keyguardHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if( !keyguardManager.inKeyguardRestrictedInputMode()) {
                finish();
            } else {
                sendEmptyMessageDelayed(0, 100);
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        AppStartTrace.setLauncherActivityOnCreateTime("ru.pelraro.activity.HideKeyguardActivity");
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD);

        keyguardManager = (KeyguardManager) getSystemService(KEYGUARD_SERVICE);
        keyguardHandler.sendEmptyMessage(0);
    }

    @Override
    protected void onResume() {
        AppStartTrace.setLauncherActivityOnResumeTime("ru.pelraro.activity.HideKeyguardActivity");
        super.onResume();
    }

    @Override
    protected void onStart() {
        AppStartTrace.setLauncherActivityOnStartTime("ru.pelraro.activity.HideKeyguardActivity");
        super.onStart();
    }

    @Override
    protected void onDestroy() {
        // Drops any pending re-check so the loop stops with the activity.
        keyguardHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
