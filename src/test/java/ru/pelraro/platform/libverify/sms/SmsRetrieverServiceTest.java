/*
 * Checks that an SMS retriever result given to the default SmsServiceFunctions is queued as
 * JobScheduler work for SmsRetrieverService, and that the service then consumes it. The test first
 * reads the service's manifest entry. It then enqueues a work intent and inspects the pending job.
 * Finally it runs onHandleWork on a Robolectric-built service and checks that the static
 * pendingResult ends up cleared.
 */
package ru.pelraro.platform.libverify.sms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ServiceInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.sms.SmsServiceFunctions;

@RunWith(RobolectricTestRunner.class)
public class SmsRetrieverServiceTest {

    @Test
    public void retrieverResultIsQueuedAsJobWorkForTheDeclaredService() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ServiceInfo declared = app.getPackageManager().getServiceInfo(new ComponentName(app, SmsRetrieverService.class), 0);
        // The job scheduler only binds a service protected by BIND_JOB_SERVICE, so the manifest
        // entry is checked before any work is queued.
        assertEquals("android.permission.BIND_JOB_SERVICE", declared.permission);

        Intent work = new Intent().putExtra("status", 0);
        SmsServiceFunctions.lookupDefault.enqueueWork(app, work);

        JobScheduler scheduler = (JobScheduler) app.getSystemService(Context.JOB_SCHEDULER_SERVICE);
        // Exactly one pending job is expected here; get(0) throws if enqueueWork scheduled
        // nothing.
        JobInfo job = scheduler.getAllPendingJobs().get(0);
        assertEquals(SmsRetrieverService.class.getName(), job.getService().getClassName());
        // The job id must match the library's integer resource.
        assertEquals(app.getResources().getInteger(ru.pelraro.libverify.R.integer.libverify_sms_retriever_job_id), job.getId());

        SmsRetrieverService service = Robolectric.buildService(SmsRetrieverService.class).create().get();
        service.onHandleWork(work);
        // Handling the work must leave the static pendingResult null.
        assertNull(SmsRetrieverService.pendingResult);
    }
}
