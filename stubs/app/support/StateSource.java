// Stand-in for the superapp SDK's toggles version source (recovered name app.support.StateSource): current() = the version of
// the toggles the SDK holds; the SDK's toggle store can't be had, so none is held (0).
package app.support;

public final class StateSource {

    public static final StateSource INSTANCE = new StateSource();

    private StateSource() {
    }

    public int current() {
        return 0;
    }
}
