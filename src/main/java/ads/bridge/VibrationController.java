/*
 * Vibrates the device for bridge methods and answers each call. vibrateByParam reads one string
 * field from JSON params, maps it to a pattern through the given mapper and passes the pattern to
 * vibrate. vibrate uses the system Vibrator and replies with result true, UNSUPPORTED_PLATFORM or
 * UNKNOWN_ERROR.
 */
package ads.bridge;

import android.content.Context;
import android.os.Build;
import android.os.VibrationEffect;
import android.os.Vibrator;

import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

import app.auth.login.JsonHelper;
import app.init.ErrorDescriptor;
import app.launch.VibrationUtils;
import photo.access.BridgeMethod;
import photo.access.BridgeResponses;
import app.webview.handlers.MiniAppBridge;
import kotlin.jvm.internal.Intrinsics;

public final class VibrationController {

    public final MiniAppBridge bridge;

    public final VibrationUtils patterns;

    public VibrationController(MiniAppBridge bridge) {

        Intrinsics.checkNotNullParameter(bridge, "bridge");
        this.bridge = bridge;

        this.patterns = new VibrationUtils();
    }

    public final void vibrate(BridgeMethod method, VibrationUtils.VibrationPattern pattern) {

        Context context = bridge.context;

        // Without a bridge context, no vibration is tried and UNKNOWN_ERROR is sent.
        if (context != null) {

            // The helper is only null-checked; timings, amplitudes and duration all come from the
            // pattern argument.
            Objects.requireNonNull(patterns);
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(pattern, "pattern");
            Vibrator vibrator = (Vibrator) context.getSystemService("vibrator");

            boolean vibrated = false;

            if (vibrator != null) {

                if (vibrator.hasVibrator()) {

                    // API 26 and later play a waveform with per-step amplitudes, while older
                    // devices get a single duration. -1 means no repeat in both calls.
                    if (Build.VERSION.SDK_INT >= 26) {
                        vibrator.vibrate(VibrationEffect.createWaveform(pattern.getTimings(), pattern.getAmplitudes(), -1));
                    } else {
                        vibrator.vibrate(pattern.getDuration(), -1);
                    }

                    vibrated = true;
                }
            }


            // A missing Vibrator service or a device without a vibrator sends UNSUPPORTED_PLATFORM
            // instead of a result.
            if (vibrated) {

                JSONObject result = JsonHelper.createJsonObject("result", true, "JSONObject().put(\"result\", true)");

                BridgeResponses.BridgeResponseSender.sendResult(bridge, method, result, null, 4, null);

                return;
            }

            BridgeResponses.BridgeResponseSender.sendError(bridge, method, ErrorDescriptor.ErrorCode.UNSUPPORTED_PLATFORM, null, null, null, 28, null);
        } else {
            BridgeResponses.BridgeResponseSender.sendError(bridge, method, ErrorDescriptor.ErrorCode.UNKNOWN_ERROR, null, null, null, 28, null);
        }
    }

    public final void vibrateByParam(BridgeMethod method, String paramsJson, String key, rs.l_2<? super String, ? extends VibrationUtils.VibrationPattern> mapper) {

        String value = null;

        try {
            // Malformed JSON or a missing key makes getString throw JSONException, which leaves
            // value null.
            value = new JSONObject(paramsJson).getString(key);
        } catch (JSONException ignored) {
        }


        if (value != null) {
            VibrationUtils.VibrationPattern pattern = mapper.b(value);

            if (pattern != null) {

                vibrate(method, pattern);

                return;
            }
        }
        // Reached for an absent value or an unmapped one. For example, HapticStyleMapper returns
        // null for "Heavy", so the reply is INVALID_PARAMS and nothing vibrates.
        BridgeResponses.BridgeResponseSender.sendError(bridge, method, ErrorDescriptor.ErrorCode.INVALID_PARAMS, null, null, null, 28, null);
    }
}
