package app.cache;

import app.webview.handlers.Bridge;
import app.contract.ScreenApi;
import app.contract.ScreenController;
import app.js.JsProvider;

import app.font.e_2;

/**
 * Only manager and jsProvider are passed to e_2.g. crossBridge is stored exactly as given.
 */
public class AppCacheController implements ScreenController {
  public final ScreenApi manager;
  public final Bridge bridge;
  public final JsProvider scriptProvider;

  public AppCacheController(ScreenApi manager, Bridge crossBridge, JsProvider jsProvider) {
    e_2.g(manager, "manager");
    e_2.g(jsProvider, "jsProvider");
    this.manager = manager;
    this.bridge = crossBridge;
    this.scriptProvider = jsProvider;
  }
}
