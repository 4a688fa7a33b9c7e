/*
 * Launches SmsDialogsFragment as an activity declared in the manifest, with no SMS history. It
 * checks that the list has an adapter with no rows, that the history_clear menu item is hidden and
 * that the saved state stores the list position 0.
 */
package ru.pelraro.libverify.notifications;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenu;

import ru.pelraro.libverify.R;

@RunWith(RobolectricTestRunner.class)
public class SmsDialogsFragmentTest {

    @Test
    public void emptyHistoryShowsAnEmptyListWithoutTheClearItemAndSavesThePosition() throws Exception {
        Intent intent = new Intent().setComponent(new ComponentName(RuntimeEnvironment.getApplication(),
                SmsDialogsFragment.class));
        // declared in the manifest
        RuntimeEnvironment.getApplication().getPackageManager().getActivityInfo(intent.getComponent(), 0);
        SmsDialogsFragment activity = Robolectric.buildActivity(SmsDialogsFragment.class, intent).setup().get();

        ListView list = SmsDialogsFragment.getListView(activity);
        assertNotNull(list.getAdapter());
        assertEquals(0, list.getAdapter().getCount());
        // RoboMenu is a fake menu that onCreateOptionsMenu can inflate into without a real action
        // bar.
        Menu menu = new RoboMenu(activity);
        activity.onCreateOptionsMenu(menu);
        assertFalse(menu.findItem(R.id.history_clear).isVisible());

        Bundle state = new Bundle();
        activity.onSaveInstanceState(state);
        // The default of -1 tells a missing key apart from a saved position of 0.
        assertEquals(0, state.getInt("list_position", -1));
    }
}
