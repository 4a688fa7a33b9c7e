/*
 * Runs when another app starts this activity for a result. It checks the calling package, lists
 * the active accounts and then signs one of them in through an OAuth web view or an account
 * picker. onCreate shows a progress view and starts GetActiveAccounts, and the command's status
 * comes back on the main thread to AccountsCallback. AccountsCallback forwards the status to
 * onSuitableAccounts or onUnknownCaller, unless the activity has already been destroyed.
 * onSuitableAccounts tries a preset login from the intent first. Failing that, one account goes
 * straight to startOAuth, several go to a picker dialog supplied by the subclass, and none opens
 * the auth view without an account. Each outcome handled here ends in finishWithResult, which sets
 * the activity result and finishes.
 */
package ru.pelraro.auth;

import android.accounts.Account;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;

import java.util.List;

import auth.library.R;
import ru.pelraro.auth.sdk.AuthLauncher;
import ru.pelraro.auth.sdk.OAuthParams;
import ru.pelraro.auth.sdk.ui.AuthView;
import ru.pelraro.auth.util.CertificateChecker;
import ru.pelraro.mailbox.cmd.AbstractCommand;
import ru.pelraro.mailbox.cmd.CodeExecutor;
import ru.pelraro.mailbox.cmd.Command;
import ru.pelraro.mailbox.cmd.CommandContext;
import ru.pelraro.mailbox.cmd.CommandExecutors;
import ru.pelraro.mailbox.cmd.ObservableFuture;
import ru.pelraro.mailbox.cmd.ResultSchedulers;
import ru.pelraro.mailbox.cmd.server.CommandStatus;
import ru.pelraro.util.log.Log;
import ru.pelraro.util.log.LogTag;

@LogTag(logTag = "SdkAuthActivity")
public abstract class BaseSdkAuthActivity extends AppCompatActivity implements AuthCallback, ActivityResultHandler, AuthView.AuthViewListener {

    private static final Log LOG = Log.getLog(BaseSdkAuthActivity.class);

    /**
     * Full-screen spinner set as the content in onCreate; it is made invisible once the account
     * list arrives.
     */
    private View progressView;

    /**
     * Created in onCreate before launchFromCaller so the command's result always has a receiver;
     * detached in onDestroy.
     */
    private AccountsCallback accountsCallback;

    /**
     * OAuth params in the intent extras take precedence; otherwise the params held by AuthLauncher
     * are used, which onCreate initialised just before. The status is delivered on the main
     * thread, so the callback may touch views.
     */
    private void launchFromCaller(ComponentName callingActivity) {
        OAuthParams authParams = OAuthParams.getFromBundle(getIntent().getExtras());
        if (authParams == null) {
            authParams = AuthLauncher.getInstance().getOAuthParams();
        }
        new GetActiveAccounts(getApplicationContext(),
                callingActivity.getPackageName(), authParams)
                .execute(CommandExecutors.getDefault())
                .observe(ResultSchedulers.mainThread(), accountsCallback);
    }

    /**
     * onResultCode is an empty hook. setResult must come before finish so the caller receives the
     * code and data.
     */
    private void finishWithResult(int resultCode, Intent data) {
        LOG.d("activity result " + resultCode);
        onResultCode(resultCode);
        setResult(resultCode, data);
        finish();
    }

    /**
     * commitAllowingStateLoss lets the dialog be added even after the activity saved its state, at
     * the cost of losing it if the activity is recreated.
     */
    private void showAccountPicker(final List<Account> suitableAccounts) {
        DialogFragment fragment = createDialogFragment(suitableAccounts);
        getSupportFragmentManager()
                .beginTransaction()
                .add(fragment, "dialog_tag")
                .commitAllowingStateLoss();
    }

    /**
     * FrameLayout filling the parent, with a wrap-content ProgressBar centred by Gravity.CENTER.
     */
    private View createProgressView() {
        FrameLayout frame = new FrameLayout(this, null, 0);
        frame.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
        frame.addView(new ProgressBar(this), params);
        return frame;
    }

    /**
     * Chooses the AuthView from the intent action. OAUTH_LOGIN builds a default view, and
     * OAUTH_LOGIN_V1 requires OAuthParams in the extras. A null or any other action throws
     * IllegalArgumentException, which is not caught here and so escapes onSuitableAccounts and
     * startOAuth.
     */
    private AuthView createAuthUi() {
        String action = getIntent().getAction();
        if (action != null) {
            switch (action) {
                case "ru.pelraro.auth.sdk.OAUTH_LOGIN":
                    return new AuthView(this);
                case "ru.pelraro.auth.sdk.OAUTH_LOGIN_V1":
                    OAuthParams params = OAuthParams.getFromBundle(getIntent().getExtras());
                    if (params != null) {
                        return new AuthView(this, params);
                    } else {
                        throw new IllegalArgumentException("No OAuth args in request");
                    }
            }
        }
        throw new IllegalArgumentException("Wrong action");
    }


    /**
     * If the intent names a login that AccountChecker reports as present, OAuth starts at once for
     * that login with account type "ru.pelraro", and the fetched list is ignored.
     */
    private boolean tryDirectLogin() {
        String presetLogin = getIntent().getStringExtra("ru.pelraro.auth.sdk.EXTRA_LOGIN");
        AccountChecker accountChecker = new AccountChecker(getApplicationContext());
        if (accountChecker.hasAccount(presetLogin)) {
            startOAuth(new Account(presetLogin, "ru.pelraro"));
            return true;
        }
        return false;
    }

    /**
     * INVISIBLE rather than GONE, so the frame keeps its layout space while the dialog or web view
     * takes over.
     */
    private void hideContent() {
        progressView.setVisibility(View.INVISIBLE);
    }

    /**
     * Failure and an unverified caller both end with RESULT_FIRST_USER, while cancellation ends
     * with RESULT_CANCELED, so the caller can tell them apart.
     */
    @Override
    public void onAuthFailed() {
        finishWithResult(Activity.RESULT_FIRST_USER, null);
    }

    @Override
    public void onAuthCancelled() {
        finishWithResult(Activity.RESULT_CANCELED, null);
    }

    @Override
    public void onUnknownCaller() {
        finishWithResult(Activity.RESULT_FIRST_USER, null);
    }

    /**
     * Whatever activity was started from here, its result is passed back unchanged as this
     * activity's result; requestCode is ignored.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        finishWithResult(resultCode, data);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Window features must be requested before any content is set, so this comes first, ahead
        // of super.onCreate.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        // The cast selects the Context overload of AuthLauncher.init.
        AuthLauncher.init((Context) this);
        progressView = createProgressView();
        setContentView(progressView);
        // getCallingActivity is null unless the activity was started for a result. Without a
        // caller package nothing can be checked, so the activity finishes as an unknown caller.
        ComponentName callingActivity = getCallingActivity();
        accountsCallback = new AccountsCallback(this);
        if (callingActivity != null) {
            launchFromCaller(callingActivity);
        } else {
            onUnknownCaller();
        }
    }

    @Override
    protected void onDestroy() {
        // Only the listener is dropped; the command keeps running, and its late result is ignored
        // rather than reaching a finished activity.
        accountsCallback.detach();
        super.onDestroy();
    }


    /**
     * Order of choice: preset login, then list size. For example, an empty list with no preset
     * login opens the auth view with no account, and two accounts show the picker.
     */
    @Override
    public void onSuitableAccounts(final List<Account> suitableAccounts) {
        LOG.i("get suitable accounts for login  " + suitableAccounts);
        hideContent();
        if (!tryDirectLogin()) {
            if (suitableAccounts.size() == 1) {
                startOAuth(suitableAccounts.get(0));
            } else if (suitableAccounts.size() > 1) {
                showAccountPicker(suitableAccounts);
            } else {
                createAuthUi().start();
            }
        }
    }

    /**
     * If Authenticator holds cookies for the account, the web view is seeded with them for the
     * host that belongs to the account type, and gets the login name and OAuth host prefilled.
     * With empty or null cookies the view starts plain and the user signs in from scratch.
     */
    @Override
    public void startOAuth(@NonNull Account account) {
        AuthView authView = createAuthUi();
        String cookies = Authenticator.from(this).getCookies(account, "ru.pelraro");
        if (!TextUtils.isEmpty(cookies)) {
            LOG.i("starting OAuth WebView with cookie");
            AuthStrategy.AuthHostProvider authHostProvider = new AuthStrategy.AuthHostProvider(getApplicationContext(), null);
            String authHost = Authenticator.ValidAccountTypes.fromType(account.type).getHost();
            authView.setCookies(authHost, CookieUtil.forHost(cookies, authHost));
            authView.setLogin(account.name);
            authView.setOAuthHost(authHostProvider.getOAuthHost());
        }
        authView.start();
    }

    @Override
    public void onResult(int resultCode, @Nullable Intent data) {
        finishWithResult(resultCode, data);
    }

    /**
     * Empty hook called with every final result code before setResult.
     */
    private void onResultCode(Integer resultCode) {
        //do nothing here
    }

    /**
     * Command whose parameter is the caller's package name. It returns CommandStatus.OK with the
     * active accounts when the package passes a check, or UntrustedCallerStatus when it does not.
     */
    private static class GetActiveAccounts extends AbstractCommand<String, CommandStatus<?>> {

        private final Context mContext;
        private final OAuthParams mOauthParams;

        GetActiveAccounts(Context context, String clientPackageName, OAuthParams oAuthParams) {
            super(clientPackageName);
            mContext = context;
            mOauthParams = oAuthParams;
        }

        /**
         * Strategies are tried in array order: the remote whitelist first, then the server-side
         * check for the OAuth client id.
         */
        private CertificateChecker.Validator[] getCheckStrategies() {
            return new CertificateChecker.Validator[] {
                    new CertificateChecker.RemoteWhitelistChecker(R.string.oauth_whitelist_slot, mContext),
                    new CertificateChecker.ServerSideChecker(mContext, mOauthParams.getClientId())
            };
        }

        /**
         * The first strategy whose check returns without throwing makes the caller valid.
         * NotInternalClient, InvalidCertificate and UnknownPackage all let the loop move on to the
         * next strategy. For example, if the whitelist throws NotInternalClient and the server
         * check passes, the result is true; if both throw, it is false.
         */
        private boolean validateCaller(String clientPackageName, CertificateChecker.Validator[] checkStrategies) {
            for (CertificateChecker.Validator strategy : checkStrategies) {
                try {
                    new CertificateChecker(strategy).check(clientPackageName);
                    return true;
                } catch (CertificateChecker.NotInternalClient notInternalClient) {
                    //try next strategy
                } catch (CertificateChecker.InvalidCertificate |
                        CertificateChecker.UnknownPackage invalidCertificate) {
                    //do nothing
                }
            }
            return false;
        }

        @NonNull
        @Override
        protected CodeExecutor selectCodeExecutor(CommandContext context) {
            // Runs the command on the executor registered under "NETWORK" instead of the default
            // one.
            return context.getExecutor("NETWORK");
        }

        @Nullable
        @Override
        protected CommandStatus<?> onExecute(CommandContext context) {
            final String clientPackageName = getParams();
            if (validateCaller(clientPackageName, getCheckStrategies())) {
                LOG.i("package validation OK for " + clientPackageName);
                AccountChecker accountChecker = new AccountChecker(mContext);
                return new CommandStatus.OK<>(accountChecker.getActiveAccounts());
            } else {
                return new UntrustedCallerStatus();
            }
        }

    }

    /**
     * Subclasses supply the dialog that lets the user pick among several accounts.
     */
    protected abstract @NonNull
    DialogFragment createDialogFragment(List<Account> suitableAccounts);

    /**
     * Bridges the command's result to the activity through a nullable listener. After detach,
     * every callback becomes a no-op.
     */
    private static class AccountsCallback implements ObservableFuture.Listener<CommandStatus<?>> {

        private AuthCallback listener;

        AccountsCallback(AuthCallback resultHandler) {
            listener = resultHandler;
        }

        private boolean hasListener() {
            return listener != null;
        }

        public void detach() {
            listener = null;
        }

        /**
         * An error in the command and its cancellation are both reported to the activity as an
         * auth failure.
         */
        @Override
        public void onError(Exception e) {
            if (hasListener()) {
                listener.onAuthFailed();
            }
        }

        @Override
        public void onStatus(CommandStatus<?> status) {
            if (hasListener()) {
                if (status instanceof CommandStatus.OK) {
                    // The OK data is cast unchecked to the account list that GetActiveAccounts
                    // returns. Statuses other than OK and UntrustedCallerStatus are ignored.
                    listener.onSuitableAccounts((List<Account>) status.getData());
                } else if (status instanceof UntrustedCallerStatus) {
                    listener.onUnknownCaller();
                }
            }
        }

        @Override
        public void onCancel() {
            if (hasListener()) {
                listener.onAuthFailed();
            }
        }
    }

    /**
     * Marker subtype that lets onStatus tell a rejected caller apart from other ERROR statuses.
     */
    private static class UntrustedCallerStatus extends CommandStatus.ERROR {
    }
}
