/*
 * Bound function reference describing the fast login view's getTrackingElement method, which
 * returns a list. invoke passes the bound view to VkFastLoginView.a and returns that result.
 */
package fastlogin;

import com.vk.auth.ui.fastlogin.VkFastLoginView;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class TrackingElementFunction extends FunctionReferenceImpl implements Function0 {
    public TrackingElementFunction(Object obj) {
        super(0, obj, VkFastLoginView.class, "getTrackingElement", "getTrackingElement()Ljava/util/List;", 0);
    }

    @Override
    public final Object invoke() {
        return VkFastLoginView.a((VkFastLoginView) this.receiver);
    }
}
