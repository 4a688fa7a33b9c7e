/*
 * Configures the libverify VerificationController for this app with the injected preferences, a
 * fixed service id, a 60 second IVR timeout, a six-character numeric SMS code, a fresh log
 * receiver and the phone permissions the library may use, chosen by Android version.
 */
package verification;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;

import java.util.Map;
import java.util.concurrent.TimeUnit;

import auth.AuthCommand;

import app.core3.m_2;

import ru.pelraro.libverify.controls.VerificationController;

import kotlin.jvm.internal.DefaultConstructorMarker;

import vz.e_2;

public final class SmsVerificationController extends VerificationController {
    public static final ControllerCompanion Companion = new ControllerCompanion(null);
    /**
     * 60 seconds expressed in milliseconds, i.e. 60000.
     */
    public static final long IVR_TIMEOUT_DEFAULT_MS = TimeUnit.SECONDS.toMillis(60);
    public final SharedPreferences preferences;

    public static final class ControllerCompanion {
        public ControllerCompanion(DefaultConstructorMarker marker) {
        }
    }

    public SmsVerificationController(Context context, SharedPreferences sharedPreferences) {
        super(context);
        this.preferences = sharedPreferences;
    }

    @Override
    public m_2 getExceptionListener() {
        return AuthCommand.HANDLER_19;
    }

    @Override
    public SharedPreferences getPreferences() {
        return this.preferences;
    }

    @Override
    public String getVerificationService() {
        return "VERIFICATION_SERVICE_ID";
    }

    @Override
    public long getIvrTimeoutDefault() {
        return IVR_TIMEOUT_DEFAULT_MS;
    }

    @Override
    public int getSmsCodeLengthDefault() {
        return 6;
    }

    @Override
    public boolean isSmsCodeNumericDefault() {
        return true;
    }

    @Override
    public Map<String, String> getSmsCodeTemplatesDefault() {
        // Null here and in getAlreadyExistingProfileDataJson means no default SMS templates or
        // existing profile JSON are offered.
        return null;
    }

    @Override
    public String getAlreadyExistingProfileDataJson() {
        return null;
    }

    @Override
    public e_2 getLogReceiver() {
        // A new receiver per call; it has no fields, so no state is shared between instances.
        return new ListenerLogReceiver();
    }

    @Override
    public String[] getAllowedPermissions() {
        // On API 27 and later three permissions are listed, adding READ_PHONE_NUMBERS; on API 26
        // and earlier only READ_CALL_LOG and READ_PHONE_STATE.
        return Build.VERSION.SDK_INT > 26 ? new String[]{"android.permission.READ_PHONE_NUMBERS", "android.permission.READ_PHONE_STATE", "android.permission.READ_CALL_LOG"} : new String[]{"android.permission.READ_CALL_LOG", "android.permission.READ_PHONE_STATE"};
    }
}
