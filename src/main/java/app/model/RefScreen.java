package app.model;

/**
 * Screen of the stats schema that an event is reported from (ScreenStatEvent.screen); LaunchScreen
 * and MiniAppNavigator name the two screens a mini app or game opens from.
 */
public enum RefScreen {
    MINI_APP,
    GAME
}
