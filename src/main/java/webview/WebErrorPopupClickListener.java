/*
 * Handles the two buttons of WebViewErrorPopupFragment, chosen by the action code. Code 0 reports
 * false and then calls q5. Any other code first opens the fixed external link through the popup's
 * lazily created NewsNavigator, with u4() as the second argument, then reports true and calls q5.
 */
package webview;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import app.migrate.NewsNavigator;

public final class WebErrorPopupClickListener implements View.OnClickListener {
    public final int action;
    public final WebViewErrorPopupFragment owner;

    public WebErrorPopupClickListener(WebViewErrorPopupFragment webViewErrorPopupFragment, int i) {
        this.action = i;
        this.owner = webViewErrorPopupFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                WebViewErrorPopupFragment.WebViewErrorPopupCompanion companion = WebViewErrorPopupFragment.Companion;
                Intrinsics.checkNotNullParameter(this.owner, "this$0");
                // sendResult keeps only the first answer, so reporting before q5 means a later
                // dismiss, which sends false, cannot change it.
                this.owner.sendResult(false);
                this.owner.q5();
                return;
            default:
                WebViewErrorPopupFragment.WebViewErrorPopupCompanion companion2 = WebViewErrorPopupFragment.Companion;
                Intrinsics.checkNotNullParameter(this.owner, "this$0");
                ((NewsNavigator) this.owner.linkOpener.getValue()).openExternalLink("https://t.me/examplechannel", this.owner.u4());
                // true is sent before q5 for the same reason: the dismiss handler's false then
                // finds the result already set.
                this.owner.sendResult(true);
                this.owner.q5();
                return;
        }
    }
}
