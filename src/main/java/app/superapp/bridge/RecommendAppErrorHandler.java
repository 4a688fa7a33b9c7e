/*
 * Reports a failed recommend-app request to the web view.
 */
package app.superapp.bridge;

import api.ApiException;
import app.init.ErrorDescriptor;
import photo.access.BridgeMethod;
import ui.ViewContract;

public final class RecommendAppErrorHandler extends ss.m_2 implements rs.l_2 {
    public final BridgeHandler owner;

    public RecommendAppErrorHandler(BridgeHandler owner_) {
        super(1);
        this.owner = owner_;
    }

    @Override
    public final Object b(Object obj) {
        Throwable th = (Throwable) obj;
        // An ApiException with code -1 becomes a connection-lost screen. Every other throwable,
        // including API errors with other codes, is reported as a plain error with no details.
        if (!(th instanceof ApiException) || ((ApiException) th).code != -1) {
            this.owner.view.onError(BridgeMethod.RECOMMEND_APP, null);
        } else {
            ViewContract.ViewContractDefaults.openScreen(this.owner.view, BridgeMethod.RECOMMEND_APP, ErrorDescriptor.ErrorCode.CONNECTION_LOST, null, 4, null);
        }
        return kotlin.Unit.INSTANCE;
    }
}
