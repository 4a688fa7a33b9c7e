// Stand-in for the tracking SDK's (myTracker) remote config piece under its obfuscated name (ux.h_2):
// a parser of the config a server sends.
package ux;

public interface h_2 {
}
