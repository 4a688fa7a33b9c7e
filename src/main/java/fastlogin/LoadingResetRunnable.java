/*
 * Action that switches the presenter's loading button off when run, such as the one with index 2
 * that LoginResultConsumer wires to email validation. Every index value runs the same code, so the
 * index does not change what happens.
 */
package fastlogin;

import com.vk.auth.ui.fastlogin.VkFastLoginView;
import kotlin.jvm.internal.Intrinsics;

public final class LoadingResetRunnable implements io.reactivex.functions.Action {
    public final int index;
    public final FastLoginPresenter presenter;
    public LoadingResetRunnable(FastLoginPresenter fastLoginPresenter, int i) {
        this.index = i;
        this.presenter = fastLoginPresenter;
    }
    @Override
    public final void run() {
        // Indexes 0, 1 and any other value all cast the view to VkFastLoginView and set loading to
        // false.
        switch (index) {
            case 0:
            {
                FastLoginPresenter fastLoginPresenter = this.presenter;
                Intrinsics.checkNotNullParameter(fastLoginPresenter, "this$0");
                ((VkFastLoginView) fastLoginPresenter.view).loadingButton.setLoading(false);
                break;
            }
            case 1:
            {
                FastLoginPresenter fastLoginPresenter = this.presenter;
                Intrinsics.checkNotNullParameter(fastLoginPresenter, "this$0");
                ((VkFastLoginView) fastLoginPresenter.view).loadingButton.setLoading(false);
                break;
            }
            default:
            {
                FastLoginPresenter fastLoginPresenter = this.presenter;
                Intrinsics.checkNotNullParameter(fastLoginPresenter, "this$0");
                ((VkFastLoginView) fastLoginPresenter.view).loadingButton.setLoading(false);
                break;
            }
        }
    }
}
