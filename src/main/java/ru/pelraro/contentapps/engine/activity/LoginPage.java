/*
 * Collects a login and password, checks the login's shape and runs an AuthorizeTask whose result
 * comes back as a Message through a BufferedMessageDispatcher to onBufferedHandle. onPause pauses
 * that dispatcher and detaches this page from it, and onResume reattaches and flushes it. A
 * successful result has its token stored through AuthStore, the login added to the autocomplete
 * list, and the page finishes with RESULT_OK; failures show a toast or an info dialog. When no
 * login is stored, a dialog may list the system accounts of the app's type, and requestAuthToken
 * asks the AccountManager for a token for the preferred one.
 */
package ru.pelraro.contentapps.engine.activity;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import org.json.JSONObject;

import ru.pelraro.contentapps.engine.ArrayRes;
import ru.pelraro.contentapps.engine.LayoutRes;
import ru.pelraro.contentapps.engine.ResourceIds;
import ru.pelraro.contentapps.engine.StyleRes;
import ru.pelraro.contentapps.engine.ViewIds;
import ru.pelraro.contentapps.engine.constants.Strings;
import ru.pelraro.contentapps.engine.fragment.ProgressDialogFragment;
import ru.pelraro.contentapps.engine.managers.SettingsManager;
import ru.pelraro.contentapps.engine.utils.HttpUtils;
import ru.pelraro.ctrl.ChooserDialogFragment;
import ru.pelraro.mailnews.Utils;
import ru.pelraro.mailnews.adapters.LoginAutocompliteAdapter;
import ru.pelraro.mailnews.widget.BufferedHandleListener;
import ru.pelraro.mailnews.widget.BufferedMessageDispatcher;
import ru.pelraro.util.AuthRetryHandler;
import ru.pelraro.util.AuthStore;
import ru.pelraro.webimage.AuthResult;

public class LoginPage extends BaseFragmentActivity implements BufferedHandleListener {
    
    /**
     * Clears loadingDialog on the given page and returns null.
     */
    static ProgressDialogFragment access$2800(LoginPage page) {
        page.loadingDialog = null;
        return null;
    }
    
    AutoCompleteTextView loginField;
    EditText passwordField;
    LoginAutocompliteAdapter loginAdapter;
    /**
     * Built once in onCreate, shown by requestAuthToken and dismissed in onBufferedHandle.
     */
    ProgressDialogFragment loadingDialog;
    /**
     * Created before the layout is set, so it exists for onResume and onPause even if the UI setup
     * below throws.
     */
    BufferedMessageDispatcher progressHelper;
    boolean loginInProgress = false;
    /**
     * The same listener handles the IME action of both the login and the password fields.
     */
    TextView.OnEditorActionListener editorActionListener = new LoginEditorActionListener(this);
    private TextView forgotPasswordLink;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        progressHelper = new BufferedMessageDispatcher();
        View.OnClickListener listener;
        try {
            setContentView(LayoutRes.login_page);
            loginAdapter = new LoginAutocompliteAdapter(LoginPage.this);
            // Logins are stored as a JSON object string; if parsing fails, the catch below cancels
            // and finishes the page.
            loginAdapter.setObjects(new JSONObject(SettingsManager.getInstance().getLogins()));
            loginField = (AutoCompleteTextView) findViewById(ViewIds.login);
            loginField.setAdapter(loginAdapter);
            loginField.setOnItemClickListener(new LoginSuggestionClickListener(
                    this));
            loginField.addTextChangedListener(new LoginEmailTextWatcher(this));
            loginField
                    .setTextColor(getResources().getColor(android.R.color.black));
            // Suggestions are drawn at the same text size as the field.
            loginAdapter.setTextSize(loginField.getTextSize());
            passwordField = (EditText) findViewById(ViewIds.passwd);
            forgotPasswordLink = (TextView) findViewById(ViewIds.forget);
            loginField.setOnEditorActionListener(editorActionListener);
            passwordField.setOnEditorActionListener(editorActionListener);
            Utils.showKeyboardDelayed(loginField);
            
            listener = new LoginExtLinkClickListener(
                    this);
            forgotPasswordLink.setOnClickListener(listener);
            listener = new ExtLinkClickListener(this );
            findViewById(ViewIds.register).setOnClickListener(listener);
            findViewById(ViewIds.login_at).setOnClickListener(new LoginButtonClickListener(this));
            findViewById(ViewIds.enter).setOnClickListener(new NetworkCheckClickListener(this));
            // Being cancelable, the progress dialog can be dismissed by the user while a token
            // request runs.
            loadingDialog = ProgressDialogFragment.newInstance();
            loadingDialog.setCancelable(true);
        } catch (final Throwable cause) {
            setResult(RESULT_CANCELED);
            finish();
        }
        // With no stored token, the preferred account is cleared. On API 16+ the user may then be
        // offered the system accounts of type "ru.pelraro".
        AuthStore.AuthAccount credentials = AuthStore.readAuth(this);
        if (!credentials.hasLogin()) {
            AuthStore.setPreferredAccount(this, null);
            Dialog dialog = null;
            if (isApi16OrLater) {
                Account[] accounts = AccountManager.get(this).getAccountsByType("ru.pelraro");
                // The chooser is built only when no preferred account is loaded and at least one
                // system account exists; otherwise dialog stays null and nothing is shown.
                if (AuthStore.loadPreferredAccount() == null && accounts.length > 0) {
                    LayoutInflater inflater = LayoutInflater.from(this);
                    View collectionView = inflater.inflate(LayoutRes.account_select_dlg, null);
                    ViewGroup container = (ViewGroup)collectionView.findViewById(ViewIds.contAccounts);
                    dialog = new Dialog(LoginPage.this, StyleRes.CustomDialogTheme);
                    for (int i = 0; i < accounts.length; i++) {
                        View item = inflater.inflate(LayoutRes.account_item, null);
                        TextView textView = (TextView) item.findViewById(ViewIds.txt_account_item);
                        // The last row hides its bottom divider.
                        if (i == accounts.length - 1)
                            item.findViewById(ViewIds.delim_bottom).setVisibility(View.GONE);
                        
                        textView.setText(accounts[i].name);
                        // Each row carries its Account as the tag, and its listener gets the
                        // dialog the row belongs to.
                        item.setTag(accounts[i]);
                        item.setOnClickListener(new AccountSelectClickListener(this, dialog));
                        container.addView(item);
                    }
                    dialog.setCancelable(true);
                    dialog.setCanceledOnTouchOutside(true);
                    DisplayMetrics metrics = getResources().getDisplayMetrics();
                    // The width is 4/5 of the shorter screen side, so it fits in either
                    // orientation. For example, a 1080x1920 screen gives 1080 * 4 / 5 = 864 px.
                    int size = Math.min(metrics.heightPixels, metrics.widthPixels);
                    int width = size * 4 / 5;
                    WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
                    layoutParams.width = width;
                    // The dialog is dimmed at half strength behind it, centred, and its height
                    // wraps the account list.
                    dialog.getWindow().getAttributes().flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
                    dialog.getWindow().getAttributes().gravity = Gravity.CENTER;
                    dialog.getWindow().getAttributes().height = WindowManager.LayoutParams.WRAP_CONTENT;
                    dialog.getWindow().getAttributes().dimAmount = 0.5f;
                    dialog.setContentView(collectionView);
                }
            }
            if (dialog != null) {
                dialog.show();
            }
        }
    }
    
    /**
     * Evaluated once when the class loads; it gates the account chooser.
     */
    private static final boolean isApi16OrLater = 16 <= Build.VERSION.SDK_INT;
    
    @SuppressLint("DefaultLocale")
    public final void attemptLogin() {
        // The login is lower-cased before it is checked and sent; the password is used as typed.
        String login = loginField.getText().toString().toLowerCase();
        String password = passwordField.getText().toString();
        // If the package lookup fails, vname stays null and is passed to AuthorizeTask as null.
        String vname = null;
        try {
            PackageInfo pInfo = getPackageManager().getPackageInfo(this.getPackageName(), 0);
            vname = pInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // The checks run in order: an empty field, then a missing "@", then the split check. Each
        // failure only shows the first string of its alert array and sends nothing.
        if (TextUtils.isEmpty(login) || TextUtils.isEmpty(password)) {
            try {
                Utils.showInfoDialog(LoginPage.this, getResources().getStringArray(ArrayRes.alert_LoginPassEmpty)[0], null);
            } catch (Exception e) {
                
            }
        } else {
            if (!login.contains("@")) {
                try {
                    Utils.showInfoDialog(LoginPage.this, getResources().getStringArray(ArrayRes.alert_LoginNotValid)[0], null);
                } catch (Exception e) {
                    
                }
            } else {
                // split drops trailing empty strings, so "user@" gives one part and fails the
                // length check. "a@b@c" gives three parts, and "@mail" gives an empty first part.
                String[] splitted = login.split("@");
                if (splitted.length != 2 || TextUtils.isEmpty(splitted[0]) || TextUtils.isEmpty(splitted[1])) {
                    try {
                        Utils.showInfoDialog(LoginPage.this, getResources().getStringArray(ArrayRes.alert_LoginNotValid)[0], null);
                    } catch (Exception e) {
                        
                    }
                } else {
                    // Old auth data and cookies are cleared before the request, so the new login
                    // does not run with a previous session.
                    AuthStore.clearAuth(LoginPage.this);
                    HttpUtils.clearCookies();
                    // The task receives progressHelper, the dispatcher that onResume points at
                    // this page.
                    AuthorizeTask task = new AuthorizeTask(this, getSupportFragmentManager(), progressHelper, login, password, vname);
                    task.execute();
                }
            }
        }
    }
    
    @Override
    public void onResume() {
        super.onResume();
        // The listener is set before the flush, so buffered results are delivered to this page.
        progressHelper.setListener(LoginPage.this);
        progressHelper.flush();
    }
    
    @Override
    public void onPause() {
        super.onPause();
        // The dispatcher is paused before its listener is cleared; onResume undoes both steps in
        // reverse order.
        progressHelper.pause();
        progressHelper.setListener(null);
    }
    
    /**
     * Being static, it outlives any one LoginPage; a successful login sets it back to null.
     */
    public static LoginResultHolder sharedAccountsHolder;
    
    @Override
    public void onBufferedHandle(Message msg) {
        // A message whose obj is not an AuthResult is handled as a null result: the no-network
        // toast is shown and the page cancels and finishes.
        AuthResult authResult = msg.obj instanceof AuthResult ? (AuthResult) msg.obj : null;
        if (loadingDialog != null) {
            try {
                loadingDialog.dismiss();
            } catch (NullPointerException e) {
            }
        }
        if (authResult != null) {
            switch (authResult.getStatus()) {
                case OK:
                    // The host is read from the stored auth before it is cleared, then saved again
                    // with the new password and token. The login joins the autocomplete list only
                    // if the saved record reports a login.
                    String tmpName = AuthStore.readAuth(getApplicationContext()).host;
                    AuthStore.clearAuth(getApplicationContext());
                    AuthStore.AuthAccount credentials = new AuthStore.AuthAccount(tmpName, authResult.password, authResult.getToken());
                    AuthStore.saveAuth(credentials, getApplicationContext());
                    if (AuthStore.readAuth(getApplicationContext()).hasLogin()) 
                        SettingsManager.getInstance().addLogin(tmpName);
                    
                    if (sharedAccountsHolder != null) {
                        LoginResultHolder resultHolder = sharedAccountsHolder;
                        sharedAccountsHolder = null;
                    }
                    setResult(Activity.RESULT_OK);
                    finish();
                    break;
                // Any other status shows an error and leaves the page open, so the user can try
                // again.
                default:
                    showLoginError(authResult);
                    break;
            }
        } else {
            showLoginError(authResult);
            setResult(Activity.RESULT_CANCELED);
            finish();
        }
    }
    
    final void showDomainChooser() {
        String[] domainsList = Strings.DOMEN_CHOOSER_CONTENT;
        // Offers the fixed domain list from Strings; the choice goes to DomainChooserListener.
        ChooserDialogFragment fragment = ChooserDialogFragment.newInstance("Выберите домен", domainsList);
        fragment.setListener(new DomainChooserListener(this));
        fragment.show(getSupportFragmentManager(), "ChooserDialog");
    }
    
    @Override
    public void onBackPressed() {
        // The result is set before super, because super closes the activity.
        setResult(Activity.RESULT_CANCELED);
        super.onBackPressed();
    }
    
    /**
     * A null result, ERROR and a timeout each give a toast. An invalid login and all other
     * statuses give an info dialog built from the first entry of a string array.
     */
    private void showLoginError(AuthResult result) {
        String alertMessage = null;
        if (result == null) {
            Toast.makeText(LoginPage.this, ResourceIds.toast_NoNewtwork, Toast.LENGTH_SHORT).show();                
        }
        else
            switch (result.getStatus()) {
                case ERROR:
                    Toast.makeText(LoginPage.this, ResourceIds.toast_NoNewtwork_NoLogin, Toast.LENGTH_SHORT).show();
                    break;
                case ERROR_CONNECTION_TIMEOUT:
                    Toast.makeText(LoginPage.this, ResourceIds.toast_ErrTimeout, Toast.LENGTH_SHORT).show();            
                    break;
                case ERROR_INVALID_LOGIN:
                    try {
                        alertMessage = getResources().getStringArray(ArrayRes.alert_WrongLogin)[0];
                        Utils.showInfoDialog(LoginPage.this, alertMessage, null);
                    }
                    catch (Exception e) {}
                    break;
                default:
                    try {
                        alertMessage = getResources().getStringArray(ArrayRes.alert_LoginGenericError)[0];
                        Utils.showInfoDialog(LoginPage.this, alertMessage, null);
                    }
                    catch (Exception e) {}
                    break;
            }
    }
    
    /**
     * Requests an auth token for the preferred system account, if it is present.
     */
    protected final void requestAuthToken() {
        // The preferred account is matched by name among the system accounts of the app's type.
        // With no match, no dialog is shown and no token is requested.
        AccountManager acctMgr = AccountManager.get(this);
        Account[] accounts = acctMgr.getAccountsByType("ru.pelraro");
        Account account = null;
        for (int i = 0; i < accounts.length; i++) {
            if (accounts[i].name.equals(AuthStore.getPreferredAccount(LoginPage.this))) {
                account = accounts[i];
                break;
            }
        }
        if (account != null) {
            try {
                loadingDialog.show(getSupportFragmentManager(), "ProgressLoadingDialog");                   
            } catch (IllegalStateException ex) {
                Log.e(LoginPage.class.getSimpleName(), "Dialog ia already added!");
            }
            // Passing the activity lets the AccountManager launch any UI it needs itself. The new
            // Handler runs the callback on the calling thread's looper.
            acctMgr.getAuthToken(account, "ru.pelraro", null, LoginPage.this, new LoginAccountCallback(LoginPage.this, account), new Handler());                        
        }
    }
    /**
     * Creates a callback bound to the given activity.
     * 
     * @param activity target activity instance
     */
    public static AuthRetryHandler createAuthCallback(Activity activity) {
        return new LoginAuthenticator(activity);
    }
}
