/*
 * Forwards app analytics to the MyTracker SDK. initialize stores the Application and, when the
 * config allows, starts the tracker with the configured id, so it must run before trackScreen or
 * trackCustom, which read the stored context's package name. Screen and custom events get the
 * config prefix and a "pkg" parameter, and login and logout are reported as screen events. The
 * mini-app methods build one MiniAppEventBuilder event per call and pass it to trackMiniAppEvent.
 * restoreState writes a user id from a result bundle into the tracker's shared params, and the
 * toggle, modal and menu hooks do nothing.
 */
package analytics6

import android.app.Application
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import com.my.tracker.MyTracker
import com.my.tracker.miniapps.MiniAppEventBuilder
import com.vk.dto.common.id.UserId
import app.core.AppContext
import io.reactivex.schedulers.Schedulers
import jr.q_2
import oauth.OAuthResultCallable
import app.sdk.AnalyticsTracker
import app.auth.login3.TaskRunnable
import wr.m_2
import java.util.concurrent.Callable

internal class MyTrackerAnalytics(private val config: AnalyticsConfig) : AnalyticsTracker {

    /**
     * Set only by initialize; a trackScreen or trackCustom call made before it throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var context: Application

    override fun initialize(app: Application) {
        if (config.shouldInitialize) {
            // trackerId must be non-null whenever shouldInitialize is true, or the !! throws
            // NullPointerException.
            MyTracker.initTracker(config.trackerId!!, app)
        }
        context = app
        // context is assigned first because trackCustom reads it, and this event also gets the
        // prefix and the pkg parameter.
        trackCustom("initialize", mutableMapOf("device_id" to AppContext.INSTANCE.userId))
    }

    override fun logError(t: Throwable) {
        Log.e("MyTrackerLog", t.message.toString(), t)
        // Error reporting is behind a feature flag; when it is on, the throwable goes to
        // TaskRunnable on the main thread through a Handler bound to the main Looper.
        if (AppContext.config.features.errorReporting)
            Handler(Looper.getMainLooper()).post(TaskRunnable(t))
    }

    override fun restoreState(resultBundle: Bundle) {
        (resultBundle.get("USER_ID") as? UserId)?.let {
            // An id whose value is 0 is skipped, so neither customUserIds nor vkId is touched for
            // it.
            if (it.value != 0L) {
                val userIdStr = it.toString()
                val params = MyTracker.getTrackerParams()
                // Adds the id to the existing custom ids without duplicates.
                params.customUserIds = (params.customUserIds?.let { ids -> linkedSetOf(*ids).plus(userIdStr).toTypedArray() } ?: arrayOf(userIdStr))
                // vkId holds only the latest id, while customUserIds keeps every earlier one.
                params.vkId = userIdStr
            }
        }
    }

    override fun getInstallId(context: Context?): q_2<String> = m_2<String>(OAuthResultCallable(context, 2) as Callable<String>)
        .q(Schedulers.io())

    override fun onUserChanged(userId: UserId) {
        // A user change is reported as a screen view, so with prefix "app_" the event is named
        // "app_Login".
        trackScreen("Login")
    }

    override fun onLogout(oldUserId: UserId?) {
        trackScreen("Registration")
    }

    override fun trackScreen(screenName: String?) {
        // A null screenName is concatenated as the text null, so prefix "p_" gives "p_null".
        val eventName = config.eventsNamePrefix + screenName
        val params = mutableMapOf<String, String>()
        params["pkg"] = context.packageName
        MyTracker.trackEvent(eventName, params)
    }

    override fun trackCustom(name: String, params: MutableMap<String, String>) {
        val newEventName = config.eventsNamePrefix + name
        // The caller's map is changed in place: pkg is added, replacing any pkg value it already
        // held.
        params["pkg"] = context.packageName
        MyTracker.trackEvent(newEventName, params)
    }

    override fun trackNotificationsChanged(isEnabled: Boolean, notificationAction: Int) {
    }

    override fun trackSettingToggle(isEnabled: Boolean, settingNameResId: Long, setting: AnalyticsTracker.SettingToggle?) {
    }

    override fun trackModalEvent(isEnabled: Boolean, modalEvent: AnalyticsTracker.ModalEvent?) {
    }

    override fun trackMenuItem(isVisible: Boolean, itemId: Int, actionMenuClick: AnalyticsTracker.MenuItem2?) {
    }

    override fun trackRecommendationModal(userId: Long, click: AnalyticsTracker.ModalButton) {
    }

    override fun trackUserAction(timestamp: Long, userId: UserId, action: String?) {
        // Timestamp and user id go to the builder as decimal strings, for example 1000 and 42;
        // action is set as the custom user id only when it is non-null.
        MiniAppEventBuilder.newEventBuilder(timestamp.toString(), userId.value.toString()).registrationEvent().let { if (action != null) it.withCustomUserId(action) else it }
            .let {
                MyTracker.trackMiniAppEvent(it.build())
            }
    }

    override fun trackEvent(timestamp: Long, userId: UserId, customUserId: String?, eventName: String?, eventParams: Map<String, String>?) {
        // Each optional argument is applied only when non-null, so absent values leave the builder
        // unchanged.
        MiniAppEventBuilder.newEventBuilder(timestamp.toString(), userId.value.toString()).customEvent(eventName).let { if (customUserId != null) it.withCustomUserId(customUserId) else it }
            .let { if (eventParams != null) it.withEventParams(eventParams) else it }
            .let {
                MyTracker.trackMiniAppEvent(it.build())
            }
    }

    override fun trackOpen(timestamp: Long, userId: UserId, queryParams: String) {
        MiniAppEventBuilder.newEventBuilder(timestamp.toString(), userId.value.toString()).openEvent(queryParams).let {
            MyTracker.trackMiniAppEvent(it.build())
        }
    }

    override fun trackClose(timestamp: Long, userId: UserId, params: String?) {
        MiniAppEventBuilder.newEventBuilder(timestamp.toString(), userId.toString()).loginEvent().let { if (params != null) it.withCustomUserId(params) else it }
            .let {
                MyTracker.trackMiniAppEvent(it.build())
            }
    }

    override fun trackView(timestamp: Long, userId: UserId) {
        MiniAppEventBuilder.newEventBuilder(timestamp.toString(), userId.value.toString()).closeEvent().let {
            MyTracker.trackMiniAppEvent(it.build())
        }
    }
}
