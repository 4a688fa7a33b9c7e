package api.requests;

import app.requests.AppsRequest;

public final class AppMenuRequest extends AppsRequest {
    // 1 adds the app to the menu, 2 removes it from the menu, anything else uninstalls it
    public AppMenuRequest(long appId, int showInMenu) {
        // For example, showInMenu 0 and showInMenu 3 both map to apps.uninstall.
        super(showInMenu == 1 ? "apps.addToMenu" : showInMenu == 2 ? "apps.removeFromMenu" : "apps.uninstall", 0);
        putLong("app_id", appId);
    }
}
