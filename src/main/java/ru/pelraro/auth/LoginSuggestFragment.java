/*
 * Offers a one-tap login suggest at the bottom of a login screen. It draws first on credentials
 * saved through the Credentials API and otherwise on accounts in the device's AccountManager. Each
 * resume with network connects the API client and, unless a suggest has already started, tries one
 * source. The credential result arrives in onResult, which may sign in at once through the
 * attached MessageReceiver, launch a resolution, or fall back to the account check. A tapped
 * suggest starts a picker activity, whose result comes back through onActivityResult under one of
 * three request codes. Two counters in default shared preferences stop the credential attempts and
 * the account suggests once each reaches five, across launches.
 */
package ru.pelraro.auth;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.google.android.gms.auth.api.credentials.Credential;
import com.google.android.gms.auth.api.credentials.CredentialRequest;
import com.google.android.gms.auth.api.credentials.CredentialRequestResult;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import ru.pelraro.util.log.Log;
import ru.pelraro.util.log.LogTag;
import ru.pelraro.utils.NetworkUtils;

/**
 * The fragment is itself the API client's connection listener and the credential request's result
 * callback, so onCreate and loadSmartLockCredential register this directly. The host activity must
 * implement SuggestHost and SuggestCallbacks.
 */
@LogTag(logTag = "LoginSuggestFragment")
public abstract class LoginSuggestFragment extends Fragment
        implements GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener,
        ResultCallback<CredentialRequestResult> {
    private static final Log log = Log.getLog(LoginSuggestFragment.class);
    /**
     * checkAccountManager shows an account suggest only while the persisted show count is below
     * this; showSuggestView raises the count on every show.
     */
    private static final int MAX_ACCOUNT_MANAGER_SUGGEST_SHOW_COUNT = 5;
    /**
     * handleResume requests saved credentials only while the persisted attempt count is below
     * this, and goes straight to the AccountManager otherwise.
     */
    private static final int MAX_SMART_LOCK_TRY_COUNT = 5;
    /**
     * Request codes of the three activities this fragment starts; onActivityResult routes on them
     * and isSuggestRequestCode exposes the same set.
     */
    private static final int RC_ACCOUNT_MANAGER_LOGIN = 3468;
    private static final int RC_CREDENTIAL_READ = 3467;
    private static final int RC_SMART_LOCK_ACCOUNT_PICK = 3469;
    // Result code handed back together with an intent that the host activity has to process
    private static final int RESULT_EXTERNAL_ACTION = 14;
    /**
     * Built once in onCreate, connected on each networked resume and disconnected in onStop.
     */
    private GoogleApiClient apiClient;
    private ImageView avatarView;
    private View suggestContainer;
    private View suggestView;
    private TextView titleText;
    private TextView usernameText;
    /**
     * Set as soon as any suggest path starts (panel shown, credential accepted, resolution
     * launched), so later resumes and late results do nothing; kept across recreation through the
     * saved state.
     */
    private boolean suggestWasShown = false;
    /**
     * The attached context when it is a MessageReceiver, cleared in onDetach; signInWithCredential
     * sends through it.
     */
    private MessageReceiver callbacks;
    private CredentialRequest credentialRequest;
    /**
     * Assigned in onCreateView from createSettings.
     */
    private LoginSuggestSettings settings;
    private View.OnClickListener closeListener = new View.OnClickListener() {
        @Override
        public void onClick(final View view) {
            dismiss();
        }
    };

    /**
     * Read-modify-write of the persisted attempt count; apply updates the in-memory preferences at
     * once, so the next getSmartLockTryCount sees the new value.
     */
    private void incrementSmartLockTryCount() {
        final int tryCount = getSmartLockTryCount();
        log.d("incrementSmartLockTryCount , from " + tryCount + " to " + (tryCount + 1));
        PreferenceManager.getDefaultSharedPreferences(getActivity()).edit()
                .putInt("smart_lock_try_count", tryCount + 1).apply();
    }

    @Override
    public void onConnected(@Nullable final Bundle bundle) {
        log.i("onConnected");
    }

    @Override
    public void onConnectionSuspended(final int i) {
        log.w("onConnectionSuspended");
    }

    /**
     * Subclasses can override this; handleCredential signs in directly only when it returns
     * Type.DEFAULT.
     */
    protected Authenticator.Type getAuthenticatorType(final String login) {
        return Authenticator.getAccountType(login, (Bundle) null);
    }

    /**
     * Without a context or network nothing happens: no connect and no suggest, and a later resume
     * tries again.
     */
    private void handleResume() {
        log.d("onResume, settings= " + settings);
        final Context context = getContext();
        if (context != null && NetworkUtils.isNetworkAvailable(context)) {
            apiClient.connect();
            // Only one source per resume: the credential request when enabled and under its cap,
            // else the account check. A failed request with no resolution still reaches the
            // account check through handleCredentialStatus.
            if (!suggestWasShown) {
                if (settings.isSmartLockEnabled() && getSmartLockTryCount() < MAX_SMART_LOCK_TRY_COUNT) {
                    loadSmartLockCredential();
                } else {
                    checkAccountManager();
                }
            }
        }
    }

    /**
     * Base tap behavior that only hides the panel; AccountClickListener adds the picker launch.
     */
    private class DismissClickListener implements View.OnClickListener {

        @Override
        public void onClick(final View view) {
            dismiss();
        }
    }

    /**
     * The click listener is removed first so further taps do nothing while the panel fades; the
     * fade-and-slide starts on the next pre-draw, moving down by the container's measured height
     * over 200 ms.
     */
    private void dismiss() {
        suggestView.setOnClickListener(null);
        suggestView.setClickable(false);
        suggestContainer.getViewTreeObserver()
                .addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                    @Override
                    public boolean onPreDraw() {
                        // Removed before animating so the animation starts once, not on every
                        // frame.
                        suggestContainer.getViewTreeObserver().removeOnPreDrawListener(this);
                        suggestContainer.animate()
                                .alpha(0)
                                .translationY(suggestContainer.getMeasuredHeight())
                                .setDuration(200);
                        return true;
                    }
                });
    }

    /**
     * Hides the panel, then opens the picker with the suggested logins under
     * RC_ACCOUNT_MANAGER_LOGIN.
     */
    private class AccountClickListener extends DismissClickListener {
        private final String[] accounts;

        private AccountClickListener(String[] accounts) {
            super();
            this.accounts = accounts;
        }

        @Override
        public void onClick(final View view) {
            super.onClick(view);
            startAccountManagerPicker(accounts, RC_ACCOUNT_MANAGER_LOGIN);
        }
    }

    /**
     * True when the login already exists as an app account, checked with the host's default
     * domain; such logins are never suggested.
     */
    private boolean hasAccount(String login) {
        return BaseLoginScreenFragment.isAccountExists(getActivity(), login, getSuggestHost().getDefaultDomain());
    }

    private boolean isValidEmail(String login) {
        return Authenticator.EmailPattern.PATTERN.matcher(login).matches();
    }

    /**
     * One candidate shows its login and avatar, several show a generic title, none shows nothing
     * and leaves suggestWasShown false so the next resume checks again. The candidates are
     * gathered even when the feature is off or capped.
     */
    private void checkAccountManager() {
        log.d("checkAccountManager,settings= " + settings);
        String[] accounts = getSuggestAccounts();
        String loginHint = getSuggestHost().getLoginHint();
        if (settings.isAccountManagerEnabled() && getAccountManagerShowCount() < MAX_ACCOUNT_MANAGER_SUGGEST_SHOW_COUNT) {
            if (accounts.length > 1) {
                showMultipleAccountsSuggest(accounts, loginHint);
                log.d("many account from account manager");
            } else if (accounts.length == 1) {
                showSingleAccountSuggest(accounts[0], loginHint);
                log.d("one account from account manager");
            } else {
                log.d("empty account from account manager");
            }
        }
    }

    private int getAccountManagerShowCount() {
        final int times = PreferenceManager.getDefaultSharedPreferences(getActivity()).getInt("account_manager_show_time", 0);
        log.d("getAccountManagerSuggestShowCount , " + times);
        return times;
    }

    /**
     * Builds the candidate list from all device accounts, in AccountManager order, keeping only
     * valid logins that pass both filters and are not yet app accounts.
     */
    private String[] getSuggestAccounts() {
        List<String> accounts = new ArrayList<>();
        List<String> allowedAccounts = settings.getAllowedAccounts();
        List<String> allowedAccountTypes = settings.getAccountTypes();
        for (Account a : AccountManager.get(getActivity().getApplicationContext()).getAccounts()) {
            String login = a.name;
            final boolean validEmail = BaseLoginScreenFragment.isValidLogin(login);
            // A null or empty allow-list admits every account; otherwise the login must be valid
            // and its key from Authenticator.extractAccountKey must be listed. Example: allow-list
            // [k1] and an account whose key is k2 gives false, so it is dropped.
            boolean allowedAccount = !(allowedAccounts != null
                    && !allowedAccounts.isEmpty())
                    || (validEmail
                    && allowedAccounts
                    .contains(Authenticator.extractAccountKey(login)));
            // Same rule for types: a null or empty list admits all, else the account's type must
            // be listed.
            boolean allowedAccountType = !(allowedAccountTypes != null && !allowedAccountTypes.isEmpty())
                    || allowedAccountTypes
                    .contains(a.type);
            boolean hasAccount = hasAccount(login);
            if (validEmail && allowedAccount && allowedAccountType && !hasAccount) {
                accounts.add(login);
            }
        }
        return accounts.toArray(new String[accounts.size()]);
    }

    /**
     * One-line title plus the visible login and its avatar; tapping sends just this login to the
     * picker.
     */
    private void showSingleAccountSuggest(String login, String tittleLogin) {
        CharSequence tittle = getString(R.string.login_suggest_sign_in_with);
        titleText.setText(tittle);
        titleText.setMaxLines(1);
        usernameText.setVisibility(View.VISIBLE);
        usernameText.setText(login);
        getSuggestHost()
                .loadAvatar(avatarView, login, getResources()
                        .getDimensionPixelSize(R.dimen.login_suggest_avatar_size));
        showSuggestView(new AccountClickListener(new String[]{login}));
        suggestWasShown = true;
    }

    /**
     * Two-line title, login hidden, default avatar; tapping sends every candidate to the picker.
     */
    private void showMultipleAccountsSuggest(final String[] suggestAccount, String tittleLogin) {
        CharSequence tittle = getString(R.string.login_suggest_sign_in_from_am);
        titleText.setText(tittle);
        titleText.setMaxLines(2);
        usernameText.setVisibility(View.GONE);
        getSuggestHost()
                .loadDefaultAvatar(avatarView, getResources().getDimensionPixelSize(R.dimen.login_suggest_avatar_size));
        showSuggestView(new AccountClickListener(suggestAccount));
        suggestWasShown = true;
    }

    /**
     * Counts as a credential attempt before the resolution UI opens. It is started from the
     * activity, so its RC_CREDENTIAL_READ result reaches the activity first. A send failure is
     * only logged, and since suggestWasShown is already set no fallback runs.
     */
    private void startStatusResolution(Status status) {
        incrementSmartLockTryCount();
        try {
            status.startResolutionForResult(getActivity(), RC_CREDENTIAL_READ);
        } catch (IntentSender.SendIntentException e) {
            log.e("STATUS: Failed to send resolution.", e);
        }
    }

    /**
     * Each panel show raises the AccountManager show counter. The pre-draw wait lets the measured
     * height be known, so the container starts that far below and slides up to 0 while fading to
     * alpha 1 over 200 ms.
     */
    private void showSuggestView(final View.OnClickListener clickListener) {
        incrementAccountManagerShowCount();
        suggestView.setOnClickListener(clickListener);
        suggestContainer.getViewTreeObserver()
                .addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                    @Override
                    public boolean onPreDraw() {
                        suggestContainer.getViewTreeObserver().removeOnPreDrawListener(this);
                        suggestContainer.setTranslationY(suggestContainer.getMeasuredHeight());
                        suggestContainer.animate().alpha(1).translationY(0).setDuration(200);
                        return true;
                    }
                });
    }

    /**
     * Ignored once a suggest has started or when the fragment is not resumed, since the result can
     * come up to 5 seconds after the request.
     */
    @Override
    public void onResult(CredentialRequestResult result) {
        if (!suggestWasShown && isResumed()) {
            if (result.getStatus().isSuccess()) {
                suggestWasShown = true;
                // A credential for a login that is already an app account is dropped silently:
                // suggestWasShown is set but no attempt is counted.
                if (!hasAccount(result.getCredential().getId())) {
                    incrementSmartLockTryCount();
                    handleCredential(result.getCredential());
                }
            } else {
                handleCredentialStatus(result.getStatus());
            }
        }
    }

    /**
     * Also reached from handleCredentialResult after a resolution. A non-email id shows an auth
     * error toast. An email with a password on the DEFAULT type signs in at once; any other email
     * opens the picker preset to that login under RC_SMART_LOCK_ACCOUNT_PICK.
     */
    private void handleCredential(Credential credential) {
        String login = credential.getId();
        if (isValidEmail(login)) {
            Authenticator.Type serverType = getAuthenticatorType(login);
            if (credential.getPassword() != null && serverType == Authenticator.Type.DEFAULT) {
                signInWithCredential(login, credential, serverType);
            } else {
                startAccountManagerPicker(new String[]{login}, RC_SMART_LOCK_ACCOUNT_PICK);
            }
        } else {
            showToast(getString(R.string.mapp_err_auth), false);
        }
    }

    /**
     * showPeriod true gives a long toast, false a short one.
     */
    protected void showToast(String message, boolean showPeriod) {
        Toast.makeText(getActivity(), message, showPeriod ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
    }

    /**
     * Packs login, password and the type's name into an AUTHENTICATE message for the
     * MessageReceiver, which does the actual sign-in.
     */
    private void signInWithCredential(String username, Credential credential, Authenticator.Type serverType) {
        final Bundle bundle = new Bundle();
        bundle.putString("authAccount", username);
        bundle.putString("password", credential.getPassword());
        bundle.putString("mailru_accountType", serverType.toString());
        callbacks.handleMessage(new Message(Message.Id.AUTHENTICATE, bundle));
    }

    /**
     * The intent action comes from resources and the logins go in the "accounts" extra; the picker
     * answers with "selected_account", read in handleAccountSelection.
     */
    private void startAccountManagerPicker(String[] suggestAccount, int requestCode) {
        Intent selectIntent = new Intent(getString(R.string.action_account_manager_login));
        selectIntent.putExtra("accounts", suggestAccount);
        startActivityForResult(selectIntent, requestCode);
    }

    /**
     * A status needing user resolution launches it and marks the suggest as started. Any other
     * failure, including a timeout from the 5-second wait, falls back to the AccountManager
     * suggest.
     */
    protected void handleCredentialStatus(Status status) {
        if (status.getStatusCode() == CommonStatusCodes.RESOLUTION_REQUIRED) {
            suggestWasShown = true;
            startStatusResolution(status);
        } else {
            checkAccountManager();
            log.e("STATUS: Unsuccessful credential request.");
        }
    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {
        log.e("onConnectionFailed");
    }

    /**
     * RESULT_EXTERNAL_ACTION with data goes to the host's onExternalAction whatever the request
     * code. Other results are routed by request code, and unknown codes go to the superclass.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_EXTERNAL_ACTION && data != null) {
            getSuggestCallbacks().onExternalAction(data);
        } else {
            switch (requestCode) {
                case RC_ACCOUNT_MANAGER_LOGIN:
                    handleAccountSelection(resultCode, data, "AccountManager_Action");
                    break;
                case RC_CREDENTIAL_READ:
                    handleCredentialResult(resultCode, data);
                    break;
                case RC_SMART_LOCK_ACCOUNT_PICK:
                    handleAccountSelection(resultCode, data, "Smartlock_Action");
                    break;
                default:
                    super.onActivityResult(requestCode, resultCode, data);
                    break;
            }
        }
    }

    /**
     * RESULT_OK, or RESULT_EXTERNAL_ACTION arriving without data, finishes the host with
     * RESULT_OK. A returned account name is then passed to onAccountSelected, flagged true for
     * those same two codes.
     */
    private void handleAccountSelection(int resultCode, Intent data, String suggestType) {
        if ((resultCode == Activity.RESULT_OK) || ((resultCode == RESULT_EXTERNAL_ACTION))) {
            final Activity a = getActivity();
            a.setResult(Activity.RESULT_OK);
            a.finish();
        }
        final String accountName = data == null ? null : data.getStringExtra("selected_account");
        if (accountName != null) {
            onAccountSelected(suggestType, accountName,
                    resultCode == Activity.RESULT_OK || resultCode == RESULT_EXTERNAL_ACTION);
        }
    }

    /**
     * The chosen credential comes back in the intent under the Credentials API extra key and goes
     * through handleCredential like a direct result; any other outcome is only logged.
     */
    private void handleCredentialResult(int resultCode, Intent data) {
        if ((resultCode == Activity.RESULT_OK || resultCode == RESULT_EXTERNAL_ACTION) && data != null) {
            Credential credential = data.getParcelableExtra("com.google.android.gms.credentials.Credential");
            handleCredential(credential);
        } else {
            log.e("Credential Read onActivityResult: NOT OK");
        }
    }

    private void onAccountSelected(String suggestType, String accountName, boolean isAdded) {
    }

    @Override
    public void onAttach(final Context context) {
        super.onAttach(context);
        if (context instanceof MessageReceiver) {
            callbacks = (MessageReceiver) context;
        }
    }

    /**
     * The client is built with this fragment as both connection listeners and with the Credentials
     * API; the request asks for password credentials.
     */
    @Override
    public void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        GoogleApiClient.Builder apiBuilder = new GoogleApiClient.Builder(getActivity());
        apiBuilder.addConnectionCallbacks((GoogleApiClient.ConnectionCallbacks) this);
        apiBuilder.addOnConnectionFailedListener((GoogleApiClient.OnConnectionFailedListener) this);
        apiBuilder.addApi(com.google.android.gms.auth.api.Auth.CREDENTIALS_API);
        apiClient = apiBuilder.build();
        CredentialRequest.Builder builder = new CredentialRequest.Builder();
        builder.setPasswordLoginSupported(true);
        credentialRequest = builder.build();
    }

    /**
     * Binds the panel views, then calls createSettings; the saved suggestWasShown flag is restored
     * only when settings exist.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        View view = inflater.inflate(R.layout.login_suggest_fragment, container, false);
        suggestContainer = view.findViewById(R.id.suggest_container);
        suggestView = view.findViewById(R.id.suggest_view);
        avatarView = (ImageView) view.findViewById(R.id.image);
        titleText = (TextView) suggestContainer.findViewById(R.id.text);
        usernameText = (TextView) suggestContainer.findViewById(R.id.username);
        suggestContainer.findViewById(R.id.close_button).setOnClickListener(closeListener);
        settings = createSettings();
        if (bundle != null && settings != null) {
            suggestWasShown = bundle.getBoolean("suggest_was_shown");
        }
        return view;
    }

    /**
     * Returning null turns off all resume and stop handling, so the fragment never connects or
     * shows a suggest.
     */
    public abstract LoginSuggestSettings createSettings();

    @Override
    public void onDetach() {
        super.onDetach();
        callbacks = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (settings != null) {
            handleResume();
        }
    }

    /**
     * Saved so a recreated fragment does not offer a second suggest.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean("suggest_was_shown", suggestWasShown);
    }

    /**
     * Disconnects whenever settings exist, which also covers resumes that connected; a client that
     * never connected is disconnected too.
     */
    @Override
    public void onStop() {
        super.onStop();
        if (settings != null) {
            apiClient.disconnect();
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * The result reaches onResult on this fragment; one not finished within 5 seconds is delivered
     * as a timeout status and ends in the account check.
     */
    public void loadSmartLockCredential() {
        log.d("loadSmartLockCredential");
        com.google.android.gms.auth.api.Auth.CredentialsApi.request(apiClient, credentialRequest).setResultCallback(this, 5, TimeUnit.SECONDS);
    }

    /**
     * Same read-modify-write as incrementSmartLockTryCount, on the account suggest counter.
     */
    private void incrementAccountManagerShowCount() {
        final int times = getAccountManagerShowCount();
        log.d("incrementAccountManagerSuggestShowCount , from " + times + " to " + (times + 1));
        PreferenceManager.getDefaultSharedPreferences(getActivity()).edit()
                .putInt("account_manager_show_time", times + 1).apply();
    }

    /**
     * A host activity that does not implement SuggestCallbacks throws ClassCastException here.
     */
    private SuggestCallbacks getSuggestCallbacks() {
        return (SuggestCallbacks) getActivity();
    }

    /**
     * A host activity that does not implement SuggestHost throws ClassCastException here.
     */
    private SuggestHost getSuggestHost() {
        return (SuggestHost) getActivity();
    }

    private int getSmartLockTryCount() {
        int times = PreferenceManager.getDefaultSharedPreferences(getActivity()).getInt("smart_lock_try_count", 0);
        log.d("getSmartLockTryCount = " + times);
        return times;
    }

    /**
     * Lets a host that receives activity results, such as the resolution started from the
     * activity, recognize the codes this fragment owns.
     */
    public static boolean isSuggestRequestCode(int reqCode) {
        return reqCode == RC_CREDENTIAL_READ || reqCode == RC_ACCOUNT_MANAGER_LOGIN || reqCode == RC_SMART_LOCK_ACCOUNT_PICK;
    }

    public interface SuggestListener {
    }

    /**
     * In getSuggestAccounts a null or empty list from either getter means that filter is off.
     */
    public interface LoginSuggestSettings extends Serializable {
        boolean isSmartLockEnabled();

        List<String> getAccountTypes();

        boolean isAccountManagerEnabled();

        List<String> getAllowedAccounts();
    }

    /**
     * Implemented by the host activity: the avatar loaders fill the panel image, getDefaultDomain
     * feeds hasAccount and getLoginHint is read in checkAccountManager.
     */
    public interface SuggestHost {

        void loadDefaultAvatar(ImageView iv, int size);

        void loadAvatar(ImageView iv, String login, int size);

        String getDefaultDomain();

        String getLoginHint();
    }

    /** The chooser screen: told the picked service, or the suggested account picked. */
    public interface Callback extends EmailServiceSelectionListener {

        void switchToAccount(String accountName);
    }

    /** The chooser screen that offers login suggests, with their settings and avatars. */
    public interface SuggestsProvider {

        LoginSuggestSettings getLoginSuggestSettings();

        /** The suggests' settings, or null when the screen offers none. */
        default LoginSuggestSettings getLoginSuggests() {
            return getLoginSuggestSettings();
        }

        void applyImage(ImageView imageView, String url, int index);

        void applyDefaultImage(ImageView imageView, int index);

        /** The screen's name, as the analytics events name it. */
        String getScreenName();
    }

    /** The host that the suggest shows its avatars and hints with. */
    public interface SuggestionCallback extends SuggestHost {
    }

    /** The host that gives the suggest its settings. */
    public interface SuggestionListener extends SettingsProvider {

        default LoginSuggestSettings getSuggestSettings() {
            return getSettings();
        }
    }

    public interface SettingsProvider {

        LoginSuggestSettings getSettings();
    }
}
