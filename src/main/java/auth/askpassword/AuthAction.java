/*
 * Base type for auth outcomes such as new, silent or user tokens and closing.
 */
package auth.askpassword;

public abstract class AuthAction {
    public AuthAction(kotlin.jvm.internal.DefaultConstructorMarker marker) {
    }

    public AuthAction() {
    }
}
