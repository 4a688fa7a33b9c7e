/*
 * Handles the events of a VK Connect launch screen, one kind per instance: the `kind` fixed at
 * construction picks what `accept` does with each emitted value. Kinds 0 and 5 turn loading on,
 * and kind 1 turns it off. Kind 2 records the permission acceptance and starts a permission
 * request. Kinds 3, 7, 9 and any unlisted kind pass a `Throwable` to `handleError`. Kind 4 stores
 * `LeaderboardInfo` in `screen.connectInfo`, kind 6 reads it back when it builds the consent
 * bottom sheet, and kinds 8 and 10 open the terms and privacy links.
 */
package app.screen

import android.graphics.drawable.LayerDrawable
import android.view.LayoutInflater
import app.account2.ProfileShortInfo
import app.auth.VkSdkCore
import app.bottomsheet.BottomSheet
import app.leaderboard.LeaderboardInfo
import app.permissions.PermissionListener
import app.search.ErrorHandler
import app.superapp.SuperappServices
import com.vk.auth.ui.VkAuthToolbar
import com.vk.auth.ui.consent.VkConsentView
import consent.ConsentData
import logging.ErrorLogger
import ru.pelraro.mailnews.R
import ui.bottomsheet.ViewHeightOffset
import theme.ThemeUtils

/**
 * Several instances with different kinds share one `ScreenPresenter`, so the state they write,
 * such as `connectInfo` and `permissionsAccepted`, is seen by all of them.
 */
class ConnectScreenListener(
    private val screen: ScreenPresenter,
    private val kind: Int,
) : io.reactivex.functions.Consumer<Any?> {
    /**
     * The type of `obj` depends on the kind. It is a `Throwable` for the error kinds,
     * `LeaderboardInfo` for kinds 4, 8 and 10, and `ConsentData` for kind 6, and it is ignored by
     * kinds 0, 1, 2 and 5; a value of another type fails at the cast.
     */
    override fun accept(obj: Any?) {
        val emptyLink = ""
        when (this.kind) {
            0 -> {
                screen.view.setLoading(true)
            }

            1 -> {
                screen.view.setLoading(false)
            }

            2 -> {
                val screen = this.screen
                // The flag is set and the event tracked before the request, and
                // `setPermissionsPending(false)` below runs even when `permissionManager` is null.
                screen.permissionsAccepted = true
                screen.host.analytics?.trackEvent("mini_app_vk_connect_launch_screen_permissions_accepted")
                val permissionManager = screen.host.permissionManager
                if (permissionManager != null) {
                    val disposable = permissionManager.requestPermissions().B(
                        PermissionListener(permissionManager, 2),
                        ErrorHandler(ErrorLogger, 10),
                        io.reactivex.internal.functions.Functions.EMPTY_ACTION,
                    )
                    // The disposable is kept in the manager's own `disposables`, so its lifetime
                    // follows that container rather than this listener.
                    permissionManager.disposables.add(disposable)
                }
                screen.connectView.setPermissionsPending(false)
            }

            3 -> {
                this.screen.handleError(obj as Throwable?)
            }

            4 -> run {
                // Every emission replaces the stored value, and a null is stored as-is; kind 6
                // later reads this field for its legal links.
                this.screen.connectInfo = obj as LeaderboardInfo?
            }

            5 -> {
                screen.view.setLoading(true)
            }

            6 -> run {
                val authData = obj as ConsentData
                val context = this.screen.context
                val inflate =
                    context.getSystemService("layout_inflater" as String)
                        as LayoutInflater
                // The layout is inflated without a parent because the bottom sheet builder takes
                // it through `setView` further down.
                val connectView = inflate.inflate(R.layout.vk_apps_vk_connect_scopes, null)
                val consentView = connectView.findViewById<VkConsentView>(R.id.vk_apps_vkc_consent_view)
                SuperappServices.getSuperappAuth()
                val authInfo: ProfileShortInfo? = VkSdkCore.instance.authInfo
                // With no `authInfo`, a null avatar URL is passed.
                consentView.setAvatarUrl(authInfo?.photo200)
                consentView.setConsentData(authData)
                // If kind 4 has not stored anything yet, both the terms and privacy arguments fall
                // back to `emptyLink`.
                val legalInfo = this.screen.connectInfo
                this.screen.legalInfoDelegate.setLegalInfo(
                    legalInfo?.termsUrl ?: emptyLink,
                    legalInfo?.privacyPolicyUrl ?: emptyLink,
                    null,
                )
                consentView.setLegalInfoOpenerDelegate(this.screen.legalInfoDelegate)
                val toolbar = connectView.findViewById<VkAuthToolbar>(R.id.vk_apps_vkc_toolbar)
                // Each layer of the composite logo is tinted from a theme attribute, and a missing
                // layer is skipped. If the drawable is not a `LayerDrawable`, the toolbar gets a
                // null picture.
                val vkconnectLogo =
                    run {
                        val drawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(context, R.drawable.vk_ic_logo_vkid_composite)
                        if (drawable is LayerDrawable) {
                            drawable.findDrawableByLayerId(R.id.background)?.let {
                                androidx.core.graphics.drawable.DrawableCompat.setTint(
                                    it,
                                    ThemeUtils.getColorAttr(context, R.attr.vk_connect_icon_background_color),
                                )
                            }
                            drawable.findDrawableByLayerId(R.id.logo)?.let {
                                androidx.core.graphics.drawable.DrawableCompat.setTint(
                                    it,
                                    ThemeUtils.getColorAttr(context, R.attr.vk_connect_icon_color),
                                )
                            }
                            drawable.findDrawableByLayerId(R.id.text)?.let {
                                androidx.core.graphics.drawable.DrawableCompat.setTint(
                                    it,
                                    ThemeUtils.getColorAttr(context, R.attr.vk_connect_icon_text_color),
                                )
                            }
                            drawable
                        } else null
                    }
                toolbar.setPicture(vkconnectLogo)
                val createBottomSheetBuilder = BottomSheet.Builder(context, null)
                SuperappServices.applyTheme(createBottomSheetBuilder)
                // The casts keep the `BottomSheet.Builder` type, so that `controllerBuilder` and
                // `setHeightOffset` can be reached on the returned builder.
                val builder = createBottomSheetBuilder.setView(connectView) as BottomSheet.Builder
                // The sheet has zero padding, opens expanded and uses the content background
                // attribute. Its height offset is taken from `connectView`, and it is shown under
                // the tag "vkMiniAppsScopes".
                val controllerBuilder = builder.controllerBuilder
                controllerBuilder.horizontalPadding = 0
                controllerBuilder.verticalPadding = 0
                controllerBuilder.expanded = true
                controllerBuilder.backgroundAttr = R.attr.vk_background_content
                (builder.setHeightOffset(ViewHeightOffset(connectView)) as BottomSheet.Builder)
                    .show("vkMiniAppsScopes")
                this.screen.host.analytics?.trackEvent("mini_app_vk_connect_launch_screen_view_permissions")
            }

            7 -> {
                this.screen.handleError(obj as Throwable?)
            }

            8 -> {
                // A non-null `LeaderboardInfo` is required here, but a null `termsUrl` still opens
                // `emptyLink`; kind 10 does the same with `privacyPolicyUrl`.
                val info = obj as LeaderboardInfo
                val screen3 = this.screen
                val link = info.termsUrl ?: emptyLink
                ScreenPresenter.openLink(screen3, link)
                this.screen.host.analytics?.trackEvent("mini_app_vk_connect_launch_screen_view_connect_terms")
            }

            9 -> {
                this.screen.handleError(obj as Throwable?)
            }

            10 -> {
                val info = obj as LeaderboardInfo
                val screen3 = this.screen
                val link = info.privacyPolicyUrl ?: emptyLink
                ScreenPresenter.openLink(screen3, link)
                this.screen.host.analytics?.trackEvent("mini_app_vk_connect_launch_screen_view_connect_policy")
            }
            else -> {
                // Any kind outside 0 to 10 is handled as an error and casts `obj` to `Throwable`.
                this.screen.handleError(obj as Throwable?)
            }
        }
    }
}
