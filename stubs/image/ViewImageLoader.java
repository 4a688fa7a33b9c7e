// Stand-in for the superapp SDK's image loader bound to a view (recovered name image.ViewImageLoader):
// getView() = the view it shows images in.
package image;

import android.view.View;

public interface ViewImageLoader {

    View getView();
}
