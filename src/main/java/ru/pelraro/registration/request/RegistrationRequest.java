package ru.pelraro.registration.request;

import android.content.Context;
import android.os.AsyncTask;

import java.lang.ref.WeakReference;

import ru.pelraro.auth.request.ExternalAccountRegistrationRequest;
import ru.pelraro.mailbox.cmd.server.CommandStatus;
import ru.pelraro.mailbox.cmd.server.PreferenceHostProvider;
import ru.pelraro.registration.ui.DoregistrationActivity;
import ru.pelraro.resources.AppResources;

/**
 * Sends the follow-up registration form (names, the server's request id and the captcha answer)
 * on a background thread; on the main thread an accepted form closes the screen with its result,
 * any other answer goes back to the screen.
 */
public class RegistrationRequest extends AsyncTask<Void, Void, ExternalAccountRegistrationRequest> {

    private final String mFirstName;
    private final String mLastName;
    private final String mCaptcha;
    private final String mRequestId;
    private final String mCaptchaId;
    private final Context mContext;
    /** Weak, so a running request does not keep a closed screen alive. */
    private final WeakReference<DoregistrationActivity> mActivity;

    public RegistrationRequest(String firstName, String lastName, String captcha, String requestId, String captchaId,
            DoregistrationActivity activity) {
        mFirstName = firstName;
        mLastName = lastName;
        mCaptcha = captcha;
        mRequestId = requestId;
        mCaptchaId = captchaId;
        mContext = activity.getApplicationContext();
        mActivity = new WeakReference<>(activity);
    }

    @Override
    protected ExternalAccountRegistrationRequest doInBackground(Void... params) {
        ExternalAccountRegistrationRequest request = new ExternalAccountRegistrationRequest(mContext,
                new PreferenceHostProvider(mContext, "doreg", AppResources.string.doreg_default_scheme,
                        AppResources.string.doreg_default_host),
                ExternalAccountRegistrationRequest.Params.followUp(mFirstName, mLastName, mCaptcha, mRequestId, mCaptchaId));
        request.execute();
        return request;
    }

    @Override
    protected void onPostExecute(ExternalAccountRegistrationRequest request) {
        DoregistrationActivity activity = mActivity.get();
        if (activity == null) {
            return;
        }
        if (request.getResult() instanceof CommandStatus.OK) {
            activity.finishWithResult();
        } else {
            activity.onRegistrationResult(request);
        }
    }
}
