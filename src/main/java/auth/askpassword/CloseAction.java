/*
 * Singleton AuthAction that carries no data; INSTANCE is the shared value.
 */
package auth.askpassword;

public final class CloseAction extends AuthAction {
    public static final CloseAction INSTANCE = new CloseAction();

    public CloseAction() {
        super(null);
    }
}
