/*
 * One Consumer class serves as both the success and the error handler of LinkHandler's link-info
 * lookup, and mode chooses which. Mode 0 casts the value to the lookup result and shows a
 * confirmation whose LinkOpenCallback opens the URL. Any other mode treats the value as a
 * Throwable and opens the URL without asking.
 */
package app.link;

import android.content.Context;

import app.leaderboard.AuthSessionManager;

import app.sdk.DialogController;

import app.superapp.SuperappServices;
import kotlin.jvm.internal.Intrinsics;

public final class PhoneLinkCallback implements io.reactivex.functions.Consumer {
    // 0 handles the resolved link data, any other value handles a failure
    public final int mode;
    public final LinkHandler linkHandler;
    public final Context context;
    public final String url;

    public PhoneLinkCallback(LinkHandler linkHandler, Context context, String url, int mode) {
        this.mode = mode;
        this.linkHandler = linkHandler;
        this.context = context;
        this.url = url;
    }

    @Override
    public final void accept(Object obj) {
        // LinkHandler creates this with 0 for the success handler and 1 for the error handler. A
        // mismatched mode would cast the value to the wrong type and throw ClassCastException.
        switch (mode) {
            case 0: {
                LinkHandler linkHandler = this.linkHandler;
                Context context = this.context;
                String url = this.url;
                AuthSessionManager session = (AuthSessionManager) obj;
                Intrinsics.checkNotNullParameter(linkHandler, "this$0");
                Intrinsics.checkNotNullParameter(context, "$context");
                Intrinsics.checkNotNullParameter(url, "$url");
                DialogController.DefaultImpls.showConfirmation(SuperappServices.getSuperappUiRouter(), session.title, session.description, session.iconUrl, null, new LinkOpenCallback(linkHandler, context, url), null, 32, null);
                return;
            }
            default: {
                LinkHandler linkHandler = this.linkHandler;
                Context context = this.context;
                String url = this.url;
                Throwable th = (Throwable) obj;
                Intrinsics.checkNotNullParameter(linkHandler, "this$0");
                Intrinsics.checkNotNullParameter(context, "$context");
                Intrinsics.checkNotNullParameter(url, "$url");
                // The error itself is dropped, so a failed lookup still opens the link.
                linkHandler.openLink(context, url);
                return;
            }
        }
    }
}
