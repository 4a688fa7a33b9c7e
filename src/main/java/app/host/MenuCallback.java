package app.host;

/**
 * The view a mini-app action menu presenter reports to (the menu dialog); the presenter hands it
 * the empty state and the recommendation taps.
 */
public interface MenuCallback {
}
