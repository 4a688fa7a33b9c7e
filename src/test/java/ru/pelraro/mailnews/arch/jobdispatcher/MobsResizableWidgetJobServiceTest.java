/*
 * Starts the widget job service with an execute intent carrying a widget type and the widget ids 5
 * and 6. It then checks, through the platform JobScheduler, that a job with id 1001 is pending for
 * AppWidgetsJobIntentService and that the service stopped itself.
 */
package ru.pelraro.mailnews.arch.jobdispatcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.Intent;

import com.firebase.jobdispatcher.JobService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;

import ru.pelraro.mailnews.arch.MailNewsApplicationTest;
import ru.pelraro.mailnews.arch.models.AppWidgetType;

/** The widget update job hands the widgets to the update service's job queue and ends. */
@RunWith(RobolectricTestRunner.class)
@Config(application = ru.pelraro.mailnews.MailApp.class)
public class MobsResizableWidgetJobServiceTest {

    @Test
    public void executeEnqueuesTheWidgetUpdateAndStops() {
        Application app = RuntimeEnvironment.getApplication();
        ServiceController<MobsResizableWidgetJobService> controller = Robolectric.buildService(
                MobsResizableWidgetJobService.class, new Intent(JobService.ACTION_EXECUTE)
                        .putExtra("ru.pelraro.mailnews.extras.WIDGET_TYPE", AppWidgetType.SMALL.getName())
                        .putExtra("ru.pelraro.mailnews.extras.WIDGET_IDS", new int[]{5, 6}));
        // create must run before startCommand so the service instance exists; startCommand then
        // delivers the intent with flags 0 and start id 1.
        controller.create().startCommand(0, 1);

        // A null result here means nothing was enqueued under job id 1001.
        JobInfo job = app.getSystemService(JobScheduler.class).getPendingJob(1001);
        assertNotNull(job);
        assertEquals(AppWidgetsJobIntentService.class.getName(), job.getService().getClassName());
        // isStoppedBySelf is true only when the service called stopSelf, so the job ends right
        // after handing the widgets off.
        assertTrue(shadowOf(controller.get()).isStoppedBySelf());
    }
}
