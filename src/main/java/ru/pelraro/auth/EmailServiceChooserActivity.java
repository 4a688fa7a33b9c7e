/*
 * Lets the user pick an email service and then launches the matching login, registration or SMS
 * screen for a result. Every intent it builds is limited to this app's package. The list of
 * services is read from an XML resource. On a fresh start, intent extras can skip the chooser and
 * forward the user to a login at once. Auth callbacks show or hide a progress dialog, and
 * analytics events are logged only for instances that don't implement SkipAnalytics. An OK result
 * from any of the launched screens finishes this activity with RESULT_OK.
 */
package ru.pelraro.auth;

import android.accounts.Account;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.XmlResourceParser;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.xmlpull.v1.XmlPullParserException;

import ru.pelraro.analytics.Analytics;
import ru.pelraro.analytics.AnalyticsLogger;
import ru.pelraro.analytics.SkipAnalytics;
import ru.pelraro.app.R;
import ru.pelraro.auth.request.MailServerParametersRequest;
import ru.pelraro.auth.request.ProgressStep;
import ru.pelraro.mailbox.cmd.ProgressObservable;
import ru.pelraro.utils.NetworkUtils;
import ru.pelraro.registration.ui.CustomProgress;
import ru.pelraro.uikit.view.ViewBackgrounds;
import ru.pelraro.util.log.Log.Level;
import ru.pelraro.util.log.Log;
import ru.pelraro.util.log.Log.LogConfig;
import ru.pelraro.widget.EmailServicesAdapter;
import ru.pelraro.widget.EmailServicesView;

@LogConfig(logLevel = Level.D, logTag = "EmailServiceChooserActivity")
public abstract class EmailServiceChooserActivity extends BaseAuthActivity
        implements LoginSuggestFragment.Callback, LoginSuggestFragment.SuggestsProvider, AuthCallback,
        AuthFlow.Listener {

    private static final Log log = Log.getLog(EmailServiceChooserActivity.class);

    /**
     * These three codes tag the login, Google-picker and registration launches. onActivityResult
     * treats an OK result from any of them, or from 3464, as a finished sign-in.
     */
    private static final int REQUEST_CODE_LOGIN = 3463;
    private static final int REQUEST_CODE_GOOGLE_PICK_ACCOUNT = 3465;
    private static final int REQUEST_CODE_REGISTRATION = 3466;

    /**
     * Set by showAuthProgress and closed by hideProgress. It stays null until the first auth
     * starts.
     */
    private CustomProgress progressDialog;

    private final View.OnClickListener addAccountClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // When offline, registration is refused with a short toast and no screen is launched.
            if (!NetworkUtils.isConnected(getApplicationContext())) {
                Toast.makeText(getApplication(), R.string.registration_unavailable, Toast.LENGTH_SHORT).show();
                return;
            }
            startRegistration();
        }
    };

    private void startRegistration() {
        // The action resolves only inside this app's package. The authenticator response goes
        // along to the registration screen, and its result returns under
        // REQUEST_CODE_REGISTRATION.
        Intent intent = new Intent();
        intent.setAction("ru.pelraro.auth.REGISTRATION");
        intent.setPackage(getApplicationContext().getPackageName());
        intent.putExtra("accountAuthenticatorResponse", this.getAuthenticatorResponse());
        startActivityForResult(intent, REQUEST_CODE_REGISTRATION);
    }

    @Override
    @Analytics
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Routing runs only on a fresh start. A recreated activity only rebuilds the chooser, so a
        // login is not launched twice.
        if (savedInstanceState == null) {

            final String serviceType = getIntent().getStringExtra("EMAIL_SERVICE_TYPE");
            final String accountType = getIntent().getStringExtra("mailru_accountType");
            final String addAccountLogin = getIntent().getStringExtra("add_account_login");
            final boolean registerMycomAccount = getIntent().getBooleanExtra("REGISTER_NEW_MYCOM_ACCOUNT", false);
            final boolean skipServiceChooser = getIntent().getBooleanExtra("skip_service_chooser", false);

            // The checks run in this order. A service type with a login, or with the skip flag,
            // opens that login. Next, a known account type opens Google for OAUTH or its own flow
            // otherwise. An unknown non-null type, such as "x", opens LOGIN_TO_OTHER_DOMAIN. Last,
            // the register flag starts the SMS flow.
            if (serviceType != null && (addAccountLogin != null || skipServiceChooser)) {
                startLogin(serviceType, accountType, addAccountLogin);
            } else if (isKnownAccountType(accountType)) {
                if(accountType.equals(Authenticator.Type.OAUTH.toString())) {
                    loginGoogle2();
                } else {
                    loginWithAccountType(accountType);
                }
            } else if (accountType != null) {
                loginToService("LOGIN_TO_OTHER_DOMAIN");
            } else if (registerMycomAccount) {
                registerMycomAccount();
            }

        }

        // The chooser is built on every path, even right after a login was launched over it. The
        // layout variant depends only on whether getLoginSuggests() is null.
        setContentView(getLoginSuggests() == null
                ? R.layout.email_service_chooser_activity
                : R.layout.email_service_chooser_activity_with_login_suggests);

        initViews();

        ((EmailServicesView) findViewById(R.id.email_services)).setAvailableHeight(ServiceChooserFragment.calculateAvailableHeight(getResources()));
        ((EmailServicesView) findViewById(R.id.email_services)).setAdapter(new EmailServicesAdapter(loadServices(getServicesLayoutId()), this));
        findViewById(R.id.add_account_container).setOnClickListener(addAccountClickListener);

        ((ImageView) findViewById(R.id.picture_background)).setImageDrawable(ViewBackgrounds.createBackground(this));

        // Login_View is logged with an empty parameter map.
        Map<String, String> params = new LinkedHashMap<String, String>();
        if (!(this instanceof SkipAnalytics)) {
            AnalyticsLogger.from(this).logEvent("Login_View", params);
        }
    }

    @Override
    @Analytics
    protected void onNewIntent(Intent intent) {
        // A new intent only logs the view again; the routing in onCreate is not run for its
        // extras.
        super.onNewIntent(intent);

        Map<String, String> params = new LinkedHashMap<String, String>();
        if (!(this instanceof SkipAnalytics)) {
            AnalyticsLogger.from(this).logEvent("Login_View", params);
        }
    }

    /** The chooser hands a finished sign-in back to its caller. */
    @Override
    protected ru.pelraro.registration.ui.AuthDelegate onToolbarHome() {
        return new ResultAuthDelegate();
    }

    /**
     * Subclasses can override this to read the service list from another XML resource.
     */
    protected int getServicesLayoutId() {
        return R.xml.authorization_services;
    }

    private String getLoginSuggestFragmentTag() {
        return getString(R.string.login_suggestions_fragment_tag);
    }

    @Override
    protected int getLayoutType() {
        return 1;
    }

    @Override
    protected boolean isHomeAsUpEnabled() {
        return true;
    }

    /**
     * Returns the services in document order, with duplicates kept. On a parse or read error, the
     * stack trace is printed and the services read so far are returned.
     */
    private List<EmailServiceResources.MailServiceResources> loadServices(final int xmlResourceId) {
        List<EmailServiceResources.MailServiceResources> services = new ArrayList<EmailServiceResources.MailServiceResources>();
        XmlResourceParser xrp = getResources().getXml(xmlResourceId);
        try {
            // The current event is handled before next() moves on, so the first event of the
            // parser is checked too.
            while (xrp.getEventType() != XmlResourceParser.END_DOCUMENT) {
                if (xrp.getEventType() == XmlResourceParser.START_TAG) {
                    String xmlTag = xrp.getName();
                    log.d("tag name = " + xmlTag);
                    // Only service tags count. Their name attribute must equal a
                    // MailServiceResources constant exactly, because valueOf accepts nothing else.
                    if (xmlTag.equals("service")) {
                        EmailServiceResources.MailServiceResources service =
                                EmailServiceResources.MailServiceResources.valueOf(
                                        xrp.getAttributeValue(null, "name"));
                        services.add(service);
                    }
                }
                xrp.next();
            }
        } catch (XmlPullParserException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        xrp.close();
        return services;
    }

    @Override
    public void onServiceSelected(EmailServiceResources.MailServiceResources serviceResources, int position) {
        selectService(serviceResources);
    }

    @Analytics
    private void selectService(EmailServiceResources.MailServiceResources serviceResources) {
        // Outlook entries are checked first, so the switch never handles them.
        if(serviceResources.isOutlook()) {
            loginOutlook2();
        } else {
            switch (serviceResources) {
                case MYCOM: {
                    loginMycomDomain();
                    break;
                }
		case GOOGLE: {
                    loginGoogle2();
                    break;
                }
		// Every other service opens the generic login for its own service type.
		default: {
                    loginToService(serviceResources.getServiceType());
                    break;
		}
            }
        }
        // Analytics
        Map<String, String> params = new LinkedHashMap<String, String>();
        // The event is logged after the launch has begun, with String.valueOf of the chosen
        // constant as the name.
        params.put("Action", String.valueOf("SelectService"));
        params.put("Name", String.valueOf(serviceResources));
        if (!(this instanceof SkipAnalytics)) {
            AnalyticsLogger.from(this).logEvent("Login_Action", params);
        }
    }

    /**
     * Hook for subclasses. By default the MYCOM choice goes straight to the SMS login.
     */
    protected void loginMycomDomain() {
        startSmsLogin();
    }

    public void startSmsLogin() {
        // The account type comes from this activity's own intent. The result returns under
        // REQUEST_CODE_LOGIN.
        final Intent intent = createSmsLoginIntent(getIntent().getStringExtra("mailru_accountType"), getPackageName());
        intent.putExtra("accountAuthenticatorResponse", this.getAuthenticatorResponse());
        intent.putExtra("EMAIL_SERVICE_TYPE", "LOGIN_TO_MYCOM_DOMAIN");
        startActivityForResult(intent, REQUEST_CODE_LOGIN);
    }

    boolean hasGoogleAccounts() {
        // True only when at least one account of type com.google exists. A null array counts as
        // none.
        Account[] accounts = Authenticator.getAccountManager(getApplicationContext()).getAccountsByType("com.google");
        return accounts != null && accounts.length > 0;
    }

    protected boolean isGoogleAccountAvailable() {
        return hasGoogleAccounts();
    }

    private void loginGoogle2() {
        log.d("loginGoogle()");
        // If the device has Google accounts, the user picks one in the picker screen. Otherwise
        // OAUTH auth starts here through startAuth, with null as its first two arguments.
        if (isGoogleAccountAvailable()) {
            Intent intent = createGoogleAccountPickIntent(EmailServiceChooserActivity.this);
            startActivityForResult(intent, REQUEST_CODE_GOOGLE_PICK_ACCOUNT);
        } else {
            startAuth(null, null, Authenticator.Type.OAUTH);
        }
    }

    private void loginOutlook2() {
        log.d("loginOutlook()");
        startAuth(null, null, Authenticator.Type.OUTLOOK_OAUTH);
    }

    public void registerMycomAccount() {
        // Unlike the add-account button, this path shows the sign-up no-internet text and starts
        // the SMS login rather than registration.
        if (NetworkUtils.isConnected(this)) {
            startSmsLogin();
        } else {
            Toast.makeText(this, R.string.registration_no_internet_sign_up, Toast.LENGTH_SHORT).show();
        }
    }

    private void loginToService(final String serviceType) {
        final Intent intent = createLoginIntent(serviceType, getPackageName(),
                getIntent().getStringExtra("mailru_accountType"));
        intent.putExtra("accountAuthenticatorResponse", this.getAuthenticatorResponse());
        intent.putExtra("EMAIL_SERVICE_TYPE", serviceType);
        // the service is chosen here: the login shows no chooser of its own
        intent.putExtra("skip_service_chooser", true);
        startActivityForResult(intent, REQUEST_CODE_LOGIN);
    }

    /**
     * Unlike loginToService, this copies the given account type and login into the intent and
     * doesn't set skip_service_chooser.
     */
    void startLogin(String serviceType, String accountType, String addAccountLogin) {
        final Intent intent = createLoginIntent(serviceType, getPackageName(), accountType);
        intent.putExtra("accountAuthenticatorResponse", this.getAuthenticatorResponse());
        intent.putExtra("EMAIL_SERVICE_TYPE", serviceType);
        intent.putExtra("mailru_accountType", accountType);
        intent.putExtra("add_account_login", addAccountLogin);
        startActivityForResult(intent, REQUEST_CODE_LOGIN);
    }

    static Intent createLoginIntent(final String serviceType,
                                    final String targetPackage, String accountType) {
        final Intent intent;
        // A null type or any type other than LOGIN_TO_MYCOM_DOMAIN gets the generic LOGIN action.
        // For example, LOGIN_TO_OTHER_DOMAIN gets LOGIN, while LOGIN_TO_MYCOM_DOMAIN gets the SMS
        // intent.
        if (serviceType == null || !serviceType.equals("LOGIN_TO_MYCOM_DOMAIN")) {
            intent = new Intent();
            intent.setAction("ru.pelraro.auth.LOGIN");
            intent.setPackage(targetPackage);
        } else {
            intent = createSmsLoginIntent(accountType, targetPackage);
        }
        return intent;
    }

    /**
     * The package comes from the context passed in. The account type and login are copied from
     * this activity's intent and may be null.
     */
    private Intent createGoogleAccountPickIntent(final Context applicationContext) {
        final Intent intent = new Intent();
        intent.setAction("com.my.auth.PICK_GOOGLE_ACCOUNT");
        intent.setPackage(applicationContext.getPackageName());
        intent.putExtra("accountAuthenticatorResponse", this.getAuthenticatorResponse());
        intent.putExtra("mailru_accountType", getIntent().getStringExtra("mailru_accountType"));
        intent.putExtra("add_account_login", getIntent().getStringExtra("add_account_login"));
        return intent;
    }

    private static Intent createSmsLoginIntent(final String accountType, final String targetPackage) {
        final Intent intent = new Intent();
        intent.setAction("com.my.auth.LOGIN_SMS");
        intent.setPackage(targetPackage);
        intent.putExtra("mailru_accountType", accountType);
        return intent;
    }

    @Override
    public void onAuthSucceeded(String login, String sid, Bundle userData) {
        super.onAuthSucceeded(login, sid, userData);
    }

    @Override
    @Analytics
    public void onAuthError(final String errorMessage) {
        log.d("onAuthError()");
        hideProgress();
        // A null message falls back to the network-error text. The analytics event records
        // server_or_network_problem whatever message arrives.
        if (errorMessage != null) {
            Toast.makeText(this, errorMessage, Toast.LENGTH_LONG).show();
        } else {
            Toast.makeText(this, R.string.network_error, Toast.LENGTH_LONG).show();
        }

        Map<String, String> params = new LinkedHashMap<String, String>();
        params.put("Error", String.valueOf("server_or_network_problem"));
        if (!(this instanceof SkipAnalytics)) {
            AnalyticsLogger.from(this).logEvent("Login_Error", params);
        }
    }

    @Override
    @Analytics
    public void onAuthFailed() {
        log.d("onAuthFailed()");
        hideProgress();
        // This toast shows the same text every time and is logged as invalid_login_or_password.
        Toast.makeText(this, R.string.mapp_err_auth, Toast.LENGTH_LONG).show();

        Map<String, String> params = new LinkedHashMap<String, String>();
        params.put("Error", String.valueOf("invalid_login_or_password"));
        if (!(this instanceof SkipAnalytics)) {
            AnalyticsLogger.from(this).logEvent("Login_Error", params);
        }
    }

    @Override
    public void onAuthStarted(ProgressObservable<ProgressStep> progress) {
        showAuthProgress(progress);
    }

    /**
     * These callbacks do nothing in this class.
     */
    @Override
    public void onSecondStepRequired() {
    }

    @Override
    public void onAuthFinished() {
        hideProgress();
    }

    @Override
    public void onSecretSupportChecked(boolean secretSupported) {
    }

    @Override
    public void onServerParametersValid() {
    }

    @Override
    public void onServerParametersInvalid(int msgcode, String msg, List<MailServerParametersRequest.ENUM_INVALID_FIELD> invalidFields) {
    }

    @Override
    public String getCurrentLogin() {
        // The login comes from getAccountData().
        return getAccountData().getLogin();
    }

    private void showAuthProgress(final ProgressObservable<ProgressStep> progress) {
        // Each call builds a new dialog. Cancelling it only writes a log line. A
        // CustomProgress.Listener wrapping the dialog is added as an observer of progress.
        this.progressDialog = new CustomProgress(this);
        progressDialog.getMessageView().setText(R.string.progress_auth);
        progressDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                log.d("Auth cancelled");
            }
        });
        progress.addObserver(new CustomProgress.Listener(progressDialog));
        progressDialog.show();
    }

    @Override
    public void hideProgress() {
        // Does nothing if no dialog has been shown yet or the dialog is already closed.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // An OK result from any of these codes ends the chooser with RESULT_OK and no data intent.
        if ((requestCode == REQUEST_CODE_LOGIN || requestCode == 3464 || requestCode == REQUEST_CODE_REGISTRATION
                || requestCode == REQUEST_CODE_GOOGLE_PICK_ACCOUNT)
                && resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            finish();
        } else if (requestCode == 135 && resultCode == RESULT_OK) {
            startSmsLogin();
        } else {
            // Every other result, including a cancelled login, goes to the login-suggest fragment
            // if one is attached under its tag.
            LoginSuggestFragment fragment = (LoginSuggestFragment) getSupportFragmentManager()
                    .findFragmentByTag(getLoginSuggestFragmentTag());
            if (fragment != null) {
                fragment.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    @Override
    protected void onStop() {
        // Closes any open progress dialog before the activity stops.
        hideProgress();
        super.onStop();
    }

    @Override
    public void switchToAccount(String accountName) {
        log.d("switchToAccount " + accountName);
        super.switchToAccount(accountName);
    }

    @Override
    public String getScreenName() {
        return "SelectService";
    }
}
