/*
 * Forwards a scheduled widget job to AppWidgetsJobIntentService.enqueueWidgetUpdate, passing on
 * the widget type and ids from its extras.
 */
package ru.pelraro.mailnews.arch.jobdispatcher

import com.firebase.jobdispatcher.JobParameters
import com.firebase.jobdispatcher.JobService

class MobsResizableWidgetJobService : JobService() {

    override fun a(job: JobParameters): Boolean {
        // Missing extras, type or ids return false without enqueuing, and after enqueuing the
        // method also returns false.
        val args = job.extras ?: return false
        val type = args.getString("ru.pelraro.mailnews.extras.WIDGET_TYPE") ?: return false
        val ids = args.getIntArray("ru.pelraro.mailnews.extras.WIDGET_IDS") ?: return false

        AppWidgetsJobIntentService.enqueueWidgetUpdate(this, type, ids)
        return false
    }

    override fun b(job: JobParameters): Boolean {
        return false
    }
}
