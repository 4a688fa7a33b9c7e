/*
 * Bundles several unrelated result handlers into one Consumer. Each public constructor stores a
 * fixed tag plus four captured values in the shared owner, payload, value and secondary fields.
 * accept then casts those fields back according to the tag before it handles the emitted item.
 * Tags 0 and 3 take a Throwable and send it to analytics, the view or the silent auth router. Tag
 * 1 shows a profile, tag 2 forwards strings and a Uri, tag 4 shows a scope checkbox controller,
 * and any other tag handles an order result. Each branch reads the fields in the order its
 * constructor wrote them, so the slots must stay matched.
 */
package app.auth.callbacks

import android.app.Activity
import android.net.Uri
import androidx.appcompat.widget.u_2
import ads.bridge.OrderBridge
import accounts.AccountProfileType
import api.ApiException as ApiCallException
import app.auth.AuthMetaInfo
import app.auth.ListFieldAppender
import app.core2.AppUtils
import app.leaderboard.ApiApplication
import apps.OrderResult
import auth4.ProfileEntry
import auth4.VkUser
import autherrors.AbortException
import autherrors.AskPasswordException
import autherrors.AuthFlowException
import autherrors.CancelException
import autherrors.NoNetworkException
import app.init.ErrorDescriptor
import com.vk.auth.ui.password.askpassword.VkAskPasswordActivity
import com.vk.dto.common.id.UserId
import com.vk.superapp.browser.internal.data.GroupScopeType
import app.holder.ComponentHolder
import app.countries2.Country
import ru.pelraro.ctrl.LoadingDialog
import app.auth.session.ResultDispatcher
import fastlogin.ObservableAuthHandler
import fastlogin.SilentAuthRouter
import analytics4.Analytics
import events.AuthEvent
import analytics4.AnalyticsEvents.TrackingElement
import groups.GroupInfo
import handlers.RouterFailureCallback
import java.io.IOException
import observers.ResultObserver
import orderbox.OrderBoxFragment
import orderbox.OrderPostAction
import auth.askpassword.ResultBus
import auth.askpassword.SilentTokenAskPasswordData
import photo.access.BridgeMethod
import app.ui.settings.AccountsSettings
import reactive.Consumer
import ru.pelraro.mailnews.R
import ui.checkbox.CheckboxController
import classifieds.ClassifiedsView
import ui.checkbox.ContextHolder
import app.auth.profile.ProviderInfo
import kotlin.Pair
import app.phone.ErrorMapper

/**
 * One consumer for several callbacks; [tag] selects which one runs with the captured values.
 */
class TaggedCallback private constructor(
        private val tag: Int,
        private val owner: Any,
        private val payload: Any?,
        private val value: Any?,
        private val secondary: Any?) : Consumer<Any?> {

    /**
     * Tag 0. phoneWithoutCode is used only for analytics, and the full phone is used only for the
     * error route.
     */
    constructor(appRight: PhoneCountryPresenter, country: Country, phone: String, phoneWithoutCode: String)
            : this(0, appRight, country, phone, phoneWithoutCode)

    constructor(profileFragment: AccountsSettings, userId: UserId, exchangeToken: String, profileType: AccountProfileType)
            : this(1, profileFragment, userId, exchangeToken, profileType)

    /**
     * Tag 2 stores primaryText in payload and stores title and message in value and secondary.
     * accept reads them back as value, secondary, payload, so the call receives activity, title,
     * message, primaryText and then the emitted Uri.
     */
    constructor(activity: Activity, title: String, message: String, primaryText: String)
            : this(2, activity, primaryText, title, message)

    /**
     * Tag 3. In accept, both ObservableAuthHandler and ComponentHolder are built from these same
     * four values.
     */
    constructor(router: SilentAuthRouter, providerInfo: ProviderInfo, authMetaInfo: AuthMetaInfo, disposable: io.reactivex.disposables.CompositeDisposable)
            : this(3, router, providerInfo, authMetaInfo, disposable)

    constructor(contextHolder: ContextHolder, apiApp: ApiApplication, scopesList: List<*>, callback: ClassifiedsView)
            : this(4, contextHolder, apiApp, scopesList, callback)

    /**
     * Tag 5. accept handles every tag outside 0 to 4 the same way as this one.
     */
    constructor(progressDialog: LoadingDialog, fragment: OrderBoxFragment, apiApp: ApiApplication, orderInfo: OrderBridge.OrderInfo)
            : this(5, progressDialog, fragment, apiApp, orderInfo)

    /**
     * Every branch casts its fields and the emitted item without checks, so the item must match
     * the tag: Throwable for 0 and 3, ProfileEntry for 1, Uri? for 2, GroupInfo for 4 and
     * OrderResult? otherwise. A mismatch throws ClassCastException.
     */
    override fun accept(value: Any?) {
        when (tag) {
            0 -> {
                val appRight = this.owner as PhoneCountryPresenter
                val country = this.payload as Country
                val phone = this.value as String
                val phoneWithoutCode = this.secondary as String
                val throwable = value as Throwable
                val isApiError = throwable is ApiCallException
                // This is null for non-API throwables, so neither code comparison matches and they
                // fall through to the generic branches.
                val code = (throwable as? ApiCallException)?.code
                // Funnel events are sent only in the sign-up state. The error handling below runs in
                // every state.
                if (appRight.state is StateItem.StateItemWithPayload) {
                    Analytics.INSTANCE.track(AuthEvent.AuthEventType.SEND_SMS_CODE_FAILED, null)
                    if (isApiError) {
                        // Only code 1000 sends extra entries with its event: the phone without
                        // code and the selected country, each wrapped in a DeferredValue.
                        if (code == 1000) {
                            Analytics.INSTANCE.track(AuthEvent.AuthEventType.INCORRECT_PHONE_NUMBER,
                                    AppUtils.toAnalyticsEntries(
                                            AppUtils.toReadOnlyList(
                                                    Pair(TrackingElement.Registration.PHONE_NUMBER, DeferredValue<String>(phoneWithoutCode)),
                                                    Pair(TrackingElement.Registration.SELECT_COUNTRY_NAME, DeferredValue<String>(country)))))
                        } else if (code == 1004) {
                            Analytics.INSTANCE.track(AuthEvent.AuthEventType.EXISTING_PHONE_NUMBER, null)
                        } else {
                            Analytics.INSTANCE.track(AuthEvent.AuthEventType.COMMON_SERVER_ERROR, null)
                        }
                    } else {
                        // Non-API failures are recorded through trackFailure rather than a plain
                        // track call.
                        Analytics.trackFailure(AuthEvent.AuthEventType.SCREEN_LOADING_FAILED, null, null)
                    }
                }

                // The mapped error is built for every throwable, but code 1000 ignores it. Code
                // 1004 uses only its text, and every other case shows the whole error.
                val error = ErrorMapper.toVkError(appRight.appContext, throwable)
                if (throwable is ApiCallException && throwable.code == 1004) {
                    // Code 1004 routes to the error screen with the full phone and the presenter's
                    // useNotBlockedNumber value, and passes null as the second argument.
                    appRight.routeToError(
                            phone,
                            null,
                            appRight.useNotBlockedNumber,
                            error.text)
                } else if (throwable is ApiCallException && throwable.code == 1000) {
                    // view is nullable, so when no view is attached both the close and the show
                    // calls are skipped without error.
                    appRight.view?.closeScreen()
                } else {
                    appRight.view?.showError(error)
                }
            }
            1 -> {
                val profileFragment = this.owner as AccountsSettings
                val userId = this.payload as UserId
                val exchangeToken = this.value as String
                val profileType = this.secondary as AccountProfileType
                val entry = value as ProfileEntry
                // The count is cached even when no view state exists to show the user.
                profileFragment.notificationsCountCache.put(userId.value, entry.selected)
                // The VkUser combines the captured id, token and profile type with the name and
                // avatar from entry.profiles and the entry's selected value.
                profileFragment.accountsView?.let {
                    val profile = entry.profiles
                    it.showUser(VkUser(userId, exchangeToken, profile.fullName, profile.avatar, entry.selected, profileType))
                }
            }
            2 -> {
                u_2.B(this.owner as Activity, this.value as String, this.secondary as String, this.payload as String, value as Uri?)
            }
            3 -> {
                val router = this.owner as SilentAuthRouter
                val providerInfo = this.payload as ProviderInfo
                val authMetaInfo = this.value as AuthMetaInfo
                val disposable = this.secondary as io.reactivex.disposables.CompositeDisposable
                val throwable = value as Throwable
                // This handler is created for every throwable but is used only when the auth
                // service's handleError is reached.
                val authHandler = ObservableAuthHandler(router, providerInfo, authMetaInfo, disposable)
                if (throwable is AuthFlowException) {
                    val cause = throwable.cause
                    // An IOException cause shows the network error string together with the cause.
                    // Any other cause shows the exception message, or the generic auth error
                    // string when the message is null. Progress is hidden in both cases.
                    if (cause is IOException) {
                        val text = router.activity.getString(R.string.vk_auth_load_network_error)
                        router.handler.showNetworkError(cause, text)
                    } else {
                        val message = throwable.message ?: router.activity.getString(R.string.vk_auth_error)
                        router.handler.showError(message)
                    }
                    router.handler.hideProgress()
                } else if (throwable is AskPasswordException) {
                    val holder = ComponentHolder(router, providerInfo, authMetaInfo, disposable)
                    val activity = router.activity
                    // ListFieldAppender.enabled works as a gate: when it is already false, the
                    // ask-password activity is not started and the holder is used instead.
                    if (!ListFieldAppender.enabled) {
                        holder.t()
                    } else {
                        val lock = ListFieldAppender.lock
                        lock.lock()
                        try {
                            // The flag is cleared under the lock before the activity starts. A
                            // later AskPasswordException therefore takes the holder path until
                            // something sets the flag back.
                            ListFieldAppender.enabled = false
                            val data = SilentTokenAskPasswordData(
                                    providerInfo.token,
                                    providerInfo.uuid,
                                    providerInfo.userInfo)
                            VkAskPasswordActivity.W.a(activity, data, null)
                            val results = ResultBus.bus().events()
                            // Both dispatchers share the same ComponentHolder. The first one also
                            // gets the data that was passed to the activity.
                            results.subscribe(ResultObserver(ResultDispatcher(holder, data), app.auth.login.ResultDispatcher(holder)))
                        } finally {
                            lock.unlock()
                        }
                    }
                } else if (throwable !is CancelException
                        && !router.serviceLazy.value.handleError(throwable, authMetaInfo, RouterFailureCallback(router), DeferredValue(router), authHandler)) {
                    // This runs only when the throwable is not a CancelException and handleError
                    // returned false. A CancelException shows nothing here.
                    router.handler.hideProgress()
                    router.handler.showAuthError(throwable, ErrorMapper.toVkError(router.activity, throwable).text)
                }

                // Auth errors decide for themselves; others end the flow unless network or abort
                val finishFlow = if (throwable is AuthFlowException) {
                    // For example, an AuthFlowException with isFinal false leaves the flow open,
                    // as do NoNetworkException and AbortException. An IllegalStateException
                    // finishes the flow.
                    throwable.isFinal
                } else {
                    throwable !is NoNetworkException && throwable !is AbortException
                }
                if (finishFlow) {
                    router.handler.onFlowFinished()
                }
            }
            4 -> {
                val contextHolder = this.owner as ContextHolder
                val application = this.payload as ApiApplication
                val scopesList = this.value as List<*>
                val callback = this.secondary as ClassifiedsView
                val groupInfo = value as GroupInfo
                val controller = contextHolder.controller
                // The controller is created once per holder. Later calls keep it and only retarget
                // its GroupScopeType to the new group id, so the cast assumes it was created with
                // a group scope.
                if (controller == null) {
                    contextHolder.controller = CheckboxController(contextHolder.context, application, GroupScopeType(groupInfo.groupId))
                } else {
                    val scopeType = controller.scopeType as GroupScopeType
                    scopeType.groupId = groupInfo.groupId
                }
                // The field is read again here so that a controller created just above is also
                // shown.
                contextHolder.controller?.show(contextHolder.context, scopesList, callback)
            }
            else -> {
                val progressDialog = this.owner as LoadingDialog
                val fragment = this.payload as OrderBoxFragment
                val application = this.value as ApiApplication
                val orderInfo = this.secondary as OrderBridge.OrderInfo
                val orderResult = value as OrderResult?
                progressDialog.dismiss()
                if (orderResult != null) {
                    // The action is queued on the root view. If rootView is null, nothing is
                    // posted and nothing is tracked.
                    fragment.rootView?.post(OrderPostAction(orderResult, fragment, application, progressDialog, orderInfo))
                } else {
                    // A null order result is recorded as a USER_DENIED error for SHOW_ORDER_BOX.
                    fragment.tracker.trackEvent(BridgeMethod.SHOW_ORDER_BOX, ErrorDescriptor.ErrorCode.USER_DENIED, null)
                }
            }
        }
    }
}
