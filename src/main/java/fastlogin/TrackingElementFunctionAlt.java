/*
 * Bound function reference with the same getTrackingElement metadata as TrackingElementFunction.
 * invoke hands the bound view to VkFastLoginView.a and returns its result.
 */
package fastlogin;

import com.vk.auth.ui.fastlogin.VkFastLoginView;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class TrackingElementFunctionAlt extends FunctionReferenceImpl implements Function0 {
    public TrackingElementFunctionAlt(Object obj) {
        super(0, obj, VkFastLoginView.class, "getTrackingElement", "getTrackingElement()Ljava/util/List;", 0);
    }

    @Override
    public final Object invoke() {
        return VkFastLoginView.a((VkFastLoginView) this.receiver);
    }
}
