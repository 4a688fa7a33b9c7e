package menu;

/**
 * The onboarding hook the mini-app menu's horizontal action rows hold: the presenter side that opens
 * the recommendation sheet over a row (app.browser.menu.FlowState.ActionHandler).
 */
public interface ActionHolder {
}
