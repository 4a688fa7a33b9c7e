/*
 * Maps a notification type string to a VibrationUtils pattern for VibrationController. "success",
 * "error" and "warning" give the matching pattern, and any other string gives null.
 */
package ads.bridge;

import java.util.Objects;

import app.launch.VibrationUtils;
import kotlin.jvm.internal.Intrinsics;

public final class NotificationPatternMapper extends kotlin.jvm.internal.FunctionReferenceImpl implements rs.l_2 {

    public NotificationPatternMapper(Object receiverObject) {

        super(1, receiverObject, VibrationController.class, "vibrationPatternByNotificationType", "vibrationPatternByNotificationType(Ljava/lang/String;)Lcom/vk/superapp/browser/internal/utils/VibrationUtils$VibrationPattern;", 0);
    }

    @Override
    public final Object b(Object obj) {

        String p0 = (String) obj;

        Intrinsics.checkNotNullParameter(p0, "p0");

        // Only the receiver's non-nullness is checked; the mapping reads no controller state.
        Objects.requireNonNull((VibrationController) this.receiver);

        // Each case hash only narrows the choice, and equals confirms the match, so a colliding
        // string still gives null. Matching is case-sensitive, so "Error" gives null.
        switch (p0.hashCode()) {

            case -1867169789:

                if (p0.equals("success")) {
                    return VibrationUtils.VibrationPattern.Success;
                }

                return null;

            case 96784904:

                if (p0.equals("error")) {
                    return VibrationUtils.VibrationPattern.Error;
                }

                return null;

            case 1124446108:

                if (p0.equals("warning")) {
                    return VibrationUtils.VibrationPattern.Warning;
                }

                return null;

            default:
                return null;
        }
    }
}
