/*
 * One-argument callback, shared through INSTANCE, that takes a ProfileShortInfo and logs a fixed
 * warm-up message through ErrorLogger. It returns Unit and does not otherwise use the profile.
 */
package app.auth;

import app.account2.ProfileShortInfo;
import app.log.ErrorLogger;
import app.font.Intrinsics;
import kotlin.Unit;
import app.lang.functions.Function1;
import app.lang.jvm.Lambda;

public final class ProfileWarmupCallback extends Lambda implements Function1 {
    public static final ProfileWarmupCallback INSTANCE = new ProfileWarmupCallback();

    public ProfileWarmupCallback() {
        super(1);
    }

    @Override
    public final Object invoke(Object profile) {
        // The cast throws ClassCastException for other types; a null argument fails the non-null
        // check.
        Intrinsics.checkNotNullParameter((ProfileShortInfo) profile, "it");
        ErrorLogger.INSTANCE.log("Profile Info was warmed up");
        return Unit.INSTANCE;
    }
}
