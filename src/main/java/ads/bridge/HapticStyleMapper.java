/*
 * Maps a haptic style string to a VibrationUtils pattern for VibrationController. "light",
 * "medium" and "heavy" give the matching pattern, and any other string gives null.
 */
package ads.bridge;

import java.util.Objects;

import app.launch.VibrationUtils;
import kotlin.jvm.internal.Intrinsics;

public final class HapticStyleMapper extends kotlin.jvm.internal.FunctionReferenceImpl implements rs.l_2 {

    public HapticStyleMapper(Object receiverObject) {

        super(1, receiverObject, VibrationController.class, "vibrationPatternByHapticStyle", "vibrationPatternByHapticStyle(Ljava/lang/String;)Lcom/vk/superapp/browser/internal/utils/VibrationUtils$VibrationPattern;", 0);
    }

    @Override
    public final Object b(Object obj) {

        String p0 = (String) obj;

        Intrinsics.checkNotNullParameter(p0, "p0");

        // Only the receiver's non-nullness is checked; the mapping reads no controller state.
        Objects.requireNonNull((VibrationController) this.receiver);

        // Each case hash only narrows the choice, and equals confirms the match, so a different
        // string with the same hash still returns null. Matching is case-sensitive, so "Heavy"
        // returns null.
        switch (p0.hashCode()) {

            case -1078030475:

                if (p0.equals("medium")) {
                    return VibrationUtils.VibrationPattern.Medium;
                }

                return null;

            case 99152071:

                if (p0.equals("heavy")) {
                    return VibrationUtils.VibrationPattern.Heavy;
                }

                return null;

            case 102970646:

                if (p0.equals("light")) {
                    return VibrationUtils.VibrationPattern.Light;
                }

                return null;

            default:
                return null;
        }
    }
}
