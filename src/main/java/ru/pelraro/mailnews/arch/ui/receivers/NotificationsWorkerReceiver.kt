/*
 * Handles two notification broadcast actions that carry an article ID extra. One marks the stored
 * article as a favorite, and the other passes a dismissed notification's ID to a
 * NotificationActionHandler. Any other action, or a null intent, is ignored.
 */
package ru.pelraro.mailnews.arch.ui.receivers

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import ru.pelraro.contentapps.engine.managers.db.DatabaseManagerBase
import ru.pelraro.contentapps.engine.utils.UtilsBase
import ru.pelraro.mailnews.arch.notifications.ContextSource
import ru.pelraro.mailnews.arch.notifications.NotificationActionHandler
import ru.pelraro.mailnews.arch.helpers.NotificationHelper

class NotificationsWorkerReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent?) {
        when (intent?.action) {
            "ru.pelraro.mailnews.notification.ACTION_ADD_TO_FAVORITE" -> {
                val articleId = intent!!.getLongExtra("ru.pelraro.mailnews.extra.ID", -1)
                // A missing extra defaults to -1 and is rejected here, but ID 0 still passes.
                if (0 > articleId) {
                    return
                }
                // If no stored article matches the ID, nothing is marked.
                DatabaseManagerBase.getInstance().getArticle(articleId)?.let { article ->
                    UtilsBase.setFavorite(context, article, true)
                }
            }
            "ru.pelraro.mailnews.notification.ACTION_NOTIFICATION_DESTROYED" -> {
                val articleId = intent!!.getLongExtra("ru.pelraro.mailnews.extra.ID", -1)
                // Unlike the favorite branch, this check skips ID 0.
                if (0 < articleId) {
                    NotificationActionHandler.of(
                            NotificationHelper(context),
                            object : ContextSource {
                                override fun getContext(): Context {
                                    // Throws a NullPointerException when called if onReceive got a
                                    // null context.
                                    return context!!
                                }
                            })
                            .onDestroyed(articleId)
                }
            }
        }
    }
}
