/*
 * Builds the code-entry state for a validation type: SMS, IVR and call-reset each get a new state
 * stamped with the current time and the response deadline, while a null or any other type returns
 * codeState unchanged.
 */
package app.phone;

import auth4.AuthResponse;
import auth.verification.CodeState;

public final class ValidationStateFactory {

    public static CodeState resolveState(AuthResponse.ValidationType type, CodeState codeState, AuthResponse authResponse) {
        long nowTimeMillis = System.currentTimeMillis();
        long deadline = authResponse.deadline;

        if (type != null) {
            switch (type) {
            case VALIDATION_TYPE_SMS:
                // SMS and call-reset states also take the response's codeLength, in different
                // argument positions, with the remaining literals passed as given.
                return new CodeState.SmsCodeState(
                    nowTimeMillis, 
                    deadline, 
                    0, 
                    authResponse.codeLength, 
                    4
                );
            case VALIDATION_TYPE_IVR:
                return new CodeState.PhoneCodeState(nowTimeMillis, deadline);
            case VALIDATION_TYPE_CALL_RESET:
                return new CodeState.CallCodeState(
                    nowTimeMillis, 
                    deadline, 
                    authResponse.codeLength,
                    0, 
                    8
                );
            }
        }

        return codeState;
    }
}
