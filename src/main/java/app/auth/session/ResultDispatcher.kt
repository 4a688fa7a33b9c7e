/*
 * Runs a different small handler for each emitted value, covering sign-in results, phone entry,
 * profile input, mini-app bridge replies, storage operations, labels and permission prompts. Each
 * public constructor fixes a kind number and stores two captured values in target and argument.
 * When a stream delivers a value, accept switches on kind and casts target, argument and the
 * result back to the types that constructor took. It then runs that case's logic against them. The
 * three fields are read-only, so one instance always runs the same case, and a result of a type
 * the case does not expect makes its cast throw ClassCastException.
 */
package app.auth.session

import android.content.Intent
import android.net.Uri
import android.widget.Toast
import app.account2.ProfileShortInfo
import app.auth.AuthMetaInfo
import app.auth.ListFieldAppender
import app.auth.HashSenderTask
import app.auth.SilentAuthProvider
import app.auth.TokenListener
import app.auth.UserEntries
import app.auth.VkAuthStubs
import app.auth.VkSdkCore
import accounts.AccountData
import app.auth.config.AuthConfigHolder
import app.auth.callbacks.ActionTask
import app.auth.callbacks.PhoneCountryPresenter
import app.auth.callbacks.PhoneCountryView
import authdata.AuthData
import api.ApiException
import app.auth.flow.PhoneAuthPresenter
import app.auth.login.AuthFlow
import logging.AuthError
import logging.AuthWarning
import logging.Logger2
import app.auth.profile.Birthday
import app.auth.profile.ProviderInfo
import app.auth.profile.ProfileInputPresenter
import app.auth.profile.ProfilePresenter
import app.auth.model.AuthResult
import auth.exchange.ExchangeUsersPresenter
import app.auth.validation.PhoneValidationDelegate
import app.city2.CityListAdapter
import app.countries2.Country
import app.geodata.AllowMessagesController
import app.geodata.StorageGetKeysOperation
import app.geodata.StorageGetOperation
import app.geodata.StorageSetOperation
import app.holder.ComponentHolder
import app.launch.PermissionRequester
import app.launch.Permissions
import app.leaderboard.ApiApplication
import app.listeners.ResultListener
import app.messaging.ExtendTokenRequest
import app.oauth.AuthState
import app.permissions.PermissionManager
import app.phone.ErrorMapper
import app.phone.PhoneFormatter
import app.search2.SearchFragment
import app.groups.Group
import app.messages.AllowMessagesStatus
import app.signup.WebAuthAnswer
import app.superapp.SuperappServices
import app.superapp.bridge.DialogRunnable
import app.superapp.bridge.SuperappBridge
import textevents.UserInfo
import app.webview.handlers.MiniAppBridge
import api.requests.OperationResult
import auth.askpassword.AuthAction
import auth.askpassword.SilentTokenAction
import auth.askpassword.SilentTokenAskPasswordData
import auth.verification.VerificationHelper
import auth4.AuthResponse
import ads.bridge.SurveyLoader
import com.vk.auth.VkAuthFlow
import com.vk.auth.DefaultAuthActivity
import com.vk.auth.ui.fastlogin.VkFastLoginView
import com.vk.dto.common.id.UserId
import com.vk.internal.core.ui.search.BaseVkSearchView
import app.search.PeopleSearchState
import fastlogin.FastLoginPresenter
import fastlogin.FastLoginViewAccessor
import fastlogin.SilentAuthRouter
import app.identity.WebIdentityCard
import app.identity.WebIdentityCardData
import labels.CustomLabelsPresenter
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import passport.FriendEntrypointBlockItem
import passport.PassportInteractor
import photo.access.BridgeMethod
import app.init.ErrorDescriptor
import ru.pelraro.mailnews.R
import java.util.Objects

/**
 * Single consumer that routes a result to one of many captured handlers, chosen by [kind].
 */
class ResultDispatcher private constructor(
    @JvmField val kind: Int,
    @JvmField val target: Any?,
    @JvmField val argument: Any?,
) : io.reactivex.functions.Consumer<Any> {

    /**
     * Kind 0 accepts a null state or callback; the case then skips its check rather than failing.
     */
    constructor(state: AuthState?, callback: VkAuthStubs?) : this(0, state, callback)

    constructor(presenter: PhoneAuthPresenter, phone: String) : this(1, presenter, phone)

    constructor(delegate: AuthFlow, listener: ResultListener) : this(2, delegate, listener)

    constructor(presenter: ProfileInputPresenter, birthday: Birthday) : this(3, presenter, birthday)

    /**
     * Kinds 4 and 5 both take a PhoneCountryPresenter, and only the parameter order picks between
     * them: the phone String first gives kind 4, the presenter first gives kind 5.
     */
    constructor(phone: String, presenter: PhoneCountryPresenter) : this(4, phone, presenter)

    constructor(presenter: PhoneCountryPresenter, view: PhoneCountryView) : this(5, presenter, view)

    constructor(presenter: ExchangeUsersPresenter, userId: UserId) : this(6, presenter, userId)

    /**
     * A null return URI is allowed here; kind 7 then does nothing with the result.
     */
    constructor(returnUri: Uri?, signUpModel: com.vk.auth.main.a_2) : this(7, returnUri, signUpModel)

    constructor(provider: SilentAuthProvider, authResult: AuthResult) : this(8, provider, authResult)

    constructor(callback: ListFieldAppender.TokenMarker, args: SilentTokenAskPasswordData) : this(9, callback, args)

    constructor(interactor: PassportInteractor, token: String) : this(10, interactor, token)

    constructor(delegate: PhoneValidationDelegate, callback: PhoneValidationDelegate.Callback) : this(11, delegate, callback)

    constructor(builder: AuthData.Email, presenter: FastLoginPresenter) : this(12, builder, presenter)

    constructor(helper: VerificationHelper, callback: VerificationHelper.Callback) : this(13, helper, callback)

    constructor(adapter: CityListAdapter, query: String) : this(14, adapter, query)

    constructor(fragment: SearchFragment, view: BaseVkSearchView) : this(15, fragment, view)

    constructor(scope: String, handler: MiniAppBridge) : this(16, scope, handler)

    constructor(bridgeImpl: MiniAppBridge, ids: ArrayList<*>) : this(17, bridgeImpl, ids)

    constructor(loader: SurveyLoader, method: BridgeMethod) : this(18, loader, method)

    constructor(controller: AllowMessagesController, status: AllowMessagesStatus) : this(19, controller, status)

    /**
     * The request id may be null and is passed unchanged into the bridge reply by kinds 20 to 22.
     */
    constructor(operation: StorageGetOperation, requestId: String?) : this(20, operation, requestId)

    constructor(operation: StorageGetKeysOperation, requestId: String?) : this(21, operation, requestId)

    constructor(operation: StorageSetOperation, requestId: String?) : this(22, operation, requestId)

    constructor(manager: PermissionManager, permission: Permissions.Permission) : this(23, manager, permission)

    /**
     * Kinds 24 and 25 share the presenter type, and the type of the second argument selects which
     * case runs.
     */
    constructor(presenter: CustomLabelsPresenter, selectedLabels: ArrayList<*>) : this(24, presenter, selectedLabels)

    constructor(presenter: CustomLabelsPresenter, identityCard: WebIdentityCard) : this(25, presenter, identityCard)

    /**
     * Three SuperappBridge overloads map to kinds 26, 27 and 28, told apart by the second
     * parameter's type.
     */
    constructor(bridge: SuperappBridge, method: BridgeMethod) : this(26, bridge, method)

    constructor(bridge: SuperappBridge, action: ((ApiApplication) -> Unit)?) : this(27, bridge, action)

    constructor(bridge: SuperappBridge, dialog: ss.a0_2<*>) : this(28, bridge, dialog)

    /**
     * Kind 29 keeps onGranted in target and onDenied in argument; either may be null.
     */
    constructor(onGranted: (() -> Unit)?, onDenied: (() -> Unit)?) : this(29, onGranted, onDenied)

    /**
     * Declared as throwing JSONException for Java callers, since the bridge cases build payloads
     * with JSONObject.put; a kind outside 0 to 29 matches no branch and does nothing.
     */
    @Throws(JSONException::class)
    override fun accept(result: Any?) {
        when (kind) {
            0 -> {
                val state = target as AuthState?
                val callback = argument as VkAuthStubs?
                val authResult = result as AuthResult
                val sid = authResult.sid
                // isNullOrBlank treats a null, empty or whitespace-only sid as absent, and the
                // check is also skipped when state or callback is missing.
                if (!sid.isNullOrBlank() && state != null && callback != null) {
                    // Requires a user id once a session id is present.
                    Objects.requireNonNull(authResult.userId, "uid")
                }
            }
            1 -> {
                // Hands the captured phone and the response to the presenter's static handler;
                // this case adds no logic of its own.
                PhoneAuthPresenter.onPhoneValidated(
                    target as PhoneAuthPresenter, argument as String, result as AuthResponse
                )
            }
            2 -> {
                val throwable = result as Throwable
                // The failure is logged before it is mapped, so every failure is logged whatever
                // the error type.
                Logger2.log(AuthError("[VkValidatePhoneDelegate] phone validation failed"))
                val vkError = ErrorMapper.toVkError(VkSdkCore.getContext(), throwable)
                // Only an ApiException with code 1000 takes the toast path. Example: an
                // IOException, or an ApiException with code 5, calls showError with the mapped
                // error, while code 1000 calls showErrorToast with just its text.
                if (throwable !is ApiException || throwable.code != 1000) {
                    (target as AuthFlow).view.showError(vkError)
                } else {
                    (target as AuthFlow).view.showErrorToast(vkError.text)
                }
                (argument as ResultListener).onError(throwable)
            }
            3 -> {
                val onBind = target as ProfileInputPresenter
                val birthday = argument as Birthday
                // The flag is set even when the view is null, and both view updates below are then
                // skipped.
                onBind.birthdayValidated = true
                val profileView = onBind.view as ProfilePresenter?
                profileView?.setBirthday(birthday)
                val enableButton = onBind.view as ProfilePresenter?
                enableButton?.setSubmitEnabled(!onBind.hasErrors())
            }
            4 -> {
                val list = result as List<*>
                val phone = target as String
                val code = argument as PhoneCountryPresenter
                // The helper returns a pair of a possibly null Country and a String; the country
                // is applied only when found, but the string always replaces currentPhone and the
                // view's phone text.
                val result2 = PhoneFormatter.INSTANCE.findMatchingPrefix(list as List<Country>, phone)
                val country = result2.first as Country?
                val formatted = result2.second as String
                if (country != null) {
                    code.setCountry(country)
                }
                code.currentPhone = formatted
                val setInputText = code.view
                if (setInputText != null) {
                    setInputText.setPhone(formatted)
                }
                // applyCountry needs both a country and a non-empty formatted string, so a match
                // with an empty string still sets the country but skips this step.
                if (country != null && formatted.isNotEmpty()) {
                    code.applyCountry(country, formatted)
                }
            }
            5 -> {
                val phoneCountryPresenter = target as PhoneCountryPresenter
                val phoneCountryView = argument as PhoneCountryView
                val onBind = result as UserInfo
                val phone = onBind.text.toString()
                phoneCountryPresenter.currentPhone = phone
                // Submit stays disabled while the text is shorter than the rules' minLength.
                // Example: with minLength 10, a 9-character text gives setSubmitDisabled(true) and
                // a 10-character text gives false.
                val enableSubmit = phone.length >= phoneCountryPresenter.phoneRules().minLength()
                val enableButton = phoneCountryPresenter.view
                if (enableButton != null) {
                    enableButton.setSubmitDisabled(!enableSubmit)
                }
                // focusInput goes to the captured view, so it runs even when the presenter's own
                // view is null.
                phoneCountryView.focusInput()
            }
            6 -> {
                val presenter = target as ExchangeUsersPresenter
                val userId = argument as UserId
                val sendError = result as Throwable
                // Only an ApiException with code 3 is handled: the user id is added to the stored
                // entries and the list is refreshed with false. Every other error is ignored here.
                if (sendError is ApiException) {
                    if (sendError.code == 3) {
                        val entries = presenter.userEntries as UserEntries.Store.Editor
                        entries.addEntry(presenter.context, userId)
                        presenter.refresh(false)
                    }
                }
            }
            7 -> {
                val response = result as AuthResult
                val returnUri = target as Uri?
                val signUpModel = argument as com.vk.auth.main.a_2
                // With no return URI, the response is dropped and nothing is saved.
                if (returnUri != null) {
                    signUpModel.saveAvatar(response, returnUri)
                }
            }
            8 -> {
                val response = result as ProfileShortInfo
                val authInfo = target as SilentAuthProvider
                val code = argument as AuthResult
                val authInfoSender = authInfo.helper
                // Without a helper, the profile result is ignored and no account is added.
                if (authInfoSender != null) {
                    // A missing full name becomes an empty string, so the account is still added.
                    val name = response.fullName ?: ""
                    // Token, secret, lifetime and session id come from the captured AuthResult,
                    // not the profile response; the current wall-clock time in milliseconds is
                    // stored with them.
                    authInfoSender.addAccount(AccountData(code.userId, name, code.accessToken, code.secret, code.expiresIn, code.sid, System.currentTimeMillis()))
                }
            }
            // The holder slots are read by position: primary is the provider info, secondary the
            // router, tertiary the meta, quaternary the disposables. Only the token and its lifetime
            // are replaced from the silent token. Auth is completed before the extended hash is
            // sent.
            9 -> {
                val action = result as AuthAction
                val marker = target as ListFieldAppender.TokenMarker
                val askPasswordData = argument as SilentTokenAskPasswordData
                // Any action other than SilentTokenAction skips the whole token path, and only t
                // is called on the holder.
                if (action is SilentTokenAction) {
                    val silentToken = action.silentToken
                    val holder = marker as ComponentHolder
                    // The held silent user with the extended token and its lifetime (the user keeps no secret).
                    val silentUser = holder.primary as ProviderInfo
                    val providerInfo = ProviderInfo(
                        silentUser.userId, silentUser.uuid, silentToken.token, silentToken.expiresIn.toLong(),
                        silentUser.firstName, silentUser.photo50, silentUser.photo100, silentUser.photo200,
                        silentUser.lastName, silentUser.phone, silentUser.serviceInfo, silentUser.extras,
                        silentUser.weight, silentUser.provider, silentUser.appId, silentUser.userInfo, silentUser.extraFlags
                    )
                    val router = holder.secondary as SilentAuthRouter
                    val authMeta = holder.tertiary as AuthMetaInfo?
                    val disposables = holder.quaternary as io.reactivex.disposables.CompositeDisposable?
                    Objects.requireNonNull(router)
                    val state = AuthState(null)
                    state.skippedSteps.addAll(emptyList())
                    // subscribeAuth receives the same meta and disposables read from the holder,
                    // either of which may be null.
                    router.subscribeAuth(
                        providerInfo,
                        VkAuthFlow.authWithSilentUser(VkAuthFlow.instance, router.activity, state, providerInfo, authMeta, null, 16) as jr.j_2<AuthResult>,
                        authMeta,
                        disposables
                    )
                    // The provider items come from the captured ask-password data, not from the
                    // holder, and are sent along with the silent token in the extend request.
                    val providerItems = askPasswordData.silentTokenProviderInfoItems
                    Logger2.log(AuthWarning("[VkExtendTokenManager] start send extended hash"))
                    // The extended hash request is built from the silent token and the provider
                    // items, and its outcome is handed to ResultConsumer.onTokenRefreshConsumer.
                    val request = rr.a_2(ExtendTokenRequest(silentToken, providerItems)).d(io.reactivex.schedulers.Schedulers.computation())
                    rr.b_2(request, io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                        .a(HashSenderTask.EXTENDED_HASH, ResultConsumer.onTokenRefreshConsumer)
                } else {
                    (marker as ComponentHolder).t()
                }
                // This flag is set on both branches, after either the token path or the holder
                // call has run.
                ListFieldAppender.enabled = true
            }
            10 -> {
                val throwable = result as Throwable
                val interactor = target as PassportInteractor
                // A token error needs all three conditions: an ApiException, code 100, and a
                // message containing SAT. A null message fails the match because it compares
                // against true.
                val isTokenError = throwable is ApiException && throwable.code == 100 &&
                    throwable.errorMessage?.contains("SAT") == true
                if (isTokenError) {
                    // For a token error, the only step is the cast and the null check of the
                    // interactor's listener; any other error is ignored.
                    Objects.requireNonNull(interactor.listener as TokenListener.Default.Stub)
                }
            }
            11 -> {
                val throwable = result as Throwable
                val delegate = target as PhoneValidationDelegate
                val resultListener = argument as PhoneValidationDelegate.Callback
                val vkError = ErrorMapper.toVkError(VkSdkCore.getContext(), throwable)
                // The throwable is mapped to a displayable error before it reaches the view.
                delegate.view.showError(vkError)
                // After the error is shown, the callback always gets null, which marks this
                // failure path.
                resultListener.onResult(null)
            }
            12 -> {
                val token = result as String
                val builder = target as AuthData.Email
                val present = argument as FastLoginPresenter
                // The token is stored on the email data before that data goes into the intent, so
                // the started screen receives it.
                builder.validationToken = token
                val accessor = present.router as FastLoginViewAccessor
                Objects.requireNonNull(accessor)
                val context = accessor.view.context
                // The activity class comes from AuthConfigHolder, and the intent carries
                // disableEnterPhone as true together with the email data under validateEmailData.
                val intent = Intent(context, AuthConfigHolder.getAuthActivityClass()).putExtra("disableEnterPhone", true)
                intent.putExtra("validateEmailData", builder)
                DefaultAuthActivity.o(intent, VkFastLoginView.a(accessor.view))
                // The activity is started from the fast-login view's own context.
                accessor.view.context.startActivity(intent)
            }
            13 -> {
                // Hands the failure to the helper's static error handler, along with the captured
                // callback.
                VerificationHelper.handleAuthError(target as VerificationHelper, (argument as VerificationHelper.Callback), (result as Throwable))
            }
            14 -> {
                val list = result as List<*>
                val adapter = target as CityListAdapter
                val query = argument as String
                // The update is posted through the adapter's handler rather than run inline,
                // carrying both the emitted list and the captured query.
                adapter.handler.post(androidx.room.c_2(adapter, list, query))
            }
            15 -> {
                val searchFragment = target as SearchFragment
                val view = argument as BaseVkSearchView
                val paramsUpdated = result as PeopleSearchState
                // The fragment's search params take the values of the emitted state's
                // people-search params.
                searchFragment.searchParams.copyFrom(paramsUpdated.peopleSearchParams)
                // This runs after copyFrom, so the second flag reflects the new params' filters.
                view.E(true, !searchFragment.searchParams.isDefault())
            }
            16 -> {
                val response = result as WebAuthAnswer
                val params = target as String
                val handler = argument as MiniAppBridge
                // The reply object holds access_token from the answer and scope from the string
                // captured at construction, not from the answer.
                val authTokenResult = JSONObject()
                authTokenResult.put("access_token", response.accessToken)
                authTokenResult.put("scope", params)
                handler.sendResult(BridgeMethod.GET_AUTH_TOKEN, authTokenResult)
            }
            17 -> {
                val card = result as WebIdentityCardData
                val bridgeImpl = target as MiniAppBridge
                // The ids are passed unchanged to showRequest together with the card and the
                // current app.
                val ids = argument as ArrayList<*>
                val onBind = bridgeImpl.presenter
                // Without a presenter or a current app, the card is dropped and nothing is shown.
                // The presenter gets the card before showRequest.
                if (onBind != null) {
                    val currentApp = onBind.app
                    if (currentApp != null) {
                        onBind.onIdentityCardData(card)
                        onBind.view.showRequest(ids, card, currentApp)
                    }
                }
            }
            18 -> {
                val surveyLoader = target as SurveyLoader
                val bridgeMethod = argument as BridgeMethod
                val sendError = result as Throwable
                val bridge = surveyLoader.bridge
                // The failure goes to the survey loader's bridge against the captured method; no
                // other handling happens.
                bridge.sendError(bridgeMethod, sendError)
            }
            19 -> {
                val controller = target as AllowMessagesController
                val cachedIds = argument as AllowMessagesStatus
                val settings = result as Group
                val params = controller.params
                // Without params, no members screen is shown and no analytics event is logged.
                if (params != null) {
                    val intents = params.intents
                    val interested = cachedIds.intents
                    // Only intents present in both the params and the cached status are kept, each
                    // mapped to false. Example: params [a, b, c] and status [b, c, d] give
                    // {b=false, c=false}.
                    val intersection = intents.intersect(interested)
                    val map = intersection.associateWith { false }
                    SuperappServices.getSuperappUiRouter().showMembers(settings, map, FriendEntrypointBlockItem(controller, settings), ActionTask(controller))
                    // The show event is logged only after the members screen has been requested,
                    // and only when analytics is set.
                    val analytics = controller.analytics
                    if (analytics != null) {
                        analytics.logEvent("allow_messages_from_group", "show")
                    }
                }
            }
            20 -> {
                val request = result as JSONArray
                val operation = target as StorageGetOperation
                val requestId = argument as String?
                val payload = JSONObject()
                // The emitted array is sent back under the key "keys".
                payload.put("keys", request)
                val view = operation.view
                // A null view drops the reply without error, and a null request id is passed on as
                // is.
                view?.respondWithRequestId(BridgeMethod.STORAGE_GET, payload, requestId)
            }
            21 -> {
                val request = result as JSONArray
                val operation = target as StorageGetKeysOperation
                val requestId = argument as String?
                val payload = JSONObject()
                payload.put("keys", request)
                val view = operation.view
                // This reply has the same shape as the storage-get case but is answered as
                // STORAGE_GET_KEYS.
                view?.respondWithRequestId(BridgeMethod.STORAGE_GET_KEYS, payload, requestId)
            }
            22 -> {
                val result2 = result as Boolean
                val operation = target as StorageSetOperation
                val requestId = argument as String?
                val payload = JSONObject()
                // The boolean outcome of the set operation is sent back under the key "result".
                payload.put("result", result2)
                val view = operation.view
                view?.respondWithRequestId(BridgeMethod.STORAGE_SET, payload, requestId)
            }
            23 -> {
                val model = target as PermissionManager
                val granted = argument as Permissions.Permission
                // Records the captured permission's key on the manager; the emitted value itself
                // is not read.
                model.permissionNames.add(granted.key)
            }
            24 -> {
                val list = result as List<*>
                val onBind = target as CustomLabelsPresenter
                val selectedLabels = argument as ArrayList<*>
                // The emitted labels come first, then the selected ones, and duplicates are kept.
                // Example: [x, y] with selected [y, z] gives [x, y, y, z].
                val result2 = list.toList() + selectedLabels.toList()
                onBind.labels = result2
                onBind.view.showLabels(result2)
            }
            25 -> {
                val result2 = result as Boolean
                val onBind = target as CustomLabelsPresenter
                val card = argument as WebIdentityCard
                // true shows the captured card; false shows a short network-error toast and then
                // resets the view.
                if (result2) {
                    onBind.view.showCard(card)
                } else {
                    Toast.makeText(onBind.view.context, R.string.vk_common_network_error, Toast.LENGTH_SHORT).show()
                    onBind.view.reset()
                }
            }
            26 -> {
                val method = target as SuperappBridge
                val bridgeMethod = argument as BridgeMethod
                val status = result as OperationResult
                // Only SUCCESS replies {"success": true}; any other status opens the error screen
                // with UNKNOWN_ERROR and no extra data.
                if (status == OperationResult.SUCCESS) {
                    val client = JSONObject().put("success", true)
                    method.contract.onReceived(bridgeMethod, client)
                } else {
                    method.contract.openScreen(bridgeMethod, ErrorDescriptor.ErrorCode.UNKNOWN_ERROR, null)
                }
            }
            27 -> {
                val app = result as ApiApplication
                val method = target as SuperappBridge
                @Suppress("UNCHECKED_CAST")
                val opener = argument as ((ApiApplication) -> Unit)?
                method.presenter?.updateApp(app)
                if (opener != null) {
                    opener.invoke(app)
                }
            }
            28 -> {
                val bridge = target as SuperappBridge
                val dialog = argument as ss.a0_2<*>
                val hostView = bridge.hostView
                // The dialog is posted through the host view rather than shown inline; without a
                // host view, nothing is posted.
                hostView?.post(DialogRunnable(dialog, 0))
            }
            29 -> {
                val status = result as PermissionRequester.Status?
                @Suppress("UNCHECKED_CAST")
                val onGranted = target as (() -> Unit)?
                @Suppress("UNCHECKED_CAST")
                val onDenied = argument as (() -> Unit)?
                when (status) {
                    // GRANTED runs onGranted and DENIED runs onDenied. A null status or any other
                    // status runs neither, and a null callback is skipped.
                    PermissionRequester.Status.GRANTED -> {
                        if (onGranted != null) {
                            onGranted.invoke()
                        }
                    }
                    PermissionRequester.Status.DENIED -> {
                        if (onDenied != null) {
                            onDenied.invoke()
                        }
                    }
                    else -> {}
                }
            }
        }
    }
}
