/*
 * One click listener class serves four actions of the photo viewer, chosen by the action code
 * given at construction. Code 0 closes the viewer. Code 1 shares the gallery's title and url. Code
 * 2 shows a PhotoDescriptionFragment for the photo at the fragment's current position. Any other
 * code reloads the gallery. Every branch except close first tracks a named event through the
 * fragment's view model. Close instead calls onViewerClosed before closeViewer.
 */
package app.photogallery;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import app.font.Intrinsics;

import bundles.Bundles;

import mainpage.PhotoGalleryData;

import news.ui.ShareDialogHelper;

import kotlin.Pair;

public final class PhotoClickListener implements View.OnClickListener {

    public final int action;
    public final PhotoViewerFragment owner;

    public PhotoClickListener(PhotoViewerFragment photoViewerFragment, int i) {
        this.action = i;
        this.owner = photoViewerFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0: {
                PhotoViewerFragment owner = this.owner;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                // onViewerClosed is called with false here. The swipe-dismiss path in
                // PhotoDismissedHandler runs the same two steps with true, so the flag tells the
                // two ways of closing apart at these call sites.
                owner.getViewModel().onViewerClosed(false);
                owner.closeViewer();
                return;
            }
            case 1: {
                PhotoViewerFragment owner = this.owner;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                owner.getViewModel().trackEvent("click_photo_gallery_share");
                ShareDialogHelper shareHelper = (ShareDialogHelper) owner.shareHelper.getValue();
                FragmentActivity activity = owner.requireActivity();
                Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
                PhotoGalleryData gallery = owner.gallery;
                shareHelper.share(activity, gallery.title, gallery.url);
                return;
            }
            case 2: {
                PhotoViewerFragment owner = this.owner;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                owner.getViewModel().trackEvent("click_photo_gallery_descr");
                // The text is read from the photo at the fragment's currentPosition when the click
                // happens. It is handed over as the arg_text argument, which
                // PhotoDescriptionFragment reads in onViewCreated.
                String text = owner.gallery.photos.get(owner.currentPosition).description;
                Intrinsics.checkNotNullParameter(text, "text");
                PhotoDescriptionFragment descriptionFragment = new PhotoDescriptionFragment();
                descriptionFragment.setArguments(Bundles.bundleOf(new Pair<>("arg_text", text)));
                descriptionFragment.p5(owner.b2(), null);
                return;
            }
            default: {
                PhotoViewerFragment owner = this.owner;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                owner.getViewModel().trackEvent("click_photo_gallery_error_retry");
                // Any action code other than 0, 1 or 2 lands in this branch.
                owner.reloadGallery();
                return;
            }
        }
    }
}
