/*
 * Builds a FontSelector in a bare activity after the SettingsManager singleton is initialized with
 * that activity. A ProgressHolder.Callback is registered that records the size it is told, and the
 * bigLetter view is clicked; the callback must then have been told 2.
 */
package ru.pelraro.contentapps.engine.ctrl;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import ru.pelraro.contentapps.engine.AppResources;
import ru.pelraro.contentapps.engine.managers.SettingsManager;
import ru.pelraro.mailnews.arch.deprecated.ProgressHolder;

/** The font size choice: a tap on a size tells the observer that size. */
@RunWith(RobolectricTestRunner.class)
public class FontSelectorTest {

    @Test
    public void theObserverIsToldTheSizeTapped() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        SettingsManager.getInstance().init(activity);
        FontSelector selector = new FontSelector(activity);
        // -1 tells an uncalled observer apart from a real size; the one-element array lets the
        // anonymous class write the value.
        int[] told = {-1};
        selector.setFontChangeObserver(new ProgressHolder.Callback() {
            @Override
            public void onFontChanged(View view, int fontSize) {
                told[0] = fontSize;
            }
        });
        selector.findViewById(AppResources.Keys.bigLetter).performClick();
        // A tap on the big letter reports size 2.
        assertEquals(2, told[0]);
    }
}
