// Stand-in for the mini-app browser view's state (recovered name state.ScreenState), the type
// ViewContract.getState() answers; the code reads no member of it.
package state;

public class ScreenState {
}
