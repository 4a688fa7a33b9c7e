/*
 * Base screen for the authorization flow. Each subclass supplies a presenter through
 * createPresenter, and this class ties that presenter to the fragment lifecycle, finds the shared
 * header views, and shows dialogs, toasts and errors on its behalf. onCreate must run before
 * getPresenter or getAuthUiManager, because both throw until they are set. The toolbar, continue
 * button and client icon are looked up by id in onViewCreated and stay null when a layout lacks
 * them, so every use checks for null. System bar styling goes through one lazily created
 * SystemBarStyler, which responds to insets, resume and visibility changes.
 */
package app.auth.flow;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.WindowInsets;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.ComponentActivity;
import vi.AlertController;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.auth.AuthUiManager;
import app.auth.ClientAppInfo;

import com.vk.auth.ui.VkAuthToolbar;
import com.vk.auth.ui.VkLoadingButton;
import com.vk.core.view.AppBarShadowView;

import app.util.MiscUtilsKt;

import kotlin.Unit;

import is.v_2;

import java.util.List;
import java.util.Objects;

import app.theme.ThemeUtils;
import auth.AuthScreen;

import analytics4.ElementsSource;
import analytics4.ScreenProvider;
import analytics4.AnalyticsEvents;

import app.ui3.DensityUtils;

import vi.VkAlertDialog;

import app.phone.ErrorMapper;
import app.phone.SystemBarStyler;
import app.phone.ViewUtils;
import app.phone.WindowInsetsDispatcher;

import app.ui4.ViewUtilsKt;

import app.auth.config.AuthConfigHolder;
import kotlin.jvm.internal.Intrinsics;

public abstract class AuthBaseFragment<P extends AuthPresenter<?>> extends Fragment implements AuthView, ScreenProvider, ElementsSource {
    /**
     * Extra that is set to true on a result Intent once the presenter reports that it handled that
     * result.
     */
    public static final String ACTIVITY_RESULT_HANDLED_KEY = "VkAuthLib__activityResultHandled";
    public static final Companion Companion = new Companion(null);
    private VkAuthToolbar toolbar;
    private VkLoadingButton continueButton;
    private ImageView clientIcon;
    private NestedScrollView contentScrollView;
    /**
     * Set in onCreate and read through getPresenter, which throws while it is still unset.
     */
    public P presenter;
    public AuthUiManager authUiManager;
    /**
     * Created on the first getInsetsController call, so the SystemBarStyler is built at most once
     * and always refers to this fragment.
     */
    private final kotlin.Lazy insetsController;

    public static final class Companion {
        public Companion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
        }
    }

    public AuthBaseFragment() {
        final class InsetsControllerInitializer extends ss.m_2 implements rs.a_2 {
            public InsetsControllerInitializer() {
                super(0);
            }

            @Override
            public final Object invoke() {
                return new SystemBarStyler(AuthBaseFragment.this);
            }
        }
        insetsController = kotlin.LazyKt.lazy(new InsetsControllerInitializer());
        // A retained instance keeps the same presenter across activity recreation, because
        // onCreate does not run again for a retained fragment.
        setRetainInstance(true);
    }

    public abstract P createPresenter(Bundle bundle);

    /**
     * This helper and the three below ignore the dialog and button arguments, and each runs the
     * action only when it is not null.
     */
    private static final void runCancelAction(rs.a_2 action, DialogInterface dialog) {
        if (action != null) {
            action.invoke();
        }
    }

    private static final void runClickAction(rs.a_2 action, DialogInterface dialog, int whichButton) {
        if (action != null) {
            action.invoke();
        }
    }

    private static final void runDismissAction(rs.a_2 action, DialogInterface dialog) {
        if (action != null) {
            action.invoke();
        }
    }

    private static final void runNegativeClickAction(rs.a_2 action, DialogInterface dialog, int whichButton) {
        if (action != null) {
            action.invoke();
        }
    }

    /**
     * Public entry points that the kind-0 cancel, click and dismiss listeners and the kind-1 click
     * listener call.
     */
    public static void invokeDismissAction(rs.a_2 onDismissAction, DialogInterface dialog) {
        runDismissAction(onDismissAction, dialog);
    }

    public static void invokeCancelAction(rs.a_2 onCancelAction, DialogInterface dialog) {
        runCancelAction(onCancelAction, dialog);
    }

    public static void invokeClickAction(rs.a_2 onConfirmAction, DialogInterface dialog, int whichButton) {
        runClickAction(onConfirmAction, dialog, whichButton);
    }

    public static void invokeNegativeClickAction(rs.a_2 onDenyOrCancelAction, DialogInterface dialog, int whichButton) {
        runNegativeClickAction(onDenyOrCancelAction, dialog, whichButton);
    }

    /**
     * Passes the insets to the styler and returns the same insets object instead of consuming it.
     */
    private static final WindowInsets applyContentInsets(AuthBaseFragment fragment, View view, WindowInsets insets) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullParameter(view, "<anonymous parameter 0>");
        Intrinsics.checkNotNullParameter(insets, "insets");
        fragment.getInsetsController().applyInsets(insets);
        return insets;
    }

    /**
     * Builds the shared scrollable frame, swaps the subclass layout into its ViewStub and hooks
     * the inflated content to the insets handler. layoutId must name a layout resource, and the
     * returned view is the frame root, not the subclass layout.
     */
    public final View inflateContentView(LayoutInflater inflater, ViewGroup container, int layoutId) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View view = inflater.inflate(ru.pelraro.mailnews.R.layout.vk_auth_base_scrollable_fragment, container, false);
        ((AppBarShadowView) view.findViewById(ru.pelraro.mailnews.R.id.appbar_shadow)).setSeparatorAllowed(false);
        ViewStub stub = (ViewStub) view.findViewById(ru.pelraro.mailnews.R.id.base_auth_scrollable_content_stub);
        // The layout resource must be set before inflate, because a ViewStub can be inflated only
        // once and replaces itself with that layout.
        stub.setLayoutResource(layoutId);
        AuthBaseFragment fragment = this;
        stub.inflate().setOnApplyWindowInsetsListener((contentView, insets) -> applyContentInsets(fragment, contentView, insets));
        return view;
    }

    @Override
    public void showDialog(String title, String message, String positiveText, rs.a_2<Unit> onPositiveAction, String negativeText, rs.a_2<Unit> onNegativeAction, boolean isCancellable, rs.a_2<Unit> onCancelAction, rs.a_2<Unit> onDismissAction) {
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(message, "message");
        Intrinsics.checkNotNullParameter(positiveText, "positiveText");
        FragmentActivity activity = getActivity();
        // A detached fragment has no activity, so the request is dropped silently and none of the
        // actions run.
        if (activity != null) {
            VkAlertDialog.Builder builder = new VkAlertDialog.Builder(activity);
            builder.cancelable = isCancellable;
            AlertController.AlertParams params = builder.params;
            params.d = title;
            params.f = message;
            // The listener kinds used here, 0 and 1, skip absent actions, so every action argument
            // may be null.
            ActionClickListener positiveListener = new ActionClickListener(onPositiveAction, 0);
            builder.hasButtons = true;
            params.g = positiveText;
            params.h = positiveListener;
            params.n = new ActionCancelListener(onCancelAction, 0);
            builder.onDismissListener = new ActionDismissListener(onDismissAction, 0);
            // Without negative text the dialog gets only the positive button, and onNegativeAction
            // is ignored even when it is given.
            if (negativeText != null) {
                ActionClickListener negativeListener = new ActionClickListener(onNegativeAction, 1);
                builder.hasButtons = true;
                params.i = negativeText;
                params.j = negativeListener;
            }
            builder.show();
        }
    }

    public final Drawable getClientIconDrawable() {
        AuthConfigHolder instance = AuthConfigHolder.INSTANCE;
        ClientAppInfo clientAppInfo = AuthConfigHolder.getClientAppInfo();
        return clientAppInfo != null ? clientAppInfo.icon : null;
    }

    @Override
    public void showErrorDialog(String message) {
        Intrinsics.checkNotNullParameter(message, "message");
        String title = getString(ru.pelraro.mailnews.R.string.vk_auth_error);
        Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.vk_auth_error)");
        String ok = getString(ru.pelraro.mailnews.R.string.vk_ok);
        Intrinsics.checkNotNullExpressionValue(ok, "getString(R.string.vk_ok)");
        // Mask 256 is bit 0x100, so only onDismissAction is defaulted to null; the other nulls and
        // true are passed directly, which gives a cancellable dialog with a single OK button.
        AuthView.DefaultImpls.showDialog$default(this, title, message, ok, null, null, null, true, null, null, 256, null);
    }

    public void beforeDestroyView() {
    }

    public void setupViews() {
    }

    @Override
    public List<kotlin.Pair<AnalyticsEvents.TrackingElement, kotlin.jvm.functions.Function0<String>>> listElements() {
        return v_2.a;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The flag is written only when the presenter returns true and an Intent exists; a handled
        // result with null data leaves no mark.
        if (getPresenter().onActivityResult(requestCode, resultCode, data) && data != null) {
            data.putExtra(ACTIVITY_RESULT_HANDLED_KEY, true);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AuthConfigHolder instance = AuthConfigHolder.INSTANCE;
        // The UI manager is set before the presenter is created, so createPresenter
        // implementations can already call getAuthUiManager.
        setAuthUiManager(AuthConfigHolder.getAuthUiManager());
        setPresenter(createPresenter(savedInstanceState));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        VkAuthToolbar toolbar = (VkAuthToolbar) view.findViewById(ru.pelraro.mailnews.R.id.toolbar);
        this.toolbar = toolbar;
        if (toolbar != null) {
            // Hides the soft keyboard first and then asks the activity to go back; if the fragment
            // is detached, only the keyboard step runs.
            final class NavigationClickAction extends ss.m_2 implements rs.l_2 {
                public NavigationClickAction() {
                    super(1);
                }

                @Override
                public final Object b(Object o) {
                    View it = (View) o;
                    Intrinsics.checkNotNullParameter(it, "it");
                    ViewUtils instance = ViewUtils.INSTANCE;
                    Context context = it.getContext();
                    Intrinsics.checkNotNullExpressionValue(context, "it.context");
                    ViewUtils.hideKeyboard(context);
                    ComponentActivity activity = AuthBaseFragment.this.getActivity();
                    if (activity != null) {
                        activity.onBackPressed();
                    }
                    return Unit.INSTANCE;
                }
            }
            toolbar.setNavigationOnClickListener(new NavigationClickAction());
        }
        VkAuthToolbar toolbar1 = this.toolbar;
        if (toolbar1 != null) {
            toolbar1.setTitleTextAppearance(ru.pelraro.mailnews.R.style.VkAuth_ToolbarTitleTextAppearance);
        }
        // The subclass icon replaces the layout's icon only when one is returned; the default
        // getNavigationIconDrawable returns null.
        Drawable drawable = getNavigationIconDrawable();
        if (drawable != null) {
            VkAuthToolbar toolbar2 = this.toolbar;
            if (toolbar2 != null) {
                toolbar2.setNavigationIcon(drawable);
            }
        }
        VkAuthToolbar toolbar2 = this.toolbar;
        Unit iconShown = null;
        if (toolbar2 != null) {
            Drawable navigationIcon = toolbar2.getNavigationIcon();
            // Whichever icon ends up on the toolbar, from the layout or from the override, is
            // tinted with getHeaderTintColor.
            if (navigationIcon != null) {
                MiscUtilsKt.tint$default(navigationIcon, getHeaderTintColor(), null, 2);
            }
        }
        VkAuthToolbar toolbar3 = this.toolbar;
        if (toolbar3 != null) {
            AuthUiManager authUiManager = getAuthUiManager();
            Context context = requireContext();
            Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
            toolbar3.setPicture(authUiManager.getToolbarPicture(context));
        }
        this.continueButton = (VkLoadingButton) view.findViewById(ru.pelraro.mailnews.R.id.continue_btn);
        this.clientIcon = (ImageView) view.findViewById(ru.pelraro.mailnews.R.id.client_icon);
        Drawable clientIconDrawable = getClientIconDrawable();
        // Shows the icon only when both a drawable and the view exist; in every other case the
        // block falls through and hides the view, so no empty image is left visible.
        iconSetup: {
            if (clientIconDrawable != null) {
                ImageView icon = this.clientIcon;
                if (icon != null) {
                    icon.setImageDrawable(clientIconDrawable);
                }
                ImageView shownIcon = this.clientIcon;
                if (shownIcon != null) {
                    ViewUtilsKt.setVisible(shownIcon);
                    iconShown = Unit.INSTANCE;
                }
                if (iconShown != null) {
                    break iconSetup;
                }
            }
            ImageView icon = this.clientIcon;
            if (icon != null) {
                ViewUtilsKt.setGone(icon);
            }
        }
        this.contentScrollView = (NestedScrollView) view.findViewById(ru.pelraro.mailnews.R.id.base_auth_scrollable_content_container);
        SystemBarStyler insetsController = getInsetsController();
        Objects.requireNonNull(insetsController);
        // Root insets go to the same styler through a dispatcher built from the root view.
        view.setOnApplyWindowInsetsListener(new WindowInsetsDispatcher(insetsController, view));
        view.setFitsSystemWindows(true);
        // SYSTEM_UI_FLAG_LAYOUT_STABLE | SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        view.setSystemUiVisibility(1280);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Final teardown of the presenter after the view is gone; onDestroyView has already
        // released it.
        getPresenter().destroy();
    }

    @Override
    public void onDestroyView() {
        // The subclass hook runs first, while the views still exist; the presenter is then
        // released before the framework drops the view.
        beforeDestroyView();
        getPresenter().release();
        super.onDestroyView();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        SystemBarStyler insetsController = getInsetsController();
        Objects.requireNonNull(insetsController);
        // Acts only when the fragment becomes visible: it reads light or dark from the fragment
        // view's background and applies that to both the status bar and the navigation bar.
        if (!hidden) {
            View view = insetsController.fragment.getView();
            ViewUtils instance = ViewUtils.INSTANCE;
            boolean isBackgroundLight = ViewUtils.isBackgroundLight(view);
            insetsController.applyStatusBarStyle(isBackgroundLight);
            insetsController.applyNavigationBarStyle(isBackgroundLight);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        getPresenter().onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Bar styles are reapplied on every resume, before the presenter is told.
        getInsetsController().applySystemBarStyles();
        getPresenter().onResume();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        Intrinsics.checkNotNullParameter(outState, "outState");
        super.onSaveInstanceState(outState);
        // Presenter state goes into the same bundle that onCreate later hands to createPresenter.
        getPresenter().saveState(outState);
    }

    @Override
    public void onStart() {
        super.onStart();
        getPresenter().start();
    }

    @Override
    public void onStop() {
        super.onStop();
        getPresenter().stop();
    }

    @Override
    public void setLoading(boolean loading) {
        // Does nothing for layouts without a continue button.
        VkLoadingButton vkLoadingButton = this.continueButton;
        if (vkLoadingButton != null) {
            vkLoadingButton.setLoading(loading);
        }
    }

    @Override
    public void showError(ErrorMapper.VkError error) {
        // Delegates to the shared default, which chooses a toast, a dialog or nothing from the
        // error's flags.
        AuthView.DefaultImpls.invokeDefault(this, error);
    }

    @Override
    public void showToast(String message) {
        Intrinsics.checkNotNullParameter(message, "message");
        FragmentActivity activity = getActivity();
        if (activity != null) {
            Toast.makeText(activity, (CharSequence) message, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Returns "0" for an empty or whitespace-only string and "1" otherwise; for example, "  "
     * gives "0" and "ab" gives "1".
     */
    public final String toFlag(String value) {
        Intrinsics.checkNotNullParameter(value, "<this>");
        return kotlin.text.StringsKt.isBlank(value) ? "0" : "1";
    }

    public int getHeaderTintColor() {
        Context context = requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
        return ThemeUtils.getAttrColor(context, ru.pelraro.mailnews.R.attr.vk_header_tint_alternate);
    }

    public Drawable getNavigationIconDrawable() {
        return null;
    }

    @Override
    public AuthScreen getScreen() {
        return AuthScreen.NOWHERE;
    }

    public SystemBarStyler getInsetsController() {
        return (SystemBarStyler) insetsController.getValue();
    }

    /**
     * Throws UninitializedPropertyAccessException until onCreate has set the manager; getPresenter
     * below behaves the same way.
     */
    public final AuthUiManager getAuthUiManager() {
        AuthUiManager authUiManager = this.authUiManager;
        if (authUiManager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("authUiManager");
            throw null;
        }
        return authUiManager;
    }

    public final void setAuthUiManager(AuthUiManager authUiManager) {
        Intrinsics.checkNotNullParameter(authUiManager, "<set-?>");
        this.authUiManager = authUiManager;
    }

    public final P getPresenter() {
        P presenter = this.presenter;
        if (presenter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("presenter");
            throw null;
        }
        return presenter;
    }

    public final void setPresenter(P presenter) {
        Intrinsics.checkNotNullParameter(presenter, "<set-?>");
        this.presenter = presenter;
    }

    public final ImageView getClientIcon() {
        return clientIcon;
    }

    public final void setClientIcon(ImageView view) {
        clientIcon = view;
    }

    /**
     * Only makes an existing view visible; it never sets the drawable or hides the view, so it
     * relies on onViewCreated having already run.
     */
    public final void showClientIcon() {
        if (getClientIconDrawable() != null) {
            ImageView view = clientIcon;
            if (view != null) {
                ViewUtilsKt.setVisible(view);
            }
        }
    }

    public final VkLoadingButton getContinueButton() {
        return continueButton;
    }

    public final void setContinueButton(VkLoadingButton button) {
        continueButton = button;
    }

    public final NestedScrollView getContentScrollView() {
        return contentScrollView;
    }

    public final void setContentScrollView(NestedScrollView view) {
        contentScrollView = view;
    }

    public final VkAuthToolbar getToolbar() {
        return toolbar;
    }

    public final void setToolbar(VkAuthToolbar toolbar) {
        this.toolbar = toolbar;
    }

    /**
     * When a client icon exists, the title gets a top margin of DensityUtils.dp(8) and its other
     * margins are set to 0; otherwise the view is left untouched.
     */
    public final void adjustTitleForClientIcon(TextView titleView) {
        Intrinsics.checkNotNullParameter(titleView, "titleView");
        if (getClientIconDrawable() == null) {
            return;
        }
        ViewUtilsKt.setMargins(titleView, 0, DensityUtils.dp(8), 0, 0);
    }
}
