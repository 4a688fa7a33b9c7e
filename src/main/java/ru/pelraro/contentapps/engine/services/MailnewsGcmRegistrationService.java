package ru.pelraro.contentapps.engine.services;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.facebook.appevents.AppEventsLogger;
import com.google.firebase.iid.FirebaseInstanceId;

import java.io.IOException;

import ru.pelraro.contentapps.engine.AppResources;
import ru.pelraro.contentapps.engine.loaders.AppLoaders;
import ru.pelraro.mailnews.arch.deprecated.DisplaySettings;
import ru.pelraro.util.log.Log;
import ru.pelraro.util.log.LogTag;

/**
 * IntentService, получающий push-token по sender id из ресурсов и сохраняющий его в настройках.
 */
@LogTag("GCM")
public class MailnewsGcmRegistrationService extends IntentService {

    private static final Log log = Log.getLog(MailnewsGcmRegistrationService.class);

    public MailnewsGcmRegistrationService() {
        // The name labels the worker thread.
        super(MailnewsGcmRegistrationService.class.getSimpleName());
    }

    /** Starts the registration when no push token is stored yet. */
    public static void checkRegistration(Context context) {
        if (TextUtils.isEmpty(DisplaySettings.getInstance().getPushToken())) {
            context.startService(new Intent(context, MailnewsGcmRegistrationService.class));
        }
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        FirebaseInstanceId instanceId = FirebaseInstanceId.getInstance();
        try {
            // getToken blocks on network I/O. That is allowed here because IntentService runs
            // onHandleIntent on a worker thread.
            String token = instanceId.getToken(getString(AppResources.string.gcm_sender_id), "FCM");
            DisplaySettings.getInstance().setPushToken(token);
            AppLoaders.registerToken(this);

            AppEventsLogger.setPushNotificationsRegistrationId(token);

            log.d("token = " + token);
        } catch (IOException e) {
            // On failure the stored token is cleared so that checkRegistration starts again;
            // nothing is registered and no retry is made here.
            DisplaySettings.getInstance().setPushToken("");
            e.printStackTrace();
        }
    }
}
