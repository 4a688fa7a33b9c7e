// Stand-in for the superapp kit's resolved screen (recovered name screen.AuthSessionManager): what a link
// resolves to (ScreenRoutes); no kit screens exist here, so none is ever made.
package screen;

public final class AuthSessionManager {
}
