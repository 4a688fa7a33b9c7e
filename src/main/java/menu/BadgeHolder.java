package menu;

/**
 * The onboarding hook the mini-app menu's "other" action rows hold: the presenter side that opens the
 * badge and profile menus over a row (app.browser.menu.FlowState.BadgeHandler).
 */
public interface BadgeHolder {
}
