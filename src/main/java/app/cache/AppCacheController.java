/*
 * Holds the screen API, bridge and script provider that a screen controller works with, each as a
 * final field set once in the constructor; the class adds no behaviour of its own.
 */
package app.cache;

import app.webview.handlers.Bridge;
import app.contract.ScreenApi;
import app.contract.ScreenController;
import app.js.JsProvider;

import kotlin.jvm.internal.Intrinsics;

/**
 * Only manager and jsProvider are passed to Intrinsics.checkNotNullParameter. crossBridge is stored exactly as given.
 */
public class AppCacheController implements ScreenController {
  public final ScreenApi manager;
  public final Bridge bridge;
  public final JsProvider scriptProvider;

  public AppCacheController(ScreenApi manager, Bridge crossBridge, JsProvider jsProvider) {
    Intrinsics.checkNotNullParameter(manager, "manager");
    Intrinsics.checkNotNullParameter(jsProvider, "jsProvider");
    this.manager = manager;
    this.bridge = crossBridge;
    this.scriptProvider = jsProvider;
  }
}
