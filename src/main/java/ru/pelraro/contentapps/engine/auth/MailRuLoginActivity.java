/*
 * Login screen, started for result, with its login fragment. createIntent presets extras that skip
 * the service chooser, and createFragmentForService returns a MailnewsLoginFragment for every
 * service. The fragment's sign-up button starts a registration activity with request code 3466;
 * when that returns RESULT_OK, onActivityResult hands its extras to the delegate created by
 * onToolbarHome. That delegate adds the "Mpop=" prefix to the token, saves the login data and
 * finishes with RESULT_OK. While the user types, the fragment's watcher cuts the login field once
 * the text after '@' can no longer become an accepted domain.
 */
package ru.pelraro.contentapps.engine.auth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcel;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import app.engine.common.core.ViewIds;

import ru.pelraro.auth.Authenticator;
import ru.pelraro.auth.EmailServiceResources;
import ru.pelraro.auth.LoginActivity;
import ru.pelraro.auth.LoginScreenFragment;
import ru.pelraro.auth.LoginSuggestFragment;
import ru.pelraro.auth.ServiceChooserFragment;
import ru.pelraro.mailnews.arch.deprecated.LoginUtils;
import ru.pelraro.mailnews.arch.utils.ArticleFavorites;
import ru.pelraro.registration.ui.AuthDelegate;
import ru.pelraro.util.log.LogTag;

@LogTag(logTag = "MailRuLoginActivity")
public class MailRuLoginActivity extends LoginActivity {
    /**
     * Only onToolbarHome assigns this, and it then reuses the same instance; onActivityResult
     * relies on it having been created.
     */
    private AuthDelegate<MailRuLoginActivity> authDelegate2;

    /**
     * The extras select the default email service type and account type, and skip_service_chooser
     * is set to true.
     */
    public static Intent createIntent(Context context) {
        Intent intent = new Intent(context, MailRuLoginActivity.class);
        intent.setAction("ru.pelraro.auth.LOGIN");
        intent.putExtra("skip_service_chooser", true);
        intent.putExtra("EMAIL_SERVICE_TYPE", Authenticator.Type.DEFAULT.toString());
        intent.putExtra("mailru_accountType", Authenticator.ValidAccountTypes.MAIL_RU.getValue());
        return intent;
    }

    public static void start(Activity activity) {
        // The result comes back to the caller's onActivityResult with request code 4.
        activity.startActivityForResult(createIntent(activity), 4);
    }

    @Override
    public Fragment sendResultResponses() {
        return getLoginFragment2();
    }

    @Override
    protected Fragment createFragmentForService(String service) {
        return MailnewsLoginFragment.newInstance();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 3466 is the request code used by the fragment's sign-up button. Registration extras go
        // to the delegate before super handles the result.
        if (3466 == requestCode && resultCode == RESULT_OK) {
            authDelegate2.start(this, data.getExtras());
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // With at most one fragment on the back stack, back finishes the activity instead of
        // popping that last fragment.
        if (getSupportFragmentManager().getBackStackEntryCount() <= 1) {
            finish();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ArticleFavorites.init(this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar home button acts exactly like back.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    @NonNull
    protected AuthDelegate<MailRuLoginActivity> onToolbarHome() {
        // Created once and reused on later calls.
        if (authDelegate2 == null) {
            authDelegate2 = new AuthDelegate<MailRuLoginActivity>() {

                // No arguments are built; prepare and attach do nothing, and the parcel methods
                // write nothing.
                @Override
                public Bundle createArguments() {
                    return null;
                }

                    @Override
                    public void prepare(Bundle args) {

                    }

                    @Override
                    public void attach(String fragmentTag, MailRuLoginActivity activity) {

                    }

                    @Override
                    public void start(MailRuLoginActivity activity, Bundle data) {
                        String login = AuthBundles.getAuthAccount(data);
                        String password = AuthBundles.getPassword(data);
                        String mpopToken = AuthBundles.getMpopToken(data);
                        // Gives the token the "Mpop=" prefix: "abc" becomes "Mpop=abc", a token
                        // that already has it is kept, and an empty or null token is left
                        // unchanged.
                        if (!TextUtils.isEmpty(mpopToken) && !mpopToken.startsWith("Mpop=")) {
                            mpopToken = "Mpop=" + mpopToken;
                        }
                        // The token is written back under "mpop", so the result intent carries the
                        // version with the prefix.
                        data.putString("mpop", mpopToken);
                        // Login data is saved before the result is set and the activity finishes.
                        LoginUtils.saveLoginData(new LoginUtils.LoginData(login, password, mpopToken), activity);
                        activity.setResult(Activity.RESULT_OK, new Intent().putExtras(data));
                        activity.finish();
                    }

                @Override
                public int describeContents() {
                    return 0;
                }

                @Override
                public void writeToParcel(Parcel dest, int flags) {

                }
            };
        }
        return authDelegate2;
    }

    /**
     * The remaining overrides return null or do nothing, and both avatar loaders leave the view
     * untouched.
     */
    @Override
    protected ServiceChooserFragment sendCanceledResponses() {
        return null;
    }

    @Override
    public void loadDefaultAvatar(ImageView avaView, int size) {

    }

    @Override
    public void loadAvatar(ImageView avaView, String url, int size) {

    }

    @Override
    public LoginSuggestFragment.LoginSuggestSettings getSettings() {
        return null;
    }

    @Override
    protected Fragment clearPendingResponses() {
        return null;
    }

    @Nullable
    @Override
    protected LoginSuggestFragment notifyLifecycleAttach() {
        return null;
    }

    @Override
    protected Fragment destroyLifecycleDelegates() {
        return null;
    }

    public static class MailnewsLoginFragment extends LoginScreenFragment {

        /**
         * The arguments name the service type that this login fragment uses.
         */
        public static Fragment newInstance() {
            Fragment mailnewsLoginFragment = new MailnewsLoginFragment();
            Bundle args = new Bundle();
            args.putString("EMAIL_SERVICE_TYPE", EmailServiceResources.MailServiceResources.MAILRU.getServiceType());
            mailnewsLoginFragment.setArguments(args);
            return mailnewsLoginFragment;
        }

        @Override
        protected String getAccountType() {
            return Authenticator.ValidAccountTypes.MAIL_RU.getValue();
        }

        @Override
        protected EmailServiceResources.MailServiceResources getServiceResources() {
            return EmailServiceResources.MailServiceResources.MAILRU;
        }

        /**
         * Checks the login text on every change and trims it when the domain part cannot be
         * accepted.
         */
        private TextWatcher emailWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String textEmail = s.toString();
                String[] emails = textEmail.split("@");
                // More than two parts means more than one '@'. split drops trailing empty strings,
                // so "a@" gives one part and is not checked.
                if (emails.length > 2) {
                    Toast.makeText(getActivity(), "Ошибка авторизации.\nИспользуйте домены mail.ru, list.ru, inbox.ru, bk.ru \nили зарегистрируйте новый e-mail", Toast.LENGTH_SHORT).show();
                    if (loginField instanceof EditText) {
                        // The text is cut just after the first '@' if that '@' is past the edit
                        // start; otherwise it is cut at the edit start. The cursor goes to the end
                        // of what is kept.
                        int indexAt = textEmail.indexOf('@');
                        ((EditText) loginField).setText(textEmail.subSequence(0, indexAt > start ? indexAt + 1 : start));
                        ((EditText) loginField).setSelection(indexAt > start ? indexAt + 1 : start);
                    }
                } else if (emails.length == 2) {
                    // Only the part after the single '@' is checked; a partial domain passes so
                    // the user can keep typing.
                    if (!isDomainPrefix(emails[1])) {
                        Toast.makeText(getActivity(), "Ошибка авторизации.\nИспользуйте домены mail.ru, list.ru, inbox.ru, bk.ru \nили зарегистрируйте новый e-mail", Toast.LENGTH_SHORT).show();
                        if (loginField instanceof EditText) {
                            // Example: typing "x" at start 4 gives "ab@bx"; "bx" starts no
                            // accepted domain, indexAt 2 is not past 4, so the field becomes
                            // "ab@b" with the cursor at 4.
                            int indexAt = textEmail.indexOf('@');
                            ((EditText) loginField).setText(textEmail.subSequence(0, indexAt > start ? indexAt + 1 : start));
                            ((EditText) loginField).setSelection(indexAt > start ? indexAt + 1 : start);
                        }
                    }
                }
            }

            // True when s can still grow into one of the listed domains: each check requires s to
            // be a leading part of that domain and no longer than it, so a partial domain passes
            // and one with a wrong or extra character fails.
            private boolean isDomainPrefix(String s) {
                return (s.length() <= 5 && "bk.ru".startsWith(s))
                        || (s.length() <= 10 && "pelraro.ru".startsWith(s))
                        || (s.length() <= 7 && "list.ru".startsWith(s))
                        || (s.length() <= 8 && "inbox.ru".startsWith(s))
                        || (s.length() <= 15 && "corp.pelraro.ru".startsWith(s));
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };
        /**
         * Set in onCreateView; the watcher and onDestroy read it.
         */
        private View loginField;

        @Nullable
        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            View view = super.onCreateView(inflater, container, savedInstanceState);
            if (view != null) {
                View signUpBtn = view.findViewById(ViewIds.sign_up);
                if (signUpBtn != null) {
                    // Does nothing if the fragment is detached. The package is set to this app's
                    // own, so the registration action resolves only inside it, and the result
                    // reaches the activity with code 3466.
                    signUpBtn.setOnClickListener(v -> {
                        if (getActivity() == null) {
                            return;
                        }
                        Intent intent = new Intent();
                        intent.setAction("ru.pelraro.auth.REGISTRATION");
                        intent.setPackage(getActivity().getApplicationContext().getPackageName());
                        getActivity().startActivityForResult(intent, 3466);
                    });
                }
                loginField = view.findViewById(ViewIds.login);
                // The watcher is attached only if the login view is an EditText; onDestroy removes
                // this same instance.
                if (loginField instanceof EditText) {
                    ((EditText) loginField).addTextChangedListener(emailWatcher);
                }
            }

            return view;
        }

        @Override
        public void onDestroy() {
            super.onDestroy();
            if (loginField instanceof EditText) {
                ((EditText) loginField).removeTextChangedListener(emailWatcher);
            }
        }
    }
}
