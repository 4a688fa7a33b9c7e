/*
 * Hosts a full-screen activity whose behaviour is supplied by an ActivityEngine. The engine is
 * handed over through the static pendingEngine, taken once in onCreate and cleared so it is never
 * reused. Each lifecycle callback calls super first and then forwards to the engine, if one is
 * present.
 */
package com.my.target.common;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.FrameLayout;

public class MyTargetActivity extends Activity {

    /**
     * Must be set before the activity starts; onCreate takes it and sets it back to null.
     */
    public static ActivityEngine pendingEngine;
    public FrameLayout container;
    public ActivityEngine engine;

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();

        if (engine != null) {
            engine.attachToWindow(this);
        }
    }

    @Override
    public void onBackPressed() {
        // The engine returning true lets the default back behaviour run; false means the engine
        // consumed the press.
        if (engine == null || engine.handleBackPressed()) {
            super.onBackPressed();
        }
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final Intent intent = getIntent();
        engine = pendingEngine;
        pendingEngine = null;

        // Without an engine or an intent there is nothing to show, so the activity closes at once.
        if (engine == null || intent == null) {
            finish();
            return;
        }

        container = new FrameLayout(this);
        // The engine fills the container before it becomes the content view.
        engine.setup(this, intent, container);

        setContentView(container);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        if (engine != null) {
            // Called after super.onDestroy, so the engine is released last.
            engine.destroy();
        }
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        // A true result from the engine marks the item as handled; otherwise the default handling
        // runs.
        if ((engine != null) && engine.handleOptionsItem(item)) {
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
        super.onPause();
        if (engine != null) {
            engine.pause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (engine != null) {
            engine.resume();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (engine != null) {
            engine.start();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (engine != null) {
            engine.stop();
        }
    }

    /**
     * Interface allow to handle MyTargetActivity lifecycle by external engine
     */
    public interface ActivityEngine {
        void attachToWindow(MyTargetActivity activity);

        void setup(final MyTargetActivity activity, final Intent intent, final FrameLayout layout);

        boolean handleOptionsItem(final MenuItem item);

        boolean handleBackPressed();

        void pause();

        void resume();

        void start();

        void stop();

        void destroy();
    }
}
