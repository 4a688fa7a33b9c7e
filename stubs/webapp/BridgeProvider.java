// Stand-in for the mini-app SDK's JS bridge of a web app (recovered name webapp.BridgeProvider): the bridge a
// cached web view is exposed with (app.webview.handlers.JsBridgeEntry).
package webapp;

public interface BridgeProvider {
}
