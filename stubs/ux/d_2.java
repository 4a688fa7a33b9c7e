// Stand-in for the tracking SDK's (myTracker) remote config piece under its obfuscated name (ux.d_2):
// the error of a config that can't be read.
package ux;

public class d_2 extends Exception {

    public d_2(String message, Throwable cause) {
        super(message, cause);
    }
}
