/*
 * Tests how MyTargetActivity hosts an engine that is handed over through the static pendingEngine
 * field before launch. On creation the activity takes that engine and clears the field. It then
 * lets the engine fill its container and forwards back presses and lifecycle steps to it. With no
 * engine pending, it finishes and never builds the container.
 */
package com.my.target.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.ComponentName;
import android.content.Intent;
import android.view.MenuItem;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class MyTargetActivityTest {

    private final List<String> calls = new ArrayList<>();

    private final MyTargetActivity.ActivityEngine engine = new MyTargetActivity.ActivityEngine() {
        public void attachToWindow(MyTargetActivity activity) { calls.add("attach"); }
        public void setup(MyTargetActivity activity, Intent intent, FrameLayout layout) {
            // Logs the intent's slot extra and adds one child, which the test then counts in the
            // container.
            calls.add("setup:" + intent.getStringExtra("slot"));
            layout.addView(new FrameLayout(activity));
        }
        public boolean handleOptionsItem(MenuItem item) { return false; }
        public boolean handleBackPressed() { calls.add("back"); return false; }
        public void pause() { calls.add("pause"); }
        public void resume() { calls.add("resume"); }
        public void start() { calls.add("start"); }
        public void stop() { calls.add("stop"); }
        public void destroy() { calls.add("destroy"); }
    };

    private Intent intent() {
        return new Intent().setComponent(new ComponentName(RuntimeEnvironment.getApplication(), MyTargetActivity.class))
                .putExtra("slot", "fullscreen");
    }

    @Test
    public void hostsThePendingEngineThroughItsLifecycle() {
        MyTargetActivity.pendingEngine = engine;
        ActivityController<MyTargetActivity> controller = Robolectric.buildActivity(MyTargetActivity.class, intent()).setup();
        MyTargetActivity activity = controller.get();
        // The handoff is one-shot: the field is emptied once the activity has taken the engine.
        assertNull(MyTargetActivity.pendingEngine);
        assertSame(engine, activity.engine);
        assertEquals(1, activity.container.getChildCount());

        activity.onBackPressed();
        controller.pause().stop().destroy();
        // attach entries are filtered out so the order check does not depend on when
        // attachToWindow is called.
        assertEquals(List.of("setup:fullscreen", "start", "resume", "back", "pause", "stop", "destroy"),
                calls.subList(0, calls.size()).stream().filter(c -> !c.equals("attach")).toList());
        // The engine returned false for back, and the activity is still expected not to be
        // finishing.
        assertTrue(!activity.isFinishing());
    }

    @Test
    public void finishesWhenNoEngineIsPending() {
        MyTargetActivity.pendingEngine = null;
        MyTargetActivity activity = Robolectric.buildActivity(MyTargetActivity.class, intent()).setup().get();
        assertTrue(activity.isFinishing());
        assertNull(activity.container);
    }
}
