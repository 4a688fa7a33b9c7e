/*
 * Runs a login screen that keeps a service chooser, an optional suggestion list and one swappable
 * login fragment in R.id.login_fragment. On first creation the chooser is shown, unless the intent
 * asks to skip it, and then the intent's service type, account type and login extras are routed to
 * a service fragment or an OAuth start. Later navigation arrives as Message objects, which the
 * inner MessageHandler turns into fragment swaps, and as activity results, which either finish the
 * activity, defer a reset to onResume, or go to the suggestion or current fragment. Subclasses
 * supply the concrete fragments through the abstract factory methods.
 */
package ru.pelraro.auth;

import android.accounts.Account;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import ru.pelraro.auth.request.MailServerParameters;
import ru.pelraro.auth.webview.MailCodeAuthFragment;
import ru.pelraro.auth.webview.MailSecondStepFragment;
import ru.pelraro.auth.webview.NativeGoogleSignInFragment;
import ru.pelraro.auth.webview.OutlookOauth2AccessTokenFragment;
import ru.pelraro.auth.webview.ServiceParameters;
import ru.pelraro.auth.webview.YahooOauth2AccessTokenFragment;
import ru.pelraro.auth.webview.YandexOauth2AccessTokenFragment;
import ru.pelraro.registration.ui.RegistrationFragment;
import ru.pelraro.util.log.Log;
import ru.pelraro.util.log.LogTag;

@LogTag(logTag = "EmailServiceChooserActivity")
public abstract class LoginActivity extends BaseAuthActivity implements LoginSuggestFragment.SuggestionCallback,
        LoginSuggestFragment.SuggestionListener, DomainProvider, ResetNotifier.ResetListener, SuggestCallbacks {

    private static final Log log = Log.getLog(LoginActivity.class);

    /**
     * Last service chosen, set by showLoginFragmentForService and copied into the extras by
     * processAuthResult; null until a service fragment has been shown by this instance.
     */
    private String serviceType;
    /**
     * Set by onActivityResult and consumed by onResume, so the back-stack reset runs once the
     * activity is resumed, not while the result is being delivered.
     */
    private boolean resultPending;

    private boolean backStackEnabled = true;

    // Back-stack handling is reported as disabled while every entry is popped.
    private void clearBackStack() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        backStackEnabled = false;
        while (fragmentManager.getBackStackEntryCount() > 0) {
            // The immediate variant pops synchronously, so the count drops on each pass; the
            // asynchronous popBackStack would leave the count unchanged inside the loop and it
            // would not end.
            fragmentManager.popBackStackImmediate();
        }
        backStackEnabled = true;
    }

    /**
     * The extras are overwritten with "" and false rather than removed; handleIntent's
     * TextUtils.isEmpty checks treat "" like a missing value, so a re-handled intent falls through
     * to the plain branch instead of reopening the same service.
     */
    private void clearIntentExtras() {
        getIntent().putExtra("mailru_accountType", "");
        getIntent().putExtra("add_account_login", "");
        getIntent().putExtra("is_login_existing_account", false);
    }

    protected abstract ServiceChooserFragment sendCanceledResponses();

    protected abstract LoginSuggestFragment notifyLifecycleAttach();

    protected abstract Fragment clearPendingResponses();

    protected abstract Fragment destroyLifecycleDelegates();

    private LoginSuggestFragment getLoginSuggestFragment() {
        return (LoginSuggestFragment) getSupportFragmentManager().findFragmentByTag(getLoginSuggestFragmentTag());
    }

    private String getLoginSuggestFragmentTag() {
        return getString(R.string.login_suggestions_fragment_tag);
    }

    /**
     * The fragment is added at most once, found by its tag, and only when SuggestAvailabilityCheck
     * accepts it under the current suggest settings; executePendingTransactions makes it findable
     * by tag straight away, for example by dispatchActivityResult.
     */
    private void addLoginSuggestFragment() {
        if (getLoginSuggestFragment() == null) {
            LoginSuggestFragment fragment = notifyLifecycleAttach();
            if (new SuggestAvailabilityCheck(fragment, getSuggestSettings()).isAvailable()) {
                getSupportFragmentManager().beginTransaction()
                        .add(R.id.login_suggest_fragment, fragment, getLoginSuggestFragmentTag()).commit();
                getSupportFragmentManager().executePendingTransactions();
            }
        }
    }

    private void resetToServiceChooser() {
        clearBackStack();
        showServiceChooser();
    }

    /**
     * The chooser found by tag is reused, else a new one comes from sendCanceledResponses; it is
     * placed without a back-stack entry, so it stays at the root, and commitNowAllowingStateLoss
     * applies it synchronously even after state has been saved.
     */
    private void showServiceChooser() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        Fragment fragment = getServiceChooserFragment();
        if (fragment == null) {
            fragment = sendCanceledResponses();
        }
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(R.id.login_fragment, fragment, "service_chooser_fragment_tag");
        transaction.commitNowAllowingStateLoss();
    }

    /**
     * Only the exact string "LOGIN_TO_MYCOM_DOMAIN" selects the SMS action; null or any other
     * domain gets the generic login action, and the target is limited to the given package.
     */
    static Intent createLoginIntent(String domain, String packageName) {
        Intent intent = new Intent();
        intent.setPackage(packageName);
        if (domain != null && domain.equals("LOGIN_TO_MYCOM_DOMAIN")) {
            intent.setAction("com.my.auth.LOGIN_SMS");
        } else {
            intent.setAction("ru.pelraro.auth.LOGIN");
        }
        return intent;
    }

    /**
     * equals is called on the constant strings, so a null type simply yields false.
     */
    private boolean isOAuthType(String type) {
        return Authenticator.Type.OUTLOOK_OAUTH.toString().equals(type)
                || Authenticator.Type.YAHOO_OAUTH.toString().equals(type)
                || Authenticator.Type.YANDEX_OAUTH.toString().equals(type);
    }

    /**
     * The URL is written into the message's own extras bundle, which then becomes the fragment's
     * arguments.
     */
    private void showMailCodeAuth(Bundle extras) {
        MailCodeAuthFragment fragment = new MailCodeAuthFragment();
        extras.putString("extra_url", getMailCodeAuthUrl());
        showFragmentWithArguments(fragment, extras);
    }

    protected Fragment getLoginHelper() {
        return new MailSecondStepFragment();
    }

    /**
     * With a non-empty back stack the tagged login fragment wins and the chooser is the fallback;
     * with an empty back stack the chooser is returned even if a login fragment is present, for
     * example one placed by replaceLoginFragment with addToBackStack false.
     */
    public Fragment sendResultResponses() {
        if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            Fragment fragment = getLoginFragment2();
            if (fragment != null) {
                return fragment;
            }
            return getServiceChooserFragment();
        }
        return getServiceChooserFragment();
    }

    protected abstract Fragment createFragmentForService(String serviceType);

    protected String getMailCodeAuthUrl() {
        return getString(R.string.mail_code_auth_url);
    }

    public Fragment getLoginFragment2() {
        return getSupportFragmentManager().findFragmentByTag("login_fragment_tag");
    }

    public Fragment getServiceChooserFragment() {
        return getSupportFragmentManager().findFragmentByTag("service_chooser_fragment_tag");
    }

    /**
     * True only when the account lookup for type "com.google" returns a non-null, non-empty array.
     */
    boolean hasGoogleAccount() {
        Authenticator authenticator = Authenticator.from(getApplicationContext());
        Account[] accounts = authenticator.getAccounts("com.google");
        return accounts != null && accounts.length > 0;
    }

    /**
     * With skip_service_chooser set, the container stays empty and the suggestion list is not
     * added; handleIntent must then place a fragment.
     */
    public void showInitialFragment() {
        if (!getIntent().getBooleanExtra("skip_service_chooser", false)) {
            showServiceChooser();
            addLoginSuggestFragment();
        }
    }

    /**
     * The chooser goes in first so the service fragment, committed later with a back-stack entry,
     * sits above it and Back returns to the chooser.
     */
    protected void startLoginFlow() {
        showInitialFragment();
        handleIntent(getIntent());
    }

    /**
     * With an account of that type on the device the domain login fragment is shown; otherwise a
     * plain OAUTH login starts with no login or domain.
     */
    public void loginGoogle2() {
        log.d("loginGoogle()");
        if (shouldLoginWithGoogle()) {
            loginWithGoogleDomain();
        } else {
            login(null, null, Authenticator.Type.OAUTH);
        }
    }

    protected void loginMycom() {
        Fragment fragment = destroyLifecycleDelegates();
        showLoginFragmentForService(fragment, "LOGIN_TO_MYCOM_DOMAIN", true);
    }

    protected void loginOutlook2() {
        log.d("loginOutlook()");
        login(null, null, Authenticator.Type.OUTLOOK_OAUTH);
    }

    protected void loginYahoo2() {
        log.d("loginYahoo()");
        login(null, null, Authenticator.Type.YAHOO_OAUTH);
    }

    protected void loginYandex2() {
        log.d("loginYandex()");
        login(null, null, Authenticator.Type.YANDEX_OAUTH);
    }

    protected boolean shouldLoginWithGoogle() {
        return hasGoogleAccount();
    }

    protected void loginWithGoogleDomain() {
        Fragment fragment = clearPendingResponses();
        showLoginFragmentForService(fragment, "LOGIN_TO_GOOGLE_DOMAIN", true);
    }

    @Override
    public String getLoginHint() {
        return "SelectService";
    }

    @Override
    public void continueAuth(String login) {
        log.d("switchToAccount " + login);
        super.continueAuth(login);
    }

    protected void showOutlookAccessTokenFragment(Bundle extras) {
        showFragmentWithArguments(new OutlookOauth2AccessTokenFragment(), extras);
    }

    protected void showYandexAccessTokenFragment(Bundle extras) {
        showFragmentWithArguments(new YandexOauth2AccessTokenFragment(), extras);
    }

    @Override
    public String getDefaultDomain() {
        return getAuthDelegate().getDefaultDomain();
    }

    @Override
    public boolean isBackStackEnabled() {
        return backStackEnabled;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (isAuthResult(requestCode, resultCode)) {
            setResult(RESULT_OK);
            finish();
        } else if (requestCode == 192 && resultCode == 2) {
            // The service chooser is shown again on the next resume.
            resultPending = true;
        } else {
            dispatchActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.login_activity);
        setupToolbar();
        // On recreation the fragment manager restores the fragments itself, so running the flow
        // again would stack duplicate fragments.
        if (savedInstanceState == null) {
            startLoginFlow();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (resultPending) {
            // The flag is cleared before the reset, so the reset runs once per deferred result.
            resultPending = false;
            resetToServiceChooser();
        }
    }

    @Override
    protected BaseToolbarActivity.BackHandler createBackHandler() {
        Fragment fragment = getLoginFragment2();
        return fragment instanceof BaseToolbarActivity.BackHandler ? (BaseToolbarActivity.BackHandler) fragment : null;
    }

    @Override
    protected void closeScreen() {
        BaseToolbarActivity.hideKeyboard(this);
        FragmentManager fragmentManager = getSupportFragmentManager();
        if (fragmentManager.getBackStackEntryCount() > 0) {
            fragmentManager.popBackStack();
        } else {
            finish();
        }
    }

    private void showNativeSignIn(Bundle extras) {
        getGoogleSignInDelegate(extras).signIn(this);
    }

    @Override
    public void handleIntent(Intent intent) {
        setIntent(intent);

        String serviceType = intent.getStringExtra("EMAIL_SERVICE_TYPE");
        String accountType = intent.getStringExtra("mailru_accountType");
        String login = intent.getStringExtra("add_account_login");
        boolean mycomRegister = intent.getBooleanExtra("REGISTER_NEW_MYCOM_ACCOUNT", false);
        boolean skipServiceChooser = intent.getBooleanExtra("skip_service_chooser", false);

        if ("LOGIN_TO_MYCOM_DOMAIN".equals(serviceType)
                || mycomRegister) {
            loginMycom();

        } else if (!TextUtils.isEmpty(serviceType) && (!TextUtils.isEmpty(login) || skipServiceChooser)) {
            if (isOAuthType(accountType)) {
                startAuth(accountType, login);
            } else {
                showServiceFragment(serviceType, false);
            }

        } else if (!TextUtils.isEmpty(accountType)) {
            showServiceFragment("LOGIN_TO_OTHER_DOMAIN", false);

        } else {
            clearIntentExtras();
        }
    }

    protected void showGoogleSignIn(Bundle extras) {
        // A missing use_native key counts as true, giving NativeGoogleSignInFragment; only an
        // explicit false goes through the sign-in delegate.
        if (extras.getBoolean("use_native", true)) {
            showFragmentWithArguments(new NativeGoogleSignInFragment(), extras);
        } else {
            showNativeSignIn(extras);
        }
    }

    protected void showYahooAccessTokenFragment(Bundle extras) {
        showFragmentWithArguments(new YahooOauth2AccessTokenFragment(), extras);
    }

    @Override
    protected void processAuthResult(Bundle extras) {
        extras.putString("EMAIL_SERVICE_TYPE", serviceType);
        super.processAuthResult(extras);
    }


    /**
     * The three OAuth predicates are checked before the enum switch; any remaining constant other
     * than MYCOM and GOOGLE opens its service-type fragment with animation.
     */
    public void handleServiceResources(EmailServiceResources.MailServiceResources serviceResources) {
        if (serviceResources.isOutlook()) {
            loginOutlook2();
        } else if (serviceResources.isYahoo()) {
            loginYahoo2();
        } else if (serviceResources.isYandex()) {
            loginYandex2();
        } else {
            switch (serviceResources) {
                case MYCOM:
                    loginMycom();
                    break;
                case GOOGLE:
                    loginGoogle2();
                    break;
                default:
                    showServiceFragment(serviceResources.getServiceType(), true);
                    break;
            }
        }
    }

    protected void showServiceFragment(String serviceType, boolean animated) {
        Fragment fragment = createFragmentForService(serviceType);
        showLoginFragmentForService(fragment, serviceType, animated);
    }

    /**
     * The intent's extras are copied into the fragment arguments before they are blanked;
     * reversing these steps would hand the fragment empty values.
     */
    private void showLoginFragmentForService(Fragment fragment, String serviceType, boolean animated) {
        this.serviceType = serviceType;

        Bundle extras = new Bundle();
        extras.putString("EMAIL_SERVICE_TYPE", serviceType);
        extras.putString("mailru_accountType", getIntent().getStringExtra("mailru_accountType"));
        extras.putString("add_account_login", getIntent().getStringExtra("add_account_login"));
        extras.putBoolean("is_login_existing_account", getIntent().getBooleanExtra("is_login_existing_account", false));
        fragment.setArguments(extras);

        clearIntentExtras();

        showFragmentAnimated(fragment, animated);
    }

    public void showFragmentWithArguments(Fragment fragment, Bundle arguments) {
        fragment.setArguments(arguments);
        showFragment(fragment);
    }

    public void showFragment(Fragment fragment) {
        showFragmentAnimated(fragment, true);
    }

    public void showFragmentAnimated(Fragment fragment, boolean animated) {
        replaceLoginFragment(fragment, animated, true);
    }

    /**
     * Without animation the enter and exit animations are 0 but the pop animations stay, so Back
     * still animates. The fragment is tagged so getLoginFragment2 finds it, and the commit is
     * asynchronous and tolerates saved state.
     */
    public void replaceLoginFragment(Fragment fragment, boolean animated, boolean addToBackStack) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (animated) {
            transaction.setCustomAnimations(R.anim.fragment_open_in, R.anim.fragment_exit_in, R.anim.fragment_open_out, R.anim.fragment_exit_out);
        } else {
            transaction.setCustomAnimations(0, 0, R.anim.fragment_open_out, R.anim.fragment_exit_out);
        }
        transaction.replace(R.id.login_fragment, fragment, "login_fragment_tag");
        if (addToBackStack) {
            transaction.addToBackStack(null);
        }
        transaction.commitAllowingStateLoss();
    }

    /**
     * Suggestion request codes go to the suggestion fragment and all others to the fragment picked
     * by sendResultResponses; when no fragment is found the result is dropped.
     */
    private void dispatchActivityResult(int requestCode, int resultCode, Intent data) {
        Fragment callbackFragment;
        if (LoginSuggestFragment.isSuggestRequestCode(requestCode)) {
            callbackFragment = getLoginSuggestFragment();
        } else {
            callbackFragment = sendResultResponses();
        }
        if (callbackFragment != null) {
            callbackFragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onReset() {
    }

    @Override
    public void handleMessage(Message message) {
        super.handleMessage(message);
        message.dispatch(new MessageHandler());
        Fragment fragment = sendResultResponses();
        if (fragment instanceof MessageReceiver) {
            ((MessageReceiver) fragment).handleMessage(message);
        }
    }

    private boolean isAuthResult(int requestCode, int resultCode) {
        // Matches only request codes 3465 or 3466 together with RESULT_OK or result code 14.
        return (resultCode == RESULT_OK || resultCode == 14) && (requestCode == 3465 || requestCode == 3466);
    }

    /**
     * Maps each message kind to a fragment swap or login call on the outer activity; payload casts
     * expect the sender to attach the matching type, and any other type throws ClassCastException.
     */
    private class MessageHandler extends BaseMessageHandler {
        @Override
        public void onServiceParameters(Message message) {
            LoginActivity.this.getLoginFragment().setServiceParameters((ServiceParameters) message.getPayload());
        }

        @Override
        public void onMailServerParameters(Message message) {
            LoginActivity.this.getLoginFragment().setServerParameters((MailServerParameters) message.getPayload());
        }

        @Override
        public void onMailCodeAuth(Message message) {
            LoginActivity.this.showMailCodeAuth(message.getExtras());
        }

        @Override
        public void onSecondStepAuth(Message message) {
            LoginActivity activity = LoginActivity.this;
            // getLoginHelper can be overridden to replace the second-step fragment; the message's
            // extras become its arguments.
            activity.showFragmentWithArguments(activity.getLoginHelper(), message.getExtras());
        }

        @Override
        public void onOutlookAccessToken(Message message) {
            LoginActivity.this.showOutlookAccessTokenFragment(message.getExtras());
        }

        @Override
        public void onGoogleSignIn(Message message) {
            LoginActivity.this.showGoogleSignIn(message.getExtras());
        }

        @Override
        public void onYandexAccessToken(Message message) {
            LoginActivity.this.showYandexAccessTokenFragment(message.getExtras());
        }

        @Override
        public void onServiceResources(Message message) {
            LoginActivity.this.handleServiceResources((EmailServiceResources.MailServiceResources) message.getPayload());
        }

        @Override
        public void onYahooAccessToken(Message message) {
            LoginActivity.this.showYahooAccessTokenFragment(message.getExtras());
        }

        @Override
        public void onRegistration(Message message) {
            LoginActivity.this.showFragmentWithArguments(new RegistrationFragment(), message.getExtras());
        }
    }
}
