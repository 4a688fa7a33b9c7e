package app.auth;

/**
 * The sign-in handle AuthProvider gives for a fragment; nothing in the tree reads its members.
 */
public interface FragmentAuth {
}
