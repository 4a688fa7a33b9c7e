/*
 * Passes silent-auth progress to the fast-login presenter's view, which must be a VkFastLoginView.
 * onStart and onFinish switch the loading state on D. Plain messages go to i, and error texts go
 * to j. retryLogin asks the presenter to request auth again.
 */
package fastlogin;

import com.vk.auth.ui.fastlogin.VkFastLoginView;

import java.io.IOException;
import kotlin.jvm.internal.Intrinsics;

public final class FastLoginViewCallbacks extends SilentAuthRouter.AuthCallbacks {
    public final FastLoginPresenter owner;

    public FastLoginViewCallbacks(FastLoginPresenter fastLoginPresenter) {
        this.owner = fastLoginPresenter;
    }

    @Override
    public void onFinish() {
        ((VkFastLoginView) this.owner.view).D.setLoading(false);
    }

    @Override
    public void showMessage(String str) {
        ((VkFastLoginView) this.owner.view).i(str);
    }

    @Override
    public void retryLogin() {
        this.owner.requestAuth(true, false);
    }

    @Override
    public void onError(Throwable th, String str) {
        Intrinsics.checkNotNullParameter(str, "errorMessage");
        ((VkFastLoginView) this.owner.view).j(str);
    }

    @Override
    public void onStart() {
        ((VkFastLoginView) this.owner.view).D.setLoading(true);
    }

    /**
     * Network failures show only the text that comes with them; the IOException is null-checked
     * but never displayed.
     */
    @Override
    public void showNetworkError(IOException iOException, String str) {
        Intrinsics.checkNotNullParameter(iOException, "error");
        ((VkFastLoginView) this.owner.view).j(str);
    }
}
