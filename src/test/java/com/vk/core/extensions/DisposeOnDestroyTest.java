/*
 * Checks that the lifecycle observer built for a CompositeDisposable disposes it when the activity
 * is destroyed, and not at any earlier lifecycle step.
 */
package com.vk.core.extensions;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.appcompat.app.AppCompatActivity;

import io.reactivex.disposables.CompositeDisposable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** A subscription tied to a screen's lifecycle: disposed when the screen is destroyed. */
@RunWith(RobolectricTestRunner.class)
public class DisposeOnDestroyTest {

    @Test
    public void destroyingTheScreenDisposesTheSubscription() {
        ActivityController<AppCompatActivity> screen = Robolectric.buildActivity(AppCompatActivity.class).setup();
        CompositeDisposable subscription = new CompositeDisposable();
        screen.get().getLifecycle().addObserver(new RxExtKt$disposeOnDestroy$1(subscription));
        // Pausing and stopping first shows that neither ON_PAUSE nor ON_STOP triggers the
        // disposal; only destroy() does.
        screen.pause().stop();
        assertFalse(subscription.isDisposed());
        screen.destroy();
        assertTrue(subscription.isDisposed());
    }
}
