package app.auth.config;

import android.content.Context;

import androidx.appcompat.widget.u_2;
import androidx.fragment.app.FragmentActivity;

import app.auth.AuthAnalytics;
import app.auth.MarketBlockReason;
import app.auth.UserEntries;
import app.auth.VkAuthStubs;
import app.auth.session.ContextCallback;
import app.auth4.AuthRouterCallbacks;

import com.vk.auth.DefaultAuthActivity;

/**
 * What the host app hands the sign-in screens (see {@link AuthConfigHolder#config}): its context,
 * the screens and routers to open, and the callbacks and trackers to tell.
 */
public final class AuthConfig {
    /** Makes the router that the sign-in errors are routed through for one activity. */
    public interface RouterFactory {
        AuthRouterCallbacks create(FragmentActivity activity);
    }

    public Context context;
    public Class<? extends DefaultAuthActivity> authActivityClass;
    public com.vk.auth.main.b_2 mainRouter;
    /** The SDK's sign-up router the sign-in screens open the next step through. */
    public com.vk.auth.main.c_2 signUpRouter;
    public MarketBlockReason settings;
    public u_2 themeProvider;
    public com.vk.auth.main.a_2 authCallbacks;
    public VkAuthStubs networkConfig;
    public AuthAnalytics analytics;
    public UserEntries errorReporter;
    public UserEntries userEntries;
    /** Makes the credentials manager; null when the host has none. */
    public rs.a_2 credentialsManager;
    public Object okAppKeyProvider;
    /** Run with the login screen's context when the screen applies the config; may be null. */
    public ContextCallback contextCallback;
    public RouterFactory authRouterFactory;
    public app.auth.AuthUiManager uiManager;
    /** The client app shown on the auth screens; null when none is configured. */
    public app.auth.ClientAppInfo clientAppInfo;
}
