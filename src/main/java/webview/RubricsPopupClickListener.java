/*
 * Serves two buttons of a WebViewFragment with one listener class, chosen by the action code given
 * at construction. Code 0 sets the view model state to loading and re-posts a forward move to its
 * currentUrl. Any other code calls logBackPressAndNavigate on the fragment.
 */
package webview;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class RubricsPopupClickListener implements View.OnClickListener {
    public final int action;
    public final WebViewFragment owner;

    public RubricsPopupClickListener(WebViewFragment webViewFragment, int i) {
        this.action = i;
        this.owner = webViewFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                WebViewFragment.Factory factory = WebViewFragment.Companion;
                Intrinsics.checkNotNullParameter(this.owner, "this$0");
                WebViewModel viewModel = this.owner.getViewModel();
                // The state changes synchronously, while the move is posted and so arrives
                // afterwards.
                viewModel.state.setValue(WebViewEvent.WebViewLoading.INSTANCE);
                viewModel.moveEvents.postValue(new WebViewMove(viewModel.currentUrl, false));
                return;
            default:
                WebViewFragment.Factory factory2 = WebViewFragment.Companion;
                Intrinsics.checkNotNullParameter(this.owner, "this$0");
                // Every code other than 0 lands here, so an unknown code behaves like the back
                // action.
                this.owner.logBackPressAndNavigate();
                return;
        }
    }
}
