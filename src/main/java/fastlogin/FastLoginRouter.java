package fastlogin;

/**
 * Where the fast-login presenter hands the user on to other screens; the host view's accessor is the one kind.
 */
public interface FastLoginRouter {
}
