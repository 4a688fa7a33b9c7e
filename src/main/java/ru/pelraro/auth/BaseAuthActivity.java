/*
 * Hosts a login screen for account-manager requests. onCreate adds the login fragment under the
 * tag LOGIN_FRAGMENT and queues any AccountAuthenticatorResponse from the intent, and onNewIntent
 * queues more. A login first tries the login helper directly and otherwise hands the credentials
 * to that fragment; messages from fragments arrive through handleMessage and AuthMessageListener.
 * The delegate T gathers the result, and finish answers every queued response with its arguments,
 * or with a cancel when there are none. The delegate and the lifecycle delegates (keyed by class)
 * are saved in onSaveInstanceState, then restored and re-attached in onCreate.
 */
package ru.pelraro.auth;

import android.accounts.AccountAuthenticatorResponse;
import android.accounts.AccountManager;
import android.content.Intent;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import ru.pelraro.auth.Authenticator.Type;
import ru.pelraro.auth.webview.AppAuthGoogleSignInDelegate;
import ru.pelraro.auth.webview.LifecycleDelegate;
import ru.pelraro.registration.ui.AccountData;
import ru.pelraro.registration.ui.AuthDelegate;
import ru.pelraro.registration.ui.RegistrationHandler;
import ru.pelraro.util.log.Log;
import ru.pelraro.util.log.LogTag;

@LogTag(logTag = "BaseAuthActivity")
public abstract class BaseAuthActivity<T extends AuthDelegate> extends BaseToolbarActivity implements MessageReceiver {

    private static final Log log = Log.getLog(BaseAuthActivity.class);

    /**
     * Responses come from the starting intent and from later intents. finish and onDestroy clear
     * the list right after replying, so a later reply pass finds nothing left to answer.
     */
    private List<AccountAuthenticatorResponse> pendingResponses = new ArrayList<AccountAuthenticatorResponse>();
    /**
     * Comes from the subclass's onToolbarHome while the activity is constructed; onCreate replaces
     * it with the saved copy when state is restored.
     */
    private T authDelegate = onToolbarHome();

    private BaseFragment.LoginHelper loginHelper;
    /**
     * Starts with every field null; loginWithBundle replaces it with one that holds only the login
     * and password.
     */
    private AccountData accountData = new AccountData(null, null, null, null, null, null, null);
    /**
     * Holds at most one delegate per class, because a later put for the same class replaces the
     * earlier one; getGoogleSignInDelegate relies on this to reuse its instance.
     */
    private HashMap<Class<?>, LifecycleDelegate> lifecycleDelegates = new HashMap<Class<?>, LifecycleDelegate>();

    protected abstract T onToolbarHome();

    /**
     * Created on first use and kept for the activity's life.
     */
    private BaseFragment.LoginHelper getLoginHelper() {
        if (loginHelper == null) {
            loginHelper = new BaseFragment.DefaultLoginHelper();
        }
        return loginHelper;
    }

    public void login(final String login, final String password, final Type type) {
        loginWithBundle(login, password, type, null);
    }

    /**
     * Records the credentials, then tries a direct login through the helper. On success
     * continueAuth attaches the delegate to the login; otherwise the LOGIN_FRAGMENT fragment gets
     * the request along with the bundle, which may be null.
     */
    public void loginWithBundle(final String login, final String password, final Type type, Bundle bundle) {
        accountData = new AccountData(null, null, null, null, login, null, password);
        if (tryDirectLogin(login, password, type)) {
            continueAuth(login);
        } else {
            getLoginFragment().loginWithBundle(login, password, type, bundle);
        }
    }

    /**
     * Answers each queued response with ERROR_CODE_CANCELED and leaves the list for the caller to
     * clear.
     */
    private void sendCanceledResponses() {
        forEachPendingResponse(new ResponseCallback() {
            @Override
            public void handleResponse(AccountAuthenticatorResponse response) {
                response.onError(AccountManager.ERROR_CODE_CANCELED, "canceled");
            }
        });
    }

    /**
     * Each queued response gets the delegate's createArguments, computed again for every response.
     */
    private void sendResultResponses() {
        forEachPendingResponse(new ResponseCallback() {
            @Override
            public void handleResponse(AccountAuthenticatorResponse response) {
                response.onResult(authDelegate.createArguments());
            }
        });
    }

    /**
     * Passes the delegate's app id along with the credentials; a true result means the login
     * fragment is not involved.
     */
    private boolean tryDirectLogin(String login, String password, Type type) {
        return getLoginHelper().tryLogin(this, login, password, type, getAuthDelegate().getAppId());
    }

    private void registerLifecycleDelegates(List<LifecycleDelegate> delegates) {
        for (LifecycleDelegate delegate : delegates) {
            lifecycleDelegates.put(delegate.getClass(), delegate);
        }
    }

    private void clearPendingResponses() {
        pendingResponses.clear();
    }

    private void notifyLifecycleAttach() {
        for (LifecycleDelegate delegate : lifecycleDelegates.values()) {
            delegate.attach(getApplicationContext(), this);
        }
    }

    /**
     * Calls onDestroy on each delegate and empties the map, so a recreated activity has only the
     * delegates restored from saved state.
     */
    private void destroyLifecycleDelegates() {
        for (LifecycleDelegate delegate : lifecycleDelegates.values()) {
            delegate.onDestroy();
        }
        lifecycleDelegates.clear();
    }

    /**
     * A null argument bundle from the delegate means no sign-in finished, so queued callers get a
     * cancel; otherwise they get the result. Clearing afterwards keeps onDestroy from sending a
     * second reply (a cancel) to the same callers.
     */
    @Override
    public void finish() {
        if (authDelegate.createArguments() == null) {
            sendCanceledResponses();
        } else {
            sendResultResponses();
        }
        clearPendingResponses();
        super.finish();
    }

    /**
     * Any returned intent first feeds its "authorization_result_key" bundle into the delegate, so
     * the result handling below and createResultIntent see the update. Request code 57 always
     * finishes the screen, and sets RESULT_OK with the result intent only for result codes
     * RESULT_OK or 14. Request code 192 closes the screen for RESULT_OK, RESULT_CANCELED or 14.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (data != null) {
            authDelegate.prepare(data.getBundleExtra("authorization_result_key"));
        }
        // A finished registration (request 3466) goes to the screen's registration handler.
        RegistrationHandler registrationHandler = requestCode == 3466 && resultCode == RESULT_OK && data != null
                ? createRegistrationCallback() : null;
        // data is non-null here, because the handler is only created when data is present.
        if (registrationHandler != null) {
            registrationHandler.onRegistrationResult(this, data.getStringExtra(AccountManager.KEY_ACCOUNT_NAME),
                    data.getStringExtra("password"), data.getExtras());
        }
        if (requestCode == 57) {
            if (resultCode == RESULT_OK || resultCode == 14) {
                setResult(RESULT_OK, createResultIntent());
            }
            finish();
        }
        if (requestCode == 192) {
            if (resultCode == RESULT_OK || resultCode == RESULT_CANCELED || resultCode == 14) {
                closeAfterAuth();
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On a fresh start the login fragment is added, and executePendingTransactions commits it
        // at once so getLoginFragment can find it by tag right after onCreate. On restore the
        // fragment manager recreates the fragment itself, and only the delegates are read back
        // from the bundle.
        if (savedInstanceState == null) {
            Bundle extras = getAuthDelegate().createExtrasBundle(this);
            getSupportFragmentManager().beginTransaction()
                    .add(android.R.id.content, createLoginFragment(getAuthDelegate().getAppId(), extras), "LOGIN_FRAGMENT")
                    .commit();
            getSupportFragmentManager().executePendingTransactions();
        } else {
            authDelegate = savedInstanceState.getParcelable("authorization_delegate");
            ArrayList<LifecycleDelegate> delegates = savedInstanceState.getParcelableArrayList("lifecycle_delegates");
            registerLifecycleDelegates(delegates);
            notifyLifecycleAttach();
        }
        // The queue is not part of the saved state, so a recreated activity re-reads the starting
        // intent's response here.
        AccountAuthenticatorResponse response = getIntent().getParcelableExtra("accountAuthenticatorResponse");
        if (response != null) {
            addPendingResponse(response);
        }
    }

    @Override
    protected void onDestroy() {
        // During a configuration change the activity is recreated while the callers still wait, so
        // replies are sent only on a real destroy. Lifecycle delegates are destroyed in both cases
        // and come back from the saved bundle.
        if (!isChangingConfigurations()) {
            sendCanceledResponses();
            clearPendingResponses();
        }
        destroyLifecycleDelegates();
        super.onDestroy();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A response brought by a later intent joins the queue, so one finish answers all of them.
        AccountAuthenticatorResponse response = intent.getParcelableExtra("accountAuthenticatorResponse");
        if (response != null) {
            addPendingResponse(response);
        }
        notifyLifecycleNewIntent(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved under the keys onCreate reads back. The map values are copied into an ArrayList
        // because the bundle stores parcelable lists.
        outState.putParcelable("authorization_delegate", authDelegate);
        outState.putParcelableArrayList("lifecycle_delegates", new ArrayList<LifecycleDelegate>(lifecycleDelegates.values()));
    }

    public T getAuthDelegate() {
        return authDelegate;
    }

    /**
     * Carries the delegate's arguments under the same key that onActivityResult reads from
     * returned intents.
     */
    protected Intent createResultIntent() {
        Intent intent = new Intent();
        intent.putExtra("authorization_result_key", authDelegate.createArguments());
        return intent;
    }

    /**
     * Returns null if no fragment was added under LOGIN_FRAGMENT.
     */
    public LoginFragment getLoginFragment() {
        return (LoginFragment) getSupportFragmentManager()
                .findFragmentByTag("LOGIN_FRAGMENT");
    }

    public void closeAfterAuth() {
        finish();
    }

    private void notifyLifecycleNewIntent(Intent intent) {
        for (LifecycleDelegate delegate : lifecycleDelegates.values()) {
            delegate.onNewIntent(intent);
        }
    }

    /**
     * Reuses the registered AppAuthGoogleSignInDelegate and ignores the new arguments. Otherwise
     * it creates one, attaches it and registers it, so it is saved, re-attached after recreation
     * and destroyed with the activity.
     */
    protected AppAuthGoogleSignInDelegate getGoogleSignInDelegate(Bundle arguments) {
        AppAuthGoogleSignInDelegate signInDelegate = (AppAuthGoogleSignInDelegate) lifecycleDelegates.get(AppAuthGoogleSignInDelegate.class);
        if (signInDelegate != null) {
            return signInDelegate;
        }
        signInDelegate = new AppAuthGoogleSignInDelegate(arguments);
        signInDelegate.attach(getApplicationContext(), this);
        lifecycleDelegates.put(AppAuthGoogleSignInDelegate.class, signInDelegate);
        return signInDelegate;
    }

    protected void continueAuth(final String login) {
        getAuthDelegate().attach(login, this);
    }

    protected void processAuthResult(Bundle bundle) {
        final T delegate = getAuthDelegate();
        delegate.start(this, bundle);
    }

    protected LoginFragment createLoginFragment(final String appId, final Bundle extras) {
        return LoginFragment.newInstance(appId, extras);
    }

    /**
     * Type.valueOf throws IllegalArgumentException when accountType names no Type and
     * NullPointerException when it is null; isKnownAccountType can be used to check first.
     */
    protected void startAuth(final String accountType, final String login) {
        login(login, null, Type.valueOf(accountType));
    }

    /** The handler of the registrations this screen starts; none by default. */
    protected RegistrationHandler createRegistrationCallback() {
        return null;
    }

    /** A login of the given kind with the given credentials (both may be null). */
    protected void startAuth(String login, String password, Type type) {
        login(login, password, type);
    }

    /** The login (and password) of the sign-in started last; empty before any. */
    public AccountData getAccountData() {
        return accountData;
    }

    /** The account manager's request that started this screen, or null. */
    public AccountAuthenticatorResponse getAuthenticatorResponse() {
        return getIntent().getParcelableExtra("accountAuthenticatorResponse");
    }

    /** The account type is the name of a kind of login (Type). */
    protected boolean isKnownAccountType(String accountType) {
        if (accountType == null) {
            return false;
        }
        for (Type type : Type.values()) {
            if (type.name().equals(accountType)) {
                return true;
            }
        }
        return false;
    }

    /** A login of the kind the account type names, with no login given. */
    protected void loginWithAccountType(String accountType) {
        startAuth(accountType, null);
    }

    /** Goes on with an account already on the device. */
    public void switchToAccount(String accountName) {
        continueAuth(accountName);
    }

    /**
     * A finished sign-in: the login and session (sid) with the account's data go to the delegate
     * as the result of this screen.
     */
    public void onAuthSucceeded(String login, String sid, Bundle userData) {
        // Copies userData so the caller's bundle stays unchanged. The account name and auth token
        // written after the copy override the same keys from userData: for example, userData
        // holding authAccount "a@x" with login "b@x" yields "b@x".
        Bundle result = userData == null ? new Bundle() : new Bundle(userData);
        result.putString(AccountManager.KEY_ACCOUNT_NAME, login);
        result.putString(AccountManager.KEY_AUTHTOKEN, sid);
        processAuthResult(result);
    }

    protected void forEachPendingResponse(ResponseCallback callback) {
        for (AccountAuthenticatorResponse response : pendingResponses) {
            callback.handleResponse(response);
        }
    }

    private void addPendingResponse(AccountAuthenticatorResponse response) {
        pendingResponses.add(response);
    }

    @Override
    public void handleMessage(Message message) {
        message.dispatch(new AuthMessageListener());
    }

    /**
     * handleMessage reads the account name, password, type name and extra bundle from the message
     * into a login. onAuthResult passes the message extras on as the auth result.
     */
    protected class AuthMessageListener extends BaseMessageListener {

        @Override
        public void handleMessage(Message message) {
            // Type.valueOf throws if "mailru_accountType" is missing or names no Type.
            loginWithBundle(message.getExtras().getString("authAccount"),
                    message.getExtras().getString("password"),
                    Type.valueOf(message.getExtras().getString("mailru_accountType")),
                    message.getExtras().getBundle("extra_bundle"));
        }

        @Override
        public void onAuthResult(Message message) {
            processAuthResult(message.getExtras());
        }
    }

    /**
     * Lets the cancel pass and the result pass share one loop over the queue.
     */
    private interface ResponseCallback {

        void handleResponse(AccountAuthenticatorResponse response);
    }
}
