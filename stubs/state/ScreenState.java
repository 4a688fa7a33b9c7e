// Stand-in for the mini-app browser view's state (recovered name state.ScreenState), the type
// ViewContract.getState() answers; the code reads its value (the web app's cached AppCacheState).
package state;

public class ScreenState {
    public Object value;
}
