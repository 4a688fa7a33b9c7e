/*
 * Keeps all flow state in the arguments Bundle. signIn stores a random state and opens the
 * browser, and onNewIntent checks the returned redirect against that state. It then runs the code
 * exchange on a one-off background thread and posts the outcome to the main thread, where onTokens
 * builds a result Bundle for the activity. attach must run before the redirect arrives, because
 * the exchange uses the stored context and onTokens the stored activity.
 */
package ru.pelraro.auth.webview;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcel;

import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import oauth.config.OAuthConfig;
import ru.pelraro.auth.Authenticator;
import ru.pelraro.auth.Message;
import ru.pelraro.auth.MessageReceiver;
import ru.pelraro.auth.request.OAuthLoginBase;
import ru.pelraro.auth.request.OAuthLoginCode;
import ru.pelraro.mailbox.cmd.server.CommandStatus;
import ru.pelraro.mailbox.cmd.server.RequestListener;

/**
 * Google sign-in in the browser (the AppAuth way): signIn opens Google's authorization page built
 * from the oauth2_* arguments (as GoogleAuthStrategy fills them); the redirect comes back as a new
 * intent of the sign-in screen, its code is exchanged for the tokens, and the screen is sent
 * ON_AUTH_SUCCEEDED with them (ON_AUTH_ERROR when the exchange fails).
 */
public class AppAuthGoogleSignInDelegate implements LifecycleDelegate {

    private final Bundle arguments;
    private Context context;
    private Activity activity;

    public AppAuthGoogleSignInDelegate(Bundle arguments) {
        // A null Bundle is replaced with an empty one, so the later get and put calls need no null
        // checks.
        this.arguments = arguments == null ? new Bundle() : arguments;
    }

    @Override
    public void attach(Context context, Activity activity) {
        this.context = context;
        this.activity = activity;
    }

    public void signIn(Activity activity) {
        // A random UUID ties the redirect to this attempt, and it is kept in arguments for
        // onNewIntent to compare.
        String state = UUID.randomUUID().toString();
        arguments.putString("oauth2_state", state);
        // With scope "email", for example, the query becomes
        // response_type=code&client_id=..&redirect_uri=..&scope=email&state=<uuid>.
        Uri.Builder uri = Uri.parse(arguments.getString("oauth2_auth_url", "")).buildUpon()
                .appendQueryParameter("response_type", "code")
                .appendQueryParameter("client_id", arguments.getString("oauth2_client_id"))
                .appendQueryParameter("redirect_uri", arguments.getString("oauth2_redirect_uri"))
                .appendQueryParameter("scope", arguments.getString("oauth2_scope"))
                .appendQueryParameter("state", state);
        String loginHint = arguments.getString("oauth2_login_hint");
        if (loginHint != null) {
            uri.appendQueryParameter("login_hint", loginHint);
        }
        // The page opens in whatever app handles ACTION_VIEW, and the answer comes back later
        // through onNewIntent.
        activity.startActivity(new Intent(Intent.ACTION_VIEW, uri.build()));
    }

    /** Only the redirect to oauth2_redirect_uri with a "code" and the state sent by signIn is taken. */
    @Override
    public void onNewIntent(Intent intent) {
        Uri data = intent.getData();
        String redirect = arguments.getString("oauth2_redirect_uri");
        // Other intents, and redirects without a code, are ignored. The redirect test is a prefix
        // match on the full URI string.
        if (data == null || redirect == null || !data.toString().startsWith(redirect)
                || data.getQueryParameter("code") == null) {
            return;
        }
        String state = arguments.getString("oauth2_state");
        // A missing or different state means the redirect does not belong to this attempt, so it
        // is dropped.
        if (state == null || !state.equals(data.getQueryParameter("state"))) {
            return;
        }
        // Removing the state before the exchange makes a repeat delivery of the same redirect fail
        // the check above, so each code is exchanged once.
        arguments.remove("oauth2_state");
        final String code = data.getQueryParameter("code");
        final OAuthConfig config = new OAuthConfig(arguments.getString("oauth2_client_id"),
                arguments.getString("oauth2_secret_id"), redirect, arguments.getString("oauth2_scope"));
        // TokenEndpoint makes the configured token URL the base of the request.
        final RequestListener tokenEndpoint = new TokenEndpoint(arguments.getString("oauth2_token_url", ""));
        final Handler main = new Handler(Looper.getMainLooper());
        // A new single-thread executor runs this one exchange. shutdown lets the queued task
        // finish and then ends the thread.
        ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.execute(new Runnable() {
            @Override
            public void run() {
                final Object status = new OAuthLoginCode(context, tokenEndpoint, config, code).execute();
                // Posting to the main looper keeps onTokens and the activity callback on the UI
                // thread.
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        onTokens(status);
                    }
                });
            }
        });
        executor.shutdown();
    }

    private void onTokens(Object status) {
        // After onDestroy the activity is null, so a late result is dropped. An activity that is
        // not a MessageReceiver gets nothing either.
        if (!(activity instanceof MessageReceiver)) {
            return;
        }
        // The result copies every argument, including the oauth2_* entries, and adds the account
        // name (the login hint, possibly null) and the OAUTH type.
        Bundle result = new Bundle(arguments);
        result.putString("authAccount", arguments.getString("oauth2_login_hint"));
        result.putString("mailru_accountType", Authenticator.Type.OAUTH.toString());
        if (status instanceof CommandStatus.OK) {
            // The OK data is taken to be the OAuthLoginBase.Result that the code exchange
            // produces.
            OAuthLoginBase.Result tokens = (OAuthLoginBase.Result) ((CommandStatus.OK<?>) status).getData();
            result.putString("login_extra_access_token", tokens.getAccessToken());
            result.putString("login_extra_refresh_token", tokens.getRefreshToken());
            ((MessageReceiver) activity).handleMessage(new Message(Message.Id.ON_AUTH_SUCCEEDED, result));
        } else {
            ((MessageReceiver) activity).handleMessage(new Message(Message.Id.ON_AUTH_ERROR, result));
        }
    }

    @Override
    public void onDestroy() {
        // Only the activity is cleared, which is enough to make onTokens drop results that arrive
        // after the screen is gone.
        activity = null;
    }

    /**
     * A RequestListener that points the request at a fixed URL and adds no user agent, platform
     * params or signature.
     */
    private static class TokenEndpoint implements RequestListener {
        private final String url;

        TokenEndpoint(String url) {
            this.url = url;
        }

        @Override
        public String getUserAgent() {
            return null;
        }

        @Override
        public Uri.Builder getUrlBuilder() {
            return Uri.parse(url).buildUpon();
        }

        @Override
        public void getPlatformSpecificParams(Uri.Builder urlBuilder) {
        }

        @Override
        public void sign(Uri.Builder builder, SignParams signParams) {
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Only the arguments are written, so a restored delegate needs attach again before it can
        // finish a sign-in.
        dest.writeBundle(arguments);
    }

    public static final Creator<AppAuthGoogleSignInDelegate> CREATOR = new Creator<AppAuthGoogleSignInDelegate>() {
        @Override
        public AppAuthGoogleSignInDelegate createFromParcel(Parcel source) {
            // The class's own loader is passed so the Bundle's contents can be read back.
            return new AppAuthGoogleSignInDelegate(source.readBundle(AppAuthGoogleSignInDelegate.class.getClassLoader()));
        }

        @Override
        public AppAuthGoogleSignInDelegate[] newArray(int size) {
            return new AppAuthGoogleSignInDelegate[size];
        }
    };
}
