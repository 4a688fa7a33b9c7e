package ui.actions;

/**
 * Gives the fragment a route acts on: the one on screen now, or null when there is none.
 */
public interface IframeSettings<T> {
    T currentFragment();
}
