package app.geodata;

import app.webview.handlers.MiniAppBridge;

/**
 * The mini-app bridge's GET_GEODATA call on the page (view): when the user refuses the location
 * permission, ActionTask case 10 answers the page with USER_DENIED; with no view the answer is dropped.
 */
public final class GeodataController {
    public final MiniAppBridge view;

    public GeodataController(MiniAppBridge view) {
        this.view = view;
    }
}
