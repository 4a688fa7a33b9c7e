package app.model;

/**
 * The screen an event of the stats schema comes from. Callers compare it by identity.
 */
public enum RefScreen {
    GAME,
    MINI_APP
}
