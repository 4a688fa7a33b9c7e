package multiaccount;

/**
 * The account switcher's view as its presenter holds it (MultiAccountSwitcherView).
 */
public interface SwitcherView {
}
