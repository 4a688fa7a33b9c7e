/*
 * Defines the contract every field validator follows: validate takes one value and returns a
 * ValidationResult. That result is either Success, whose message is null, or a Failure. The
 * messages are resolved lazily from a Context, so results can be created without one and turned
 * into text later.
 */
package ru.pelraro.registration.validator;

import android.content.Context;

import java.io.Serializable;

import ru.pelraro.util.log.Log;

public abstract class UserDataValidator<T> implements Serializable {

    private static final Log log = Log.getLog(UserDataValidator.class);

    protected UserDataValidator() {}

    /**
     * Callers should test isError before showing getMessage, since Success returns null.
     */
    public abstract static class ValidationResult {
        private final Log log = Log.getLog(ValidationResult.class);

        public abstract boolean isError();
        public abstract String getMessage(Context context);
    }

    /**
     * isError is final, so every failure subclass reports true.
     */
    public abstract static class Failure extends ValidationResult {
        private final Log log = Log.getLog(Failure.class);

        @Override
        public final boolean isError() {
            return true;
        }
    }

    public static class ResourceError extends Failure {
        private final Log log = Log.getLog(ResourceError.class);

        /**
         * Holds a string resource id, which is looked up only when getMessage is called.
         */
        private int resId;
        public ResourceError(int resId) {
            this.resId = resId;
        }

        @Override
        public String getMessage(Context context) {
            return context.getString(resId);
        }
    }

    public static class Success extends ValidationResult {
        private static final Log log = Log.getLog(Success.class);

        @Override
        public final boolean isError() {
            return false;
        }

        @Override
        public String getMessage(Context context) {
            // Null signals that there is nothing to display.
            return null;
        }
    }

    /**
     * Each subclass's validate returns a Success object instead of null when all checks pass.
     */
    public abstract ValidationResult validate(T value);
}
