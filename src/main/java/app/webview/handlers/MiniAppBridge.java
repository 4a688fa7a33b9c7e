package app.webview.handlers;

import android.content.Context;
import android.graphics.Rect;
import app.superapp.bridge.BridgeEvent;
import host.ActivityHost;
import io.Reply;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import org.json.JSONException;
import org.json.JSONObject;
import photo.access.BridgeMethod;
import photo.access.BridgeApi;

/** The JavaScript bridge of one mini-app page, as its method handlers reply through it. */
public abstract class MiniAppBridge implements BridgeApi {

    /** An empty rect (the bridge's default one). */
    public static final Rect DEFAULT_RECT = new Rect();

    /** The presenter of the mini app shown; null until its screen hands it in. */
    public ActivityHost.MiniAppPresenter presenter;

    /** The page's context while it is shown; null before and after. */
    public Context context;

    /** A failed call: the throwable becomes the method's error payload. */
    public void sendFailure(BridgeMethod method, Throwable th) {
        sendError(method, th);
    }

    /** Sends the page an event it listens for (e.g. VKWebAppBannerAdClosedByUser) with its data. */
    public void sendEvent(BridgeEvent event, JSONObject data) {
        try {
            dispatchJson(new JSONObject().put("type", event.getName()).put("data", data));
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A call that cannot be served now: the method's default error. */
    public void reject(BridgeMethod method) {
        sendDefaultError(method);
    }

    /**
     * A sign-in the page restored (AUTH_RESTORE, answered before this): the app's sign-in listeners are told its
     * result. The flag is the callers' (the restore passes false).
     */
    public void handleAuthResult(app.auth.model.AuthResult authResult, boolean fromUser) {
        app.auth.AuthManager.INSTANCE.onAuthResult(null, authResult);
    }

    public void sendResult(BridgeMethod method, JSONObject data) {
        sendResult(method, data, null);
    }

    /** The screen's close handler (as AuthFragment.createCloseHandler makes one); null while none is handed in. */
    public Function1<Reply, Unit> closeHandler;

    /** A reply for the screen that opened the page; with close set the page closes with it through the close handler. */
    public void sendReply(Reply reply, boolean close) {
        if (close && closeHandler != null) {
            closeHandler.invoke(reply);
        }
    }
}
