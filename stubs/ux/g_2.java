// Stand-in for the tracking SDK's (myTracker) remote config piece under its obfuscated name (ux.g_2):
// the client remote config requests go through.
package ux;

public interface g_2 {
}
