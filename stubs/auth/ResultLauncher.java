// Stand-in for the sign-in SDK's launcher of a Google one-tap / phone-hint request (recovered name
// auth.ResultLauncher): the type the fast-login screen keeps; see launchers.ActivityResultHost.
package auth;

public interface ResultLauncher {
}
