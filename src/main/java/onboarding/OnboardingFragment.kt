/*
 * Shows one onboarding step built from its fragment arguments (screen data, last-step flag,
 * onboarding type) and moves the activity-wide step view model on when the step ends. For a
 * notification-permission screen it wires a permission requester to a notification permission view
 * model. The action click goes to that view model, its request events start the permission
 * request, and its close events advance the step. Other screens advance directly on the action
 * click, and skip always advances, logging a click first on the notification screen.
 */
package onboarding

import android.Manifest
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.lifecycle.Observer
import analytics2.ActionType
import analytics2.ElementType
import analytics2.NotificationAnalytics
import app.notifications.NotificationPermission
import app.permission.PermissionRequester
import basefragment.BaseBindingFragment
import org.koin.android.ext.android.get
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import ru.pelraro.mailnews.R
import ui.binding.FragmentOnboardingBinding

class OnboardingFragment : BaseBindingFragment<FragmentOnboardingBinding>() {

    override fun createBinding(): (LayoutInflater) -> FragmentOnboardingBinding = FragmentOnboardingBinding::inflate

    /**
     * Scoped to the host activity, so next() here moves the sequence shared by every step in that
     * activity.
     */
    val viewModel: StepViewModel by activityViewModel()

    val settingsService: NotificationAnalytics by inject()

    /**
     * Read once on first use; a missing argument gives an empty string.
     */
    val onboardingType: String by lazy { requireArguments().getString(ARG_ONBOARDING_TYPE) ?: "" }

    /**
     * Set only for the notification screen; otherwise it stays null.
     */
    private var permissionLauncher: ActivityResultLauncher<String>? = null

    private var permissionManager: PermissionRequester? = null

    /**
     * Stays null on other screens, so the safe calls on it do nothing there.
     */
    var sharedViewModel: NotifPermissionViewModel? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) = with(binding) {
        super.onViewCreated(view, savedInstanceState)

        // requireArguments() throws if no arguments were set, and the cast fails if the screen
        // data is absent.
        val fragmentData = requireArguments().getSerializable(ARG_ONBOARDING_FRAGMENT_DATA) as OnboardingScreen
        val isLast = requireArguments().getBoolean(ARG_ONBOARDING_IS_LAST)

        if (fragmentData.permission == Manifest.permission.POST_NOTIFICATIONS) {
            permissionManager = get<NotificationPermission>()
            val permissionViewModel: NotifPermissionViewModel = get<NotifPermissionViewModelImpl>()
            sharedViewModel = permissionViewModel
            // Registered in onViewCreated, before the fragment starts, as the activity result API
            // requires; the three callbacks pass denied, denied-forever and granted results to the
            // view model.
            permissionLauncher = permissionManager?.registerForFragment(
                this@OnboardingFragment,
                NotifDeniedFunction(permissionViewModel) as rs.a_2<kotlin.Unit>,
                NotifDeniedForeverFunction(permissionViewModel) as rs.a_2<kotlin.Unit>,
                NotifGrantedFunction(permissionViewModel) as rs.a_2<kotlin.Unit>
            )
            // Observers are bound to the view lifecycle, so they stop when the view is destroyed;
            // the launcher is set just above, before any event can arrive.
            sharedViewModel?.requestEvents?.observe(
                viewLifecycleOwner,
                Observer {
                    // The allow click (tracked by the view model) asks for the permission; an
                    // already granted one counts as granted at once.
                    permissionManager?.requestPermission(
                        permissionLauncher!!,
                        NotifGrantedRefFunction(permissionViewModel) as rs.a_2<kotlin.Unit>
                    )
                }
            )

            sharedViewModel?.closeEvents?.observe(
                viewLifecycleOwner,
                Observer {
                    // The permission's answer (granted or denied) closes the step.
                    viewModel.next()
                }
            )
        }

        onboardingTitle.text = Html.fromHtml(
            requireContext().resources.getString(fragmentData.titleRes)
        )
        onboardingSubtitle.setText(fragmentData.subtitleRes)
        onboardingAction.setText(
            if (fragmentData.permission == null && isLast) {
                R.string.onboarding_action_button_end
            } else {
                fragmentData.buttonTextRes
            }
        )
        onboardingAction.setOnClickListener { onActionClicked(fragmentData) }
        // Skip is made visible only on permission screens; otherwise it keeps the visibility set
        // by the layout.
        if (fragmentData.permission != null) {
            skipButton.visibility = View.VISIBLE
        }
        skipButton.text = requireContext().resources.getString(fragmentData.secondaryButtonTextRes)
        skipButton.setOnClickListener {
            if (fragmentData.permission == Manifest.permission.POST_NOTIFICATIONS) {
                settingsService.trackEvent(
                    ActionType.CLICK.value,
                    kotlin.Pair("screen_type", onboardingType),
                    kotlin.Pair("name", fragmentData.analyticName),
                    ElementType.LATER_BUTTON.toParam()
                )
            }
            viewModel.next()
        }
        onboardingImage.setImageResource(fragmentData.imageRes)
    }

    private fun onActionClicked(fragmentData: OnboardingScreen) {
        // The notification screen hands the click to the permission view model, which tracks it
        // and emits the request event; every other screen advances at once.
        if (fragmentData == OnboardingScreen.NOTIFICATION) sharedViewModel?.onAllowClicked(onboardingType, fragmentData.analyticName)
        else viewModel.next()
    }

    companion object {

        /**
         * Argument keys read in onViewCreated and by the lazy onboarding type.
         */
        const val ARG_ONBOARDING_FRAGMENT_DATA = "arg_onboarding_fragment_data"
        const val ARG_ONBOARDING_IS_LAST = "arg_onboarding_is_last"
        const val ARG_ONBOARDING_TYPE = "arg_onboarding_type"
    }
}
