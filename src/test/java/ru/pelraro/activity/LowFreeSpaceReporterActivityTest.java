/*
 * Opens the low free space notice and checks that its OK button is shown and that clicking it
 * finishes the activity.
 */
package ru.pelraro.activity;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.ComponentName;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import ru.pelraro.mailnews.R;

@RunWith(RobolectricTestRunner.class)
public class LowFreeSpaceReporterActivityTest {

    @Test
    public void showsTheNoticeAndOkClosesIt() throws Exception {
        Intent intent = new Intent().setComponent(new ComponentName(RuntimeEnvironment.getApplication(),
                LowFreeSpaceReporterActivity.class));
        // declared in the manifest
        RuntimeEnvironment.getApplication().getPackageManager().getActivityInfo(intent.getComponent(), 0);
        // setup() takes the activity to resumed, so isShown() sees the button in an attached,
        // visible hierarchy.
        ActivityController<LowFreeSpaceReporterActivity> controller =
                Robolectric.buildActivity(LowFreeSpaceReporterActivity.class, intent).setup();
        LowFreeSpaceReporterActivity activity = controller.get();
        assertFalse(activity.isFinishing());
        assertTrue(activity.findViewById(R.id.btn_ok).isShown());

        activity.findViewById(R.id.btn_ok).performClick();
        // isFinishing() turns true as soon as finish() is called, without driving the lifecycle
        // any further.
        assertTrue(activity.isFinishing());
    }
}
