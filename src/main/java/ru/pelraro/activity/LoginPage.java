/*
 * Signs a user in: the activity collects a login and password, a background task runs a
 * two-request token exchange, and the result comes back as a Message through a buffered
 * dispatcher. The dispatcher is attached to this activity in onResume and detached in onPause, and
 * flush on resume delivers what it holds. The returned cookie token and its expiry are stored in
 * PrefManager. If PrefManager then reports a logged-in user, the login is remembered for
 * autocomplete and the screen closes; otherwise an alert or toast matching the error code appears.
 */
package ru.pelraro.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Message;
import androidx.fragment.app.FragmentManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.SocketTimeoutException;
import java.net.URLEncoder;

import ru.pelraro.contentapps.engine.parsers.JSONParserBase.PairLongString;
import ru.vellavio.mailnews.constants.Strings;
import ru.vellavio.mailnews.fragments.ProgressLoadingDialog;
import ru.vellavio.mailnews.interfaces.DialogOnCancelListener;
import ru.vellavio.mailnews.managers.PrefManager;
import ru.vellavio.mailnews.utils.Converters;
import ru.vellavio.mailnews.utils.URLManager;
import ru.pelraro.ctrl.ChooserDialog;
import ru.pelraro.mailnews.St;
import ru.pelraro.mailnews.adapters.LoginAutocompliteAdapter;
import ru.pelraro.mailnews.utils.MD5;
import ru.pelraro.mailnews.utils.MailAuthBlowfish;
import ru.pelraro.mailnews.widget.BufferedHandleListener;
import ru.pelraro.mailnews.widget.BufferedMessageDispatcher;
import ru.pelraro.webimage.WebUtils;
import ru.pelraro.widget.R;

public class LoginPage extends BaseFragmentActivity implements BufferedHandleListener {
    /**
     * Result codes carried in Message.arg1 from the Login task; showAlertDialog switches on them.
     */
    private static final int WRONG_LOGIN = 0;
    private static final int HTTP_ERROR = 1;
    private static final int SUCCESS = 2;
    private static final int HTTP_ERROR_TIMEOUT = 3;
    /** The token server the sign-in talks to (a setting: this machine; the real host is not rebuilt). */
    static String AUTH_HOST = "http://localhost:8080";

    private EditText passwd;
    private AutoCompleteTextView login;
    private TextView forget;
    private LoginAutocompliteAdapter loginAdapter;
    /**
     * Shared with the Login task, which obtains and sends its result through it; onResume and
     * onPause attach and detach this activity as its listener.
     */
    private BufferedMessageDispatcher handler;
    /**
     * Created once in initWidgets and reused for every attempt: Login.onPreExecute shows it and
     * onBufferedHandle dismisses it.
     */
    private ProgressLoadingDialog mLoadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        handler = new BufferedMessageDispatcher();

        // Any failure while inflating the layout or wiring the widgets closes the activity instead
        // of leaving it half built.
        try {
            setContentView(R.layout.login_page);
            initWidgets();
        } catch (Throwable e) {
            finish();
        }
    }

    private void initWidgets() {
        loginAdapter = new LoginAutocompliteAdapter(this);
        // Suggestions come from logins saved after earlier successful sign-ins (addLogin in
        // onBufferedHandle).
        loginAdapter.setObjects(PrefManager.INSTANCE.getLogins());

        login = (AutoCompleteTextView) findViewById(R.id.login);
        login.setAdapter(loginAdapter);
        login.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3) {
                // Picking a suggestion fills the field and moves straight on to the password.
                login.setText(loginAdapter.getItem(position));
                passwd.requestFocus();
            };
        });

        login.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only the last character is checked, so typing "ivan@" opens the domain chooser
                // but "iv@n" does not.
                if ((s != null) && (s.length() > 0) && (s.charAt(s.length() - 1) == '@')) {
                    showDomainsMenu();
                }
            }
        });
        int black = getResources().getColor(android.R.color.black);
        login.setTextColor(black);
        // The dropdown uses the field's own text size so the suggestions match the input.
        loginAdapter.setTextSize(login.getTextSize());

        passwd = (EditText) findViewById(R.id.passwd);
        forget = (TextView) findViewById(R.id.forget);
        // Both fields share one listener, but only the password field reacts; for the login field
        // it returns false so the default action goes ahead.
        login.setOnEditorActionListener(m_editActionListener);
        passwd.setOnEditorActionListener(m_editActionListener);
        St.showEditKeyboard(login);

        forget.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The string array is read as title, confirm label and cancel label at indices 0,
                // 1 and 2.
                String[] alertText = getResources().getStringArray(R.array.alert_ExtLink);
                AlertDialog.Builder builder = new AlertDialog.Builder(v.getContext());
                builder.setTitle(alertText[0]);
                builder.setPositiveButton(alertText[1], new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse("http://m.pelraro.ru/cgi-bin/passremind"));
                        startActivity(i);
                    }
                });
                builder.setNegativeButton(alertText[2], new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                builder.create().show();
            }
        });
        findViewById(R.id.register).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Same confirm-before-leaving dialog as the forgotten-password link, opening the
                // sign-up page instead.
                String[] alertText = getResources().getStringArray(R.array.alert_ExtLink);
                AlertDialog.Builder builder = new AlertDialog.Builder(v.getContext());
                builder.setTitle(alertText[0]);
                builder.setPositiveButton(alertText[1], new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse("http://m.pelraro.ru/cgi-bin/signup"));
                        startActivity(i);
                    }
                });
                builder.setNegativeButton(alertText[2], new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                builder.create().show();

            }
        });

        findViewById(R.id.login_at).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDomainsMenu();
            }
        });

        findViewById(R.id.enter).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onLogin();
            }
        });

        mLoadingDialog = ProgressLoadingDialog.newInstance();
        // Cancelable so that dismissing it fires the cancel listener set in onPreExecute, which
        // stops the task.
        mLoadingDialog.setCancelable(true);
    }

    TextView.OnEditorActionListener m_editActionListener = new TextView.OnEditorActionListener() {
        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            boolean res = false;

            int id = v.getId();
            if (id == R.id.passwd) {
                // IME action buttons pass a null event; a hardware Enter sends both down and up,
                // and only the down starts a login, so one press makes one attempt.
                if (event == null || event.getAction() == KeyEvent.ACTION_DOWN) {
                    onLogin();
                }
                res = true;
            }

            return res;
        }
    };

    public void onLogin() {
        // Lowercased here and again in doInBackground.
        String userName = login.getText().toString().toLowerCase();
        String password = passwd.getText().toString();

        // An empty field clears any stored session and shows an error without any network request.
        if (userName.length() == 0 || password.length() == 0) {
            PrefManager.INSTANCE.userLogout();
            Toast.makeText(this, R.string.login_error, Toast.LENGTH_LONG).show();
        } else {
            // A fresh task per attempt, since an AsyncTask instance can run only once.
            new Login(getSupportFragmentManager(), handler, userName, password).execute();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        handler.setListener(this);
        // The listener is attached before flushing, so a result buffered while paused is handled
        // now.
        handler.flush();
    }

    @Override
    public void onPause() {
        super.onPause();
        // The dispatcher is paused before the listener is cleared; flush in onResume delivers what
        // it holds.
        handler.pause();
        handler.setListener(null);
    }

    @Override
    public void onBufferedHandle(Message msg) {
        // The Login task only ever sends what 0.
        if (msg.what == 0) {
            if (mLoadingDialog != null) {
                mLoadingDialog.dismiss();
            }
            // A failed attempt clears the session, then setUserToken stores the empty token and
            // zero expiry sent on failure, so isUserLogin decides between closing and alerting;
            // e.g. a timeout gives arg1 3, logout, then the timeout toast.
            if (msg.arg1 != SUCCESS) {
                PrefManager.INSTANCE.userLogout();
            }

            PairLongString params = (PairLongString) msg.obj;
            PrefManager.INSTANCE.setUserToken(params.getName(), params.getId());

            if (PrefManager.INSTANCE.isUserLogin()) {
                PrefManager.INSTANCE.addLogin(PrefManager.INSTANCE.getUserName());
                onBackPressed();
            } else {
                showAlertDialog(msg.arg1);
            }
        }
    }

    void showDomainsMenu() {
        // The chooser lists Strings.DOMEN_CHOOSER_CONTENT, and its result code indexes the same
        // array.
        ChooserDialog date = ChooserDialog.newInstance("Выберите домен", Strings.DOMEN_CHOOSER_CONTENT);
        date.setOnDialogResultListener(new ChooserDialog.OnDialogResultListener() {

            @Override
            public void onDialogResult(int resultCode) {
                String postfix = Strings.DOMEN_CHOOSER_CONTENT[resultCode];
                StringBuilder loginString = new StringBuilder(login.getText());
                // With no '@' the postfix is appended; otherwise everything from the first '@' to
                // the end is replaced, so "ivan@abc" becomes "ivan" followed by the postfix.
                int atIndex = loginString.indexOf("@");
                if (atIndex == -1) {
                    loginString.append(postfix);
                } else {
                    loginString.replace(atIndex, loginString.length(), postfix);
                }
                login.setText(loginString);
                St.showEditKeyboard(passwd);
            }
        });
        date.show(getSupportFragmentManager(), "ChooserDialog");
    }

    /**
     * Runs sign-in off the UI thread and yields a Message with what 0, arg1 a result code and obj
     * a PairLongString of expiry and token; its string fields shadow the activity's views of the
     * same names.
     */
    private class Login extends AsyncTask<Void, Void, Message> {
        /**
         * Key for encrypting the login in the first request.
         */
        public static final String STATIC_KEY = "BlowBlow!";
        private FragmentManager fm;
        private String login;
        private String passwd;
        private BufferedMessageDispatcher handler;

        public Login(FragmentManager fm, BufferedMessageDispatcher handler, String login, String passwd) {
            this.fm = fm;
            this.login = login;
            this.passwd = passwd;
            this.handler = handler;
        }

        @Override
        protected void onPreExecute() {
            // The user name is stored before any request starts.
            PrefManager.INSTANCE.setUserName(login);

            mLoadingDialog.show(fm, "ProgressLoadingDialog");
            mLoadingDialog.setOnCancelListener(new DialogOnCancelListener() {

                @Override
                public void onCancelDialog() {
                    // Cancelling interrupts the background work, and AsyncTask then skips
                    // onPostExecute, so no result message is sent.
                    Login.this.cancel(true);
                }
            });
        }

        @Override
        protected Message doInBackground(Void... params) {
            Message message;
            // Recreates a progress log in the app's files directory on every attempt.
            FileLogger fl = new FileLogger(new File(getFilesDir(), "mailnews_login.txt").getPath());

            long tokenExpiresTime;
            String token;
            // Stays WRONG_LOGIN for any failure that is not an IOException, such as a reply
            // without '&' or without the cookie markers making substring throw.
            int errorCode = WRONG_LOGIN;
            try {
                login = login.toLowerCase();
                // The first request sends the encrypted login; its reply is split at the first '&'
                // into a hex id part and a hex key part.
                String url = AUTH_HOST + "/cgi-bin/bfish?mp=android" + "&login="
                        + MailAuthBlowfish.encrypt(STATIC_KEY, login);

                String step1_data = WebUtils.getUrlContent(url);
                fl.write("step1:" + step1_data);

                int divIndex = step1_data.indexOf('&');
                String idBf = step1_data.substring(0, divIndex);
                String keyBf = step1_data.substring(divIndex + 1);

                fl.write("idBf" + idBf + "; keyBf" + keyBf);

                // Builds a 56-byte key by repeating the login, e.g. 7 bytes gives 56/7 = 8 copies
                // with no rest, and 10 bytes gives 5 copies (50 bytes) plus its first 6 bytes.
                // Logins of 56 bytes or more are cut to the first 56. onLogin rejects empty
                // logins, which would divide by zero here.
                byte[] login56bytes = new byte[56];
                byte[] loginBytes = login.getBytes();

                // the login is repeated to fill the 56-byte Blowfish key
                if (loginBytes.length < 56) {
                    int loginSize = loginBytes.length;
                    int loginsCount = 56 / loginSize;
                    int loginRest = 56 % loginSize;

                    for (int i = 0; i < loginsCount; i++) {
                        System.arraycopy(loginBytes, 0, login56bytes, loginSize * i, loginSize);
                    }

                    if (loginRest > 0) {
                        System.arraycopy(loginBytes, 0, login56bytes, loginsCount * loginSize, loginRest);
                    }
                } else {
                    System.arraycopy(loginBytes, 0, login56bytes, 0, 56);
                }

                fl.write("pos1");

                byte[] idBfBytes = MailAuthBlowfish.hexStringToBytesArray(idBf);
                // The hex id is decrypted with the login-derived key, and the same array is read
                // afterwards as the plain id.
                MailAuthBlowfish.decrypt(login56bytes, login56bytes.length, idBfBytes, idBfBytes.length);

                byte[] idBytes = idBfBytes;

                fl.write("pos2");

                // The id ends at the first zero byte, e.g. "1234" followed by zero padding becomes
                // 4 bytes; with no zero byte the whole array is kept.
                int idBytesSize = idBytes.length;
                int i = 0;
                for (; i < idBytesSize; i++) {
                    if (idBytes[i] == 0) {
                        break;
                    }
                }
                byte[] newIdBytes = new byte[i];
                System.arraycopy(idBytes, 0, newIdBytes, 0, i);
                idBytes = newIdBytes;

                fl.write("pos3");

                String id = new String(idBytes);

                // The first half of the password's hex MD5 is appended to the id and hashed twice;
                // the bytes of that final hex string are the key for decrypting the hex key part.
                String md5Pass = MD5.digest_hex(passwd);
                String md5PassHalf = md5Pass.substring(0, md5Pass.length() / 2);
                String idPlusMd5PassHalf = new StringBuffer(id).append(md5PassHalf).toString();

                String firstMd5 = MD5.digest_hex(idPlusMd5PassHalf);
                String secondMd5 = MD5.digest_hex(firstMd5);

                fl.write("pos4");

                byte[] p = secondMd5.getBytes();
                byte[] keyBfBytes = MailAuthBlowfish.hexStringToBytesArray(keyBf);

                MailAuthBlowfish.decrypt(p, p.length, keyBfBytes, keyBfBytes.length);

                byte[] keyBytes = keyBfBytes;

                fl.write("pos5");

                // The decrypted key bytes become the key that encrypts the password, and that
                // result is sent as Password.
                String key = new String(keyBytes);
                key = MailAuthBlowfish.encrypt(key, passwd);

                // Only the login is URL-encoded; the encrypted password is appended as it is.
                url = URLManager.getAuthUrl(AUTH_HOST + "/cgi-bin/auth?bfish=1&mobile=1&lite=1&simple=1&useragent=android&mp=android&mob_json=1")
                        + "&Login=" + URLEncoder.encode(login, "UTF-8")
                        + "&Password=" + key;

                fl.write("pos6");

                // The stored session is cleared before the second request, so a failure from here
                // on leaves no old token.
                PrefManager.INSTANCE.userLogout();

                String answer = WebUtils.getUrlCookie(url, "Mpop");
                fl.write("answer received");

                // The token keeps its "Mpop=" prefix because the substring starts at the marker;
                // it ends at the next ';', as does the expiry value after "expires=".
                int mpopStart = answer.indexOf("Mpop=");
                token = answer.substring(mpopStart, answer.indexOf(';', mpopStart));
                fl.write("token received");
                int expiresStat = answer.indexOf("expires=");
                String tokenExpires = answer.substring(expiresStat + "expires=".length(), answer.indexOf(';', expiresStat));
                fl.write("tokenExp " + tokenExpires);

                tokenExpiresTime = Converters.expiresToLong(tokenExpires);

                fl.write("Ok");
                fl.close();

                message = handler.obtainMessage(0, SUCCESS, 0, new PairLongString(tokenExpiresTime, token));
                return message;
            } catch (Throwable e) {
                // SocketTimeoutException is a subclass of IOException, so it has to be tested
                // first or timeouts would report as HTTP_ERROR.
                if (e instanceof SocketTimeoutException) {
                    errorCode = HTTP_ERROR_TIMEOUT;
                } else if (e instanceof IOException) {
                    errorCode = HTTP_ERROR;
                }
            }

            // Every failure sends an empty token and zero expiry, which onBufferedHandle stores
            // after logging out.
            token = "";
            tokenExpiresTime = 0;

            fl.close();

            message = handler.obtainMessage(0, errorCode, 0, new PairLongString(tokenExpiresTime, token));
            return message;
        }

        @Override
        protected void onPostExecute(Message msg) {
            // Sent through the dispatcher rather than handled here, so a result arriving while the
            // screen is paused waits for onResume.
            handler.sendMessage(msg);
        }
    }

    /**
     * Writes newline-terminated lines to a file and swallows every I/O error; the constructor
     * deletes any old file first, and if the file cannot be opened, write returns false and does
     * nothing.
     */
    public static class FileLogger {

        String path;
        BufferedOutputStream out;

        public FileLogger(String path) {
            File f = new File(path);
            f.delete();
            try {
                f.createNewFile();
                out = new BufferedOutputStream(new FileOutputStream(f), 8192);
            } catch (Throwable e) {
            }
        }

        public boolean write(String text) {
            if (out != null) {
                try {
                    out.write(text.getBytes());
                    out.write('\n');
                    return true;
                } catch (Throwable e) {
                }
            }

            return false;
        }

        public void close() {
            if (out != null) {
                try {
                    out.close();
                } catch (Throwable e) {
                }
                // Cleared so later writes and repeated close calls do nothing.
                out = null;
            }
        }

    }

    /**
     * Wrong login shows an alert with the first string of its array, HTTP and timeout errors show
     * short toasts, and SUCCESS or unknown codes show nothing.
     */
    public void showAlertDialog(int messageCode) {
        switch (messageCode) {
            case WRONG_LOGIN:
                try {
                    St.UserAlert(this, this.getResources().getStringArray(R.array.alert_WrongLogin)[0], null, null);
                } catch (Exception e) {
                }
                break;
            case HTTP_ERROR:
                Toast.makeText(this, R.string.toast_NoNewtwork, Toast.LENGTH_SHORT).show();
                break;
            case SUCCESS:
                break;
            case HTTP_ERROR_TIMEOUT:
                Toast.makeText(this, R.string.toast_ErrTimeout, Toast.LENGTH_SHORT).show();
                break;
            default:
                break;
        }
    }
}
