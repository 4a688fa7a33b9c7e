/*
 * Lazy initializer for ImageHolder: invoke casts the stored receiver to ImageHolder and returns
 * the view its createImageView gives, so the receiver must be an ImageHolder.
 */
package app.image;

import functions.Function0;
import reference.FunctionReference;

// Function reference to ImageHolder.createImageView(), bound to the holder
public final class ImageViewInitializer extends FunctionReference implements Function0 {
    @Override
    public final Object invoke() {
        return ((ImageHolder) receiver).createImageView();
    }

    public ImageViewInitializer(Object holder) {
        super(0, holder, ImageHolder.class, "initImageView", "initImageView()Landroid/view/View;", 0);
    }
}
