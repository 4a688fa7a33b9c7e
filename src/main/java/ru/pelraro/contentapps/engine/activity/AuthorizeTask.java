package ru.pelraro.contentapps.engine.activity;

import android.os.AsyncTask;
import android.os.Message;

import androidx.fragment.app.FragmentManager;

import ru.pelraro.mailnews.AntConfig;
import ru.pelraro.mailnews.widget.BufferedMessageDispatcher;
import ru.pelraro.util.AuthStore;
import ru.pelraro.webimage.AuthorizeProcessing;

/**
 * Signs in with the typed login and password off the main thread; the AuthResult goes to the
 * page through its dispatcher (held while the page is paused). The login is stored first, so the
 * page can keep it with the token that comes back.
 */
final class AuthorizeTask extends AsyncTask<Void, Void, Message> {

    final LoginPage page;
    final FragmentManager fragmentManager;
    final BufferedMessageDispatcher dispatcher;
    final String login;
    final String password;
    final String versionName;

    AuthorizeTask(LoginPage page, FragmentManager fragmentManager, BufferedMessageDispatcher dispatcher,
            String login, String password, String versionName) {
        this.page = page;
        this.fragmentManager = fragmentManager;
        this.dispatcher = dispatcher;
        this.login = login;
        this.password = password;
        this.versionName = versionName;
    }

    @Override
    protected final void onPreExecute() {
        page.loginInProgress = true;
        AuthStore.saveAuth(new AuthStore.AuthAccount(login, "", ""), page.getApplicationContext());
        if (page.loadingDialog != null) {
            page.loadingDialog.show(fragmentManager, "ProgressLoadingDialog");
        }
    }

    @Override
    protected final Message doInBackground(Void... params) {
        return dispatcher.obtainMessage(0, AuthorizeProcessing.authorize(login, password,
                versionName == null ? "" : versionName, AntConfig.CURRENT_DISTRIBUTOR, AntConfig.CURRENT_DISTRIBUTOR));
    }

    @Override
    protected final void onPostExecute(Message message) {
        page.loginInProgress = false;
        dispatcher.sendMessage(message);
    }
}
