// Stand-in for the image loader's view callbacks (recovered name async.Callbacks): the placeholder to
// show while an image loads and the clearing of a view; only the members its implementor (AppHub) takes.
package async;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

public interface Callbacks {
    void clear(ImageView imageView);

    Drawable getPlaceholder(Context context);
}
