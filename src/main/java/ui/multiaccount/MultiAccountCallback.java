package ui.multiaccount;

/**
 * What the account switcher's rows report to: the switcher view (SwitcherViewWrapper) or the
 * exchange-users screen's callback. The add-user click reads it back and casts it to its owner.
 */
public interface MultiAccountCallback {
}
