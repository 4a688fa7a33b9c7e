package requestbox;

import app.sdk.DialogController;

/**
 * The state of one request box a mini-app asked for: the bridge host that answers the page, the
 * app, the user the request goes to, its message and request key, and whether a button already
 * handled it. The box's buttons (RequestClickListener) cast the fields back; a box closed unhandled
 * is reported as denied (BottomSheetDismissHandler).
 */
public final class RequestState implements DialogController.RequestCallback, DialogController.DialogCallback {
    public final Object host;
    public final Object app;
    public final Object user;
    public final Object message;
    public final Object requestKey;
    /** Set by the button that sends or declines the request. */
    public boolean handled;

    public RequestState(Object host, Object app, Object user, Object message, Object requestKey) {
        this.host = host;
        this.app = app;
        this.user = user;
        this.message = message;
        this.requestKey = requestKey;
    }
}
