// Stand-in for the sign-in SDK's smart-lock state object (recovered name state.StateHolder): mode is
// the SDK's current mode (0, none: the smart-lock SDK is not rebuilt).
package state;

public final class StateHolder {

    public static int mode;

    private StateHolder() {
    }
}
