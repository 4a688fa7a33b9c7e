/*
 * Bound reference to PhotoViewerFragment.onPhotoDismissed. Invoking it calls onViewerClosed(true)
 * on the fragment's view model and then closes the viewer. This is the same sequence as the close
 * click, but with true instead of false.
 */
package app.photogallery;

import functions.Function0;

import internal.FunctionReference;

import kotlin.Unit;

public final class PhotoDismissedHandler extends FunctionReference implements Function0 {
    public PhotoDismissedHandler(Object obj) {
        super(0, obj, PhotoViewerFragment.class, "onPhotoDismissed", "onPhotoDismissed()V", 0);
    }

    @Override
    public java.lang.Object invoke() {
        PhotoViewerFragment fragment = (PhotoViewerFragment) this.receiver;
        fragment.getViewModel().onViewerClosed(true);
        fragment.closeViewer();
        return Unit.INSTANCE;
    }
}
