/*
 * Shows FontSettingsDialog, built on an ActionBar, in a FragmentActivity after the SettingsManager
 * singleton is initialized. The slider change is sent straight to onProgressChanged as a user
 * drag, and the window must take the new brightness. Cancelling the dialog must store that level
 * under "screen_brightness" and turn the brightness setting on.
 */
package ru.pelraro.contentapps.engine.dialogs;

import static org.junit.Assert.assertEquals;

import android.os.Looper;
import android.widget.SeekBar;

import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import ru.pelraro.contentapps.engine.ViewIds;
import ru.pelraro.contentapps.engine.managers.SettingsManager;
import ru.pelraro.contentapps.engine.widgets.ActionBar;

/** The font/brightness popup: a drag on the slider sets the window brightness, closing stores it. */
@RunWith(RobolectricTestRunner.class)
public class FontSettingsDialogTest {

    @Test
    public void sliderDragChangesWindowBrightnessAndCancelStoresIt() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        SettingsManager.getInstance().init(activity);
        FontSettingsDialog popup = new FontSettingsDialog(new ActionBar(activity, null));
        popup.show(activity.getSupportFragmentManager(), "font");
        Shadows.shadowOf(Looper.getMainLooper()).idle();

        SeekBar slider = popup.getView().findViewById(ViewIds.bright_progressbar);
        // fromUser is true, as for a real drag.
        popup.onProgressChanged(slider, 100, true);
        // Slider progress 100 gives level 120, which the window takes as a fraction of 255, about
        // 0.47.
        assertEquals(120 / 255f, activity.getWindow().getAttributes().screenBrightness, 0.001f);

        popup.getDialog().cancel();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        // -1 shows a missing key, so the store on cancel is what puts 120 there.
        assertEquals(120, SettingsManager.getPrefs().getInt("screen_brightness", -1));
        assertEquals(true, SettingsManager.getInstance().isBrightnessEnabled());
    }
}
