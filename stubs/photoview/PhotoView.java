// Stand-in for the PhotoView library's zoomable image view (photoview.PhotoView; the library is not
// served here). A plain image view: it keeps the zoomable flag and the scale it is given, and does
// no pinch zoom, so its matrix never changes and the matrix listener is never called.
package photoview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class PhotoView extends AppCompatImageView {

    public final f4.j_2 attacher = new f4.j_2();

    public f4.c_2 matrixChangeListener;

    public PhotoView(Context context) {
        super(context);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setZoomable(boolean zoomable) {
        attacher.zoomable = zoomable;
    }

    public boolean isZoomable() {
        return attacher.zoomable;
    }

    public void setOnMatrixChangeListener(f4.c_2 listener) {
        matrixChangeListener = listener;
    }
}
