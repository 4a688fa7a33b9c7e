package app.navigation;

/**
 * Where a menu's links are opened: the sheet that hosts the menu (it starts the browser and closes
 * itself).
 */
public interface Navigator {
}
