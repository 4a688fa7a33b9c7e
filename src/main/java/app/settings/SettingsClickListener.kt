/*
 * Handles taps on settings rows, and the integer passed at construction picks the action.
 * Depending on that code, a tap navigates back or to other screens, or logs an analytics click and
 * starts VK ID or Mail sign-in. Other codes compose a feedback email for installed mail apps, show
 * a logout confirmation, or open a theme picker. Services and delegates are read from the fragment
 * at click time. Cases that call requireActivity or requireContext throw IllegalStateException if
 * the fragment is detached.
 */
package app.settings

import android.app.AlertDialog
import android.content.ComponentName
import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.core.content.FileProvider

import analytics2.ActionType as EventType
import analytics2.ScreenType as Screen
import analytics2.ElementType as Target
import app.auth.VkSdkCore
import news.util.DialogButtonClickListener
import news.ui.BaseFragmentNavigator
import mail.auth.MailAuthManager
import app.picker.ThemeChoiceListener
import belbenor.BelbeNorFragment
import fastlogin.AuthSheet
import app.theme.ThemeRepository
import app.rubrics.datasource.CacheFactory
import news.util.AppInfo
import app.widget5.WidgetHolder
import ru.pelraro.mailnews.R
import ru.pelraro.mailnews.ui.settings.AlvoTecSettingsActivity
import ru.pelraro.search.searchwidget.ui.settings.SettingsActivity

/**
 * mClickListener is a case code, not a listener: 0 to 9 pick specific rows, and any other value
 * falls through to the theme picker.
 */
class SettingsClickListener(fragment: SettingsFragment, private val mClickListener: Int) :
    View.OnClickListener {
    private val mFragment: SettingsFragment = fragment

    override fun onClick(v: View) {
        when (mClickListener) {
            0 -> mFragment.settingsService.popBackStack()

            1 -> BaseFragmentNavigator.replaceFragment(mFragment.settingsService, BelbeNorFragment(), null, true, 0, null)
            2 -> {
                val analytics = mFragment.rubricsRepository
                // Logs the click with auth_type vk_id and the gaidProvider value before any
                // sign-in step runs.
                analytics.log(
                    EventType.CLICK.eventName(),
                    Screen.SETTINGS.toParam(),
                    Target.AUTHORIZATION.toParam(),
                    "auth_type" to "vk_id",
                    "gaid" to analytics.gaidProvider.getGaid()
                )
                // The AuthListener is registered with VkSdkCore before the sheet is shown under
                // the fragment-manager tag vkid.
                VkSdkCore.addCallback(AuthListener(mFragment))
                AuthSheet.Builder().show(mFragment.parentFragmentManager, "vkid")
            }
            3 -> {
                val analytics = mFragment.rubricsRepository
                analytics.log(
                    EventType.CLICK.eventName(),
                    Screen.SETTINGS.toParam(),
                    Target.AUTHORIZATION.toParam(),
                    "auth_type" to "mail_id",
                    "gaid" to analytics.gaidProvider.getGaid()
                )
                // The cast throws ClassCastException unless the auth delegate's value is a
                // MailAuthManager.
                val authManager = mFragment.authServiceDelegate.value as MailAuthManager
                val activity = mFragment.requireActivity()
                val onUserInfo = SettingsFragment.GetUserInfoDelegate(mFragment)
                val onException = SettingsFragment.LoginErrorHandler(mFragment)
                // Both handlers are attached to the auth manager before the sign-in call below,
                // which receives the activity and prompt_force set to "1".
                authManager.onUserInfo = onUserInfo
                authManager.onError = onException
                ru.pelraro.auth.sdk.c_2.a().f(activity, mapOf("prompt_force" to "1"))
            }
            // 4 is the region row (SettingsBinding.firstInfo) and 7 the about row (caption).
            // The navigator opens the city selection (with the denied-forever geo message).
            4 -> mFragment.settingsService.showPermissionDeniedDialog()
            5 -> {
                val feedback = mFragment.appInfoDelegate.value as AppInfo
                val activity = mFragment.requireActivity()
                val context = feedback.context
                val settings = feedback.buildInfo
                val email = context.getString(R.string.feedback_email)
                // Builds a pipe-separated subject; for osVersion 14, deviceName M and appVersion V
                // it reads App|Android 14|M|V.
                val subject = "App|" + "Android " + feedback.settings.osVersion + "|" +
                    feedback.settings.deviceName + "|" + feedback.settings.appVersion
                // The body starts with two blank lines and then holds a warning plus the OS,
                // device, app, notification, uid, push-token and stored-key lines, framed by =====
                // separators.
                val body = buildString {
                    append("\n\n").append("=====").append('\n')
                    append(context.getString(R.string.feedback_warning)).append('\n').append("=====").append('\n')
                    append(context.getString(R.string.feedback_os) + ": " + "Android " + feedback.settings.osVersion)
                        .append('\n')
                    append(context.getString(R.string.feedback_device) + ": " + feedback.settings.deviceName)
                        .append('\n')
                    append(context.getString(R.string.feedback_app) + ": " + feedback.settings.appVersion).append('\n')
                    append(
                        context.getString(R.string.feedback_notifications) + ": " +
                            if (settings.isEnabled()) {
                                context.getString(R.string.feedback_yes)
                            } else {
                                context.getString(R.string.feedback_no)
                            }
                    ).append('\n')
                    append(context.getString(R.string.feedback_uid) + ": " + settings.uid).append('\n')
                    append(context.getString(R.string.feedback_push_token) + ": " + settings.storage.getStringValue("push_token")).append('\n')
                    append(context.getString(R.string.feedback_android_id) + ": " + settings.storage.getStringValue(CacheFactory.keys[2])).append('\n')
                    append("=====")
                }
                // getUriForFile throws IllegalArgumentException unless the authority packageName +
                // .fileprovider matches a FileProvider configured to share cacheDir.
                val uri = FileProvider.getUriForFile(
                    activity,
                    activity.packageName + ".fileprovider",
                    feedback.cacheDir
                )
                // One send intent per installed mail app, offered in a chooser
                val sendToIntent = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"))
                sendToIntent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
                // Only apps that resolve a mailto SENDTO get an explicit ACTION_SEND intent,
                // carrying their component, the attachment and a read-permission grant; when none
                // resolve, takeIf yields null and nothing opens.
                val intents = activity.packageManager.queryIntentActivities(sendToIntent, 0).map { info ->
                    val intent = Intent(Intent.ACTION_SEND)
                    intent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
                    intent.type = "*/*"
                    val activityInfo = info.activityInfo
                    intent.component = ComponentName(activityInfo.packageName, activityInfo.name)
                    intent.putExtra(Intent.EXTRA_EMAIL, arrayOf(email))
                    intent.putExtra(Intent.EXTRA_SUBJECT, subject)
                    intent.putExtra(Intent.EXTRA_TEXT, body)
                    intent.putExtra(Intent.EXTRA_STREAM, uri)
                    intent
                }.takeIf { it.isNotEmpty() }
                if (intents != null) {
                    val list = intents.toMutableList()
                    // The last intent becomes the chooser's main target, and the rest go in as
                    // initial intents; with three mail apps, the chooser wraps the third and lists
                    // the first two ahead of it.
                    val chooser = Intent.createChooser(list.removeAt(list.lastIndex), null)
                    chooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, list.toTypedArray())
                    // Skips starting when nothing can handle the chooser, which avoids
                    // ActivityNotFoundException.
                    if (chooser.resolveActivity(activity.packageManager) != null) {
                        activity.startActivity(chooser)
                    }
                }
            }
            6 -> {
                val context = mFragment.requireContext()
                val onPositive = LogoutConfirmCallback(mFragment)
                val negativeText: Int? = R.string.logout_confirm_negative
                val onNegative = LogoutCancelCallback
                val resources = context.resources
                // The layout is inflated without a parent and used as the dialog's whole view, so
                // its own text views act as the message and the buttons.
                val view = LayoutInflater.from(context).inflate(R.layout.alert_dialog_custom_layout, null)
                val messageText = view.findViewById<TextView>(R.id.messageText)
                val positiveButton = view.findViewById<TextView>(R.id.positiveButton)
                val negativeButton = view.findViewById<TextView>(R.id.negativeButton)
                val dialog = AlertDialog.Builder(context).setView(view).setCancelable(true)
                    .setOnDismissListener(null).create()
                messageText.text = resources.getText(R.string.logout_confirm_message)
                positiveButton.text = resources.getText(R.string.logout_confirm_positive)
                // Each DialogButtonClickListener gets its callback, the dialog and an index: 0 for
                // the confirm button and 1 for the cancel button.
                positiveButton.setOnClickListener(DialogButtonClickListener(onPositive, dialog, 0))
                negativeText?.let {
                    negativeButton.text = resources.getText(it)
                    negativeButton.setOnClickListener(DialogButtonClickListener(onNegative, dialog, 1))
                }
                dialog.show()
            }
            7 -> mFragment.settingsService.openAbout()
            8 -> {
                mFragment.rubricsRepository.log(
                    EventType.CLICK.eventName(),
                    Screen.SETTINGS.toParam(),
                    Target.NOTIFICATION_WIDGET_SETTINGS.toParam()
                )
                val router = mFragment.settingsService
                // Starts the activity from the router's context with extra_is_from_notif_widget
                // set to false; when router.activity is null, the click only logs the event.
                val intent = Intent(router.context, AlvoTecSettingsActivity::class.java)
                intent.putExtra("extra_is_from_notif_widget", false)
                router.activity?.startActivity(intent)
            }
            9 -> {
                val context = mFragment.requireActivity()
                val initialized = WidgetHolder.isInitialized
                // Throws IllegalArgumentException before the settings screen is opened if
                // WidgetHolder is not initialized.
                require(initialized) { "init() must be called from Application.onCreate() before using the widget" }
                require(initialized) { "init() must be called from Application.onCreate() before using the widget" }
                context.startActivity(SettingsActivity.Companion.createIntent(context, "Settings", true))
            }
            else -> {
                // Any code outside 0 to 9 lands here; the picker opens only when
                // isDarkThemeEnabled() is true, and otherwise the click does nothing.
                val themeManager = mFragment.themeSettings
                val context = mFragment.requireContext()
                if (themeManager.isDarkThemeEnabled()) {
                    val themeRepository = themeManager.preferenceStore
                    val builder = androidx.appcompat.app.AlertDialog.Builder(context)
                    builder.setCancelable(true)
                    val titles = ThemeRepository.Theme.values()
                        .map { context.getString(it.titleRes) }
                        .toTypedArray()
                    // Preselects the current mode by ordinal, so the themeMode enum order must
                    // match ThemeRepository.Theme.values() for the right title to be checked.
                    val checkedItem = themeRepository.themeMode.ordinal
                    // ThemeChoiceListener receives the same preference store that the checked item
                    // was read from.
                    builder.setSingleChoiceItems(titles, checkedItem, ThemeChoiceListener(themeRepository))
                    builder.show()
                }
            }
        }
    }
}
