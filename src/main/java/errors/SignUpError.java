package errors;

import java.util.List;

import app.signup.FlowItem;
import app.signup.SignUpIncompleteFields;

/**
 * Stands for the sign-in SDK's "sign-up needed" auth error: the fields still to fill (a), the
 * session id (b), the incomplete-fields model (c) and whether sign-up is forced (d).
 */
public final class SignUpError extends Exception {
    public final List<FlowItem> a;
    public final String b;
    public final SignUpIncompleteFields c;
    public final boolean d;

    public SignUpError(List<FlowItem> signUpFields, String sid, SignUpIncompleteFields incompleteFields, boolean isForceSignUp) {
        this.a = signUpFields;
        this.b = sid;
        this.c = incompleteFields;
        this.d = isForceSignUp;
    }
}
