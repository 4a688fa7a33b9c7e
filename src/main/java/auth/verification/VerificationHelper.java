package auth.verification;

import android.content.Context;

import app.phone.ErrorMapper;

/**
 * Code verification's error path: a failed check is mapped to the error the screen shows and handed
 * to the callback.
 */
public class VerificationHelper {

    public final Context context;

    public VerificationHelper(Context context) {
        this.context = context;
    }

    public static void handleAuthError(VerificationHelper helper, Callback callback, Throwable throwable) {
        callback.onError(ErrorMapper.toVkError(helper.context, throwable));
    }

    /** Gets the error of a failed verification. */
    public interface Callback {
        void onError(ErrorMapper.VkError error);
    }
}
