/*
 * Lists the two confirmation outcomes, each tied to a fixed integer code that getCode returns. The
 * companion holds no state and is created once, as a static singleton.
 */
package app.confirm;

import kotlin.jvm.internal.DefaultConstructorMarker;

public enum ConfirmationResult {
    SUCCESS(1),
    ALREADY_CONFIRMED(2);

    public static final ConfirmationResultCompanion Companion;
    private final int code;

    static {
        Companion = new ConfirmationResultCompanion(null);
    }

    ConfirmationResult(final int code) {
        this.code = code;
    }

    public final int getCode() {
        return this.code;
    }

    public static final class ConfirmationResultCompanion {
        public ConfirmationResultCompanion(final DefaultConstructorMarker defaultConstructorMarker) {
            super();
        }
    }
}
