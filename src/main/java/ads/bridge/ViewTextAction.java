/*
 * Passes a list of texts to the host view of the presenter held in a BridgeViewHolder; if the
 * presenter or its view is missing, the texts are dropped and no reply is sent.
 */
package ads.bridge;

import kotlin.Unit;
import functions.Function0;
import host.ActivityHost;
import runtime.Lambda;

import java.util.List;

public final class ViewTextAction extends Lambda implements Function0<Unit> {
    public final BridgeViewHolder owner;
    public final List<String> texts;

    public ViewTextAction(BridgeViewHolder bridgeViewHolder, List<String> list) {
        super(0);
        this.owner = bridgeViewHolder;
        this.texts = list;
    }

    @Override
    public final Unit invoke() {
        ActivityHost view;
        ActivityHost.MiniAppPresenter miniAppPresenter = this.owner.view;
        if (miniAppPresenter != null && (view = miniAppPresenter.getView()) != null) {
            // The list is passed as given, without copying or filtering.
            view.showTexts(this.texts);
        }
        return Unit.INSTANCE;
    }
}
