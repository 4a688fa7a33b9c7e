/*
 * Runs an external account registration off the main thread and reports the outcome to a
 * registration fragment. The constructor captures the user's fields and builds a host provider
 * from the fragment's activity. doInBackground then builds and executes the request, and
 * onPostExecute passes its result back on the main thread. The fragment is held only weakly, so a
 * fragment discarded during the request is neither kept alive nor notified.
 */
package ru.pelraro.registration.request;

import android.os.AsyncTask;
import android.support.v4.app.FragmentActivity;

import java.lang.ref.WeakReference;

import ru.pelraro.resources.AppResources;
import ru.pelraro.auth.request.ExternalAccountRegistrationRequest;
import ru.pelraro.mailbox.cmd.server.CommandStatus;
import ru.pelraro.mailbox.cmd.server.HostProvider;
import ru.pelraro.mailbox.cmd.server.PreferenceHostProvider;
import ru.pelraro.registration.ui.DoregistrationFragment;
import ru.pelraro.util.log.Log;

public class ExternalRegistrationTask extends AsyncTask<Void, Void, ExternalAccountRegistrationRequest> {

    private static final Log LOG = Log.getLog(ExternalRegistrationTask.class);

    private final String mLogin;
    private final String mPassword;
    private final String mFirstName;
    private final String mLastName;
    private final String mBirthday;

    @Override
    protected ExternalAccountRegistrationRequest doInBackground(Void... params) {
        return executeRegistration(params);
    }

    @Override
    protected void onPostExecute(ExternalAccountRegistrationRequest result) {
        onRegistrationFinished(result);
    }

    /**
     * Weak so that a running task does not keep a destroyed fragment in memory; both places that
     * use it check get() for null first.
     */
    private final WeakReference<DoregistrationFragment> mListener;
    private final HostProvider mRequestCommand;


    public ExternalRegistrationTask(String login, String password, String firstName, String lastName, String birthday, DoregistrationFragment fragment) {
        this.mLogin = login;
        this.mPassword = password;
        this.mFirstName = firstName;
        this.mLastName = lastName;
        this.mBirthday = birthday;
        mListener = new WeakReference<DoregistrationFragment>(fragment);
        // The fragment must be non-null here, because its activity is read right away to build the
        // host provider.
        mRequestCommand = new PreferenceHostProvider(fragment.getActivity(), "doreg", AppResources.string.doreg_default_scheme, AppResources.string.doreg_default_host);

    }

    protected ExternalAccountRegistrationRequest executeRegistration(Void... nothing) {
        DoregistrationFragment fragment = mListener.get();
        // If the fragment is gone by now, the request is still built and executed, just with a
        // null context.
        FragmentActivity context = (fragment == null ? null : fragment.getActivity());
        ExternalAccountRegistrationRequest registrationRequest = new ExternalAccountRegistrationRequest(context, mRequestCommand, mPassword, mLogin, mFirstName, mLastName, mBirthday);
        registrationRequest.execute();
        return registrationRequest;
    }

    protected void onRegistrationFinished(ExternalAccountRegistrationRequest result) {
        DoregistrationFragment fragment = mListener.get();
        if (fragment != null) {
            // Only an OK status counts as success; any other status is handed back to the fragment
            // together with the whole request so it can read the details.
            if (result.getResult() instanceof CommandStatus.OK) {
                fragment.onAuthorized();
            } else {
                fragment.onRegistrationResult(result);
            }
        }
    }


}
