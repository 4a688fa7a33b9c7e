/*
 * Delivers a payload string to the presenter's view, tagged with the presenter's id and the
 * request id given at construction. If the view is null, the payload is dropped and invoke just
 * returns Unit.
 */
package app.webview.handlers;

import host.ActivityHost;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

public final class ReplyPayloadCall extends ss.m_2 implements rs.a_2 {
    public final ActivityHost.MiniAppPresenter presenter;
    public final long requestId;
    public final String payload;

    public ReplyPayloadCall(ActivityHost.MiniAppPresenter presenter, long requestId, String payload) {
        super(0);
        this.presenter = presenter;
        this.requestId = requestId;
        this.payload = payload;
    }

    @Override
    public final Object invoke() {
        ActivityHost.MiniAppPresenter presenter = this.presenter;
        ActivityHost view = presenter.getView();
        if (view == null) {
            return Unit.INSTANCE;
        }
        // The id comes from the presenter at call time, not at construction.
        long id = presenter.getId();
        long requestId = this.requestId;
        String payload = this.payload;
        // A null payload fails this Kotlin check with an exception before anything reaches the
        // view.
        Intrinsics.checkNotNullExpressionValue(payload, "payload");
        view.sendPayload(id, requestId, payload);
        return Unit.INSTANCE;
    }
}
