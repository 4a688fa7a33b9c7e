/*
 * Consumer used for both outcomes of the access check, with type choosing the branch. On a
 * response it broadcasts SendAction carrying the response and then closes the view. On an error it
 * maps the throwable through ErrorMapper and shows it, leaving the view open.
 */
package access;

import android.content.Context;

import app.auth.AuthManager;
import app.auth.flow.AuthView;
import app.phone.ErrorMapper;
import auth4.CheckAccessResponse;
import kotlin.jvm.internal.Intrinsics;

public final class ResultHandler implements io.reactivex.functions.Consumer {
    /**
     * 0 selects the response branch; any other value takes the error branch.
     */
    public final int type;
    public final CheckAccessPresenterImpl this$0;

    @Override
    public final void accept(Object event) {
        // type 0 handles the check result, any other type the error
        switch (type) {
            case 0:
                {
                    CheckAccessPresenterImpl presenter = this.this$0;
                    CheckAccessResponse response = (CheckAccessResponse) event;
                    Intrinsics.checkNotNullParameter(presenter, "this$0");
                    // Listeners are notified before close, and close sets the view's finished
                    // flag, so onDestroy sends no cancel afterwards.
                    AuthManager.INSTANCE.notifyListeners(new SendAction(response));
                    CheckAccessView it = (CheckAccessView) presenter.getView();
                    if (it != null) {
                        it.close();
                    }
                    return;
                }
            default:
                {
                    CheckAccessPresenterImpl presenter = this.this$0;
                    Throwable e = (Throwable) event;
                    Intrinsics.checkNotNullParameter(presenter, "this$0");
                    AuthView view = (CheckAccessView) presenter.getView();
                    // With no attached view the error is dropped and nothing is shown.
                    if (view != null) {
                        Context context = presenter.getContext();
                        Intrinsics.checkNotNullExpressionValue(e, "it");
                        view.showError(ErrorMapper.toVkError(context, e));
                    }
                    return;
                }
        }
    }

    public ResultHandler(CheckAccessPresenterImpl checkAccessPresenterImpl, int type) {
        this.type = type;
        this.this$0 = checkAccessPresenterImpl;
    }
}
