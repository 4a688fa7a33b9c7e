/*
 * Dialog listener for the link confirmation. Confirming and cancelling both open the stored URL
 * through LinkHandler.openLink and ignore its result. A dismissal opens nothing.
 */
package app.link;

import android.content.Context;

import app.sdk.DialogController;

public final class LinkOpenCallback implements DialogController.DialogListener {
    public final LinkHandler linkHandler;
    public final Context context;
    public final String url;

    public LinkOpenCallback(LinkHandler linkHandler, Context context, String url) {
        this.linkHandler = linkHandler;
        this.context = context;
        this.url = url;
    }

    @Override
    public void onConfirm() {
        this.linkHandler.openLink(context, url);
    }

    @Override
    public void onCancel() {
        this.linkHandler.openLink(context, url);
    }

    @Override
    public void onDismiss() {}
}
