/*
 * Copies status, reason and suggestions from a GeneratedProfile into a new EmailCreationResponse;
 * a null profile throws NullPointerException.
 */
package app.users;

import app.email.EmailCreationResponse;
import app.generated.GeneratedProfile;
import kotlin.jvm.internal.Intrinsics;

public final class ProfileMapper {
    public final EmailCreationResponse mapProfile(final GeneratedProfile generated) {
        Intrinsics.checkNotNullParameter(generated, "generated");
        return new EmailCreationResponse(generated.getStatus(), generated.getReason(), generated.getSuggestions());
    }
}
