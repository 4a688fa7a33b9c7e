/*
 * Initialization options whose constructor takes web, permission and module settings.
 */
package tracker;

public final class InitOptions {
	public InitOptions(boolean webRequestsEnabled, boolean leakedPermissionsProtected, String[] modules) {}
}
