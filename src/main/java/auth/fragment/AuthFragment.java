/*
 * Hosts a bridge web page for auth flows and turns the page's close replies into app actions. The
 * companion's builders put a static-host URL into the arguments Bundle, along with a token,
 * secret, credentials or keep-alive flag. createPresenter gives AuthPresenterImpl three lambdas
 * that read those same keys back. On close, the handler may notify auth listeners or prepare a
 * relaunch of VkClientAuthActivity, then hands a CloseAction to AsyncRunner. That action runs the
 * close listener and starts the launch. Status bar styling goes through a lazily made
 * InsetsHandler.
 */
package auth.fragment;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.activity.ComponentActivity;

import app.launch.AppId;
import async.AsyncRunner;
import bridge.BridgeFragment;
import com.vk.auth.main.VkClientAuthActivity;
import auth4.AuthCredentials;
import app.ui3.FocusUtils;
import functions.Function0;
import functions.Function1;
import app.font.Intrinsics;
import io.Reply;
import java.util.Iterator;
import java.util.Objects;
import kotlin.jvm.internal.DefaultConstructorMarker;
import jvminternal.ObjectRef;
import presenter.AuthPresenter;
import presenter.AuthPresenterImpl;
import signup.SignUpModel;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Pair;
import kotlin.Unit;
import app.superapp.SuperappServices;
import app.phone.AccountUrls;
import app.phone.SystemBarStyler;
import app.phone.ViewUtils;
import app.phone.WindowInsetsDispatcher;
import app.util.AndroidUtilsKt;
import app.auth.AuthManager;
import app.auth.VkSdkCore;

/**
 * Web fragment that opens the restore, blocked-app and account pages of the static host.
 */
public class AuthFragment extends BridgeFragment {

    /**
     * The default listener presses back on the host activity and does nothing when getActivity
     * returns null. setOnCloseListener replaces it, and CloseAction reads whichever listener is
     * set when it runs.
     */
    public Function1<? super Reply, Unit> onCloseListener = new Function1<Reply, Unit>() {
        @Override
        public Unit invoke(Reply it) {
            Intrinsics.checkNotNullParameter(it, "it");
            ComponentActivity activity = AuthFragment.this.getActivity();
            if (activity != null) {
                activity.onBackPressed();
            }
            return Unit.INSTANCE;
        }
    };

    public AuthFragment() {
        super();
        // The handler is created on the first getValue, not when the fragment is constructed.
        insetsHandler = LazyKt.lazy(new Function0<InsetsHandler>() {

            @Override
            public InsetsHandler invoke() {
                return new InsetsHandler(AuthFragment.this);
            }

        });
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        InsetsHandler insetsHandler = (InsetsHandler) this.insetsHandler.getValue();
        Objects.requireNonNull(insetsHandler);
        // Window insets reaching the root view are routed through the handler.
        view.setOnApplyWindowInsetsListener(new WindowInsetsDispatcher(insetsHandler, view));
        view.setFitsSystemWindows(true);
        view.setSystemUiVisibility(1280);
        FocusUtils.focusOnAttach(view);
    }

    @Override
    public AuthPresenter createPresenter() {
        // Each lambda reads this fragment's arguments every time the presenter calls it, so each
        // one sees the Bundle built by the companion.
        return new AuthPresenterImpl(
                    getHandlerHost(),
                    new AccessTokenMapper(this),
                    new AuthCredentialsProvider(this),
                    new KeepAliveFlag(this)
                );
    }

    @Override
    public void onHiddenChanged(boolean becomingGone) {
        super.onHiddenChanged(becomingGone);
        InsetsHandler insetsHandler = (InsetsHandler) this.insetsHandler.getValue();
        Objects.requireNonNull(insetsHandler);
        // The flag is true when the fragment is being hidden, so the restyle runs only when it is
        // shown again.
        if (!becomingGone) {
            View view = insetsHandler.fragment.getView();
            ViewUtils viewUtils = ViewUtils.INSTANCE;
            // Passes whether the view's background is light into the status bar styling.
            insetsHandler.applyStatusBarStyle(ViewUtils.isBackgroundLight(view));
        }
    }

    @Override
    public void I3() {
        // The base step runs first, then the system bar styles are applied again through the lazy
        // handler.
        super.I3();
        ((InsetsHandler) insetsHandler.getValue()).applySystemBarStyles();
    }

    @Override
    public Function1<Reply, Unit> createCloseHandler() {
        return new Function1<Reply, Unit>() {

            @Override
            public Unit invoke(Reply closeData) {
                Intrinsics.checkNotNullParameter(closeData, "closeData");

                // Holds the activity launch to run after closing. It stays null unless the reply
                // is a FlagReply with ok set, and CloseAction reads it later.
                ObjectRef<Pair<Context, Intent>> result = new ObjectRef<>();

                if (closeData instanceof Reply.FlagReply) {
                    if (((Reply.FlagReply) closeData).ok) {
                        Context context = requireContext();
                        Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
                        // CLEAR_TOP with SINGLE_TOP returns to an existing VkClientAuthActivity in
                        // the task, finishing the activities above it and delivering this intent
                        // to it, instead of stacking a new copy.
                        Intent intent = new Intent(context, VkClientAuthActivity.class)
                                .addFlags(
                                        Intent.FLAG_ACTIVITY_SINGLE_TOP
                                                | Intent.FLAG_ACTIVITY_CLEAR_TOP
                                );
                        Intrinsics.checkNotNullExpressionValue(intent, "Intent(context, VkClient….FLAG_ACTIVITY_CLEAR_TOP)");
                        Intrinsics.checkNotNullParameter(intent, "intent");
                        Intent putExtra = intent.putExtra("openLoginPass", true);
                        Intrinsics.checkNotNullExpressionValue(putExtra, "intent.putExtra(KEY_OPEN…OGIN_PASS, openLoginPass)");
                        result.element = new Pair<Context, Intent>(context, putExtra);
                    }
                } else if (closeData instanceof Reply.DataReply) {
                    // Data replies are forwarded to auth listeners through AuthEventHandler before
                    // the close step is handed off.
                    AuthManager.INSTANCE.notifyListeners(new AuthEventHandler(closeData));
                }
                // Every reply type reaches this step, so the close listener runs even for a
                // FlagReply whose ok is false. Any launch follows the listener inside CloseAction.
                AsyncRunner.run(null, new CloseAction(AuthFragment.this, closeData, result), 1);
                return Unit.INSTANCE;
            }
        };
    }

    @Override
    public void setOnCloseListener(Function1<? super Reply, Unit> listener) {
        // CloseAction reads the field when it runs, so a listener set here also applies to close
        // steps already handed to AsyncRunner that have not yet run.
        onCloseListener = listener;
    }

    /**
     * Status bar styler for this fragment. It leaves the navigation bar alone and, after the base
     * styling, sets status bar icon lightness from the superapp UI setting.
     */
    public static final class InsetsHandler
            extends SystemBarStyler {

        public InsetsHandler(AuthFragment fragment) {
            super(fragment);
            Intrinsics.checkNotNullParameter(fragment, "fragment");
        }

        /**
         * Left empty, so this handler applies no navigation bar styling.
         */
        @Override
        public final void applyNavigationBarStyle(boolean becomingGone) {

        }

        @Override
        public final void applyStatusBarStyle(boolean becomingGone) {
            // The icon setting below runs after the base call, so the superapp setting decides
            // icon lightness last.
            super.applyStatusBarStyle(becomingGone);
            setLightStatusBarIcons(SuperappServices.getSuperappUi().isEnabled()); // isEnabled: the dark theme is on
        }

    }

    public final Lazy insetsHandler;

    public static final class Companion {

        public Companion(DefaultConstructorMarker marker) {

        }

        /**
         * Builds arguments for the restore page on the static host. The query copies those in url,
         * plus a login parameter, and the access token is stored for AccessTokenMapper.
         */
        public final Bundle createRestoreArgs(String accessToken, String url, String login) {
            BridgeFragment.Args args = BridgeFragment.ARGS;
            Uri.Builder builder = new Uri.Builder()
                    .scheme("https")
                    .authority(VkSdkCore.INSTANCE.getStaticBaseUrl())
                    .appendPath("restore");
            Intrinsics.checkNotNullExpressionValue(builder, "Builder()\n              …   .appendPath(\"restore\")");
            Uri.Builder uriBuilder = AndroidUtilsKt.appendEmptyPath(builder);
            if (!TextUtils.isEmpty(url)) {
                Uri parse = Uri.parse(url);
                // Names come back as a set, and getQueryParameter returns the first value, so a
                // name repeated in url is copied once with its first value.
                Iterable<String> queryParameterNames = parse.getQueryParameterNames();
                Intrinsics.checkNotNullExpressionValue(queryParameterNames, "paramNames");
                Iterator<String> iterator = queryParameterNames.iterator();
                while (iterator.hasNext()) {
                    String paramName = iterator.next();
                    uriBuilder.appendQueryParameter(
                            paramName,
                            parse.getQueryParameter(paramName)
                    );
                }
            }
            if (!TextUtils.isEmpty(login)) {
                uriBuilder.appendQueryParameter("login", login);
            }
            String restoreUrl = uriBuilder.build().toString();
            Intrinsics.checkNotNullExpressionValue(restoreUrl, "uriBuilder.build().toString()");
            Bundle restoreArgs = BridgeFragment.Args.create(
                    args,
                    restoreUrl,
                    0L,
                    2
            );
            // No secret is stored, so AccessTokenMapper builds AuthData with a null secret for
            // this page.
            restoreArgs.putString("accessToken", accessToken);
            return restoreArgs;
        }

        /**
         * Builds arguments for the account page and stores the three values read back by
         * AccessTokenMapper, AuthCredentialsProvider and KeepAliveFlag.
         */
        public final Bundle createAuthArgs(String accessToken, AuthCredentials credentials, boolean keepAlive) {
            String accountUrl = AccountUrls.buildAccountUrl(
                    VkSdkCore.INSTANCE.getStaticBaseUrl(),
                    null, null, 6
            );
            Bundle args = BridgeFragment.Args.create(
                    BridgeFragment.ARGS,
                    accountUrl,
                    0L, 2
            );
            args.putString("accessToken", accessToken);
            args.putParcelable("authCredentials", credentials);
            // A true keepAlive makes KeepAliveFlag return false whatever flag the presenter
            // passes.
            args.putBoolean("keepAlive", keepAlive);
            return args;
        }

        public final Bundle createBlockedAppArgs(SignUpModel signUpModel) {
            String firstName = signUpModel.firstName;
            Uri.Builder buildUri = new Uri.Builder()
                    .scheme("https")
                    .authority(VkSdkCore.INSTANCE.getStaticBaseUrl())
                    .appendPath(AppId.APP_ID_BLOCKED.getPathSegment());
            Intrinsics.checkNotNullExpressionValue(buildUri, "Builder()\n              …pIds.APP_ID_BLOCKED.path)");
            // A null first name becomes an empty first_name value, so the parameter is always
            // present in the URL.
            String host = AndroidUtilsKt.appendEmptyPath(buildUri)
                    .appendQueryParameter(
                            "first_name",
                            firstName == null ? "" : firstName
                    ).build().toString();
            Intrinsics.checkNotNullExpressionValue(host, "Builder()\n              …              .toString()");
            Bundle args = BridgeFragment.Args.create(
                    BridgeFragment.ARGS,
                    host,
                    0L, 2
            );
            args.putString("accessToken", signUpModel.accessToken);
            // The secret is stored next to the token so AccessTokenMapper can put both into
            // AuthData.
            args.putString("secret", signUpModel.secret);
            return args;
        }

    }

    public static final Companion companion = new Companion(null);

}
