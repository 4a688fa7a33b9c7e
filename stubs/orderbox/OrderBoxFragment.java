// Stand-in for the superapp kit's order box screen (recovered name orderbox.OrderBoxFragment): its root
// view, on which the loaded order's step is posted, and the tracker that reports the box's outcome to
// the mini-app page. No order service runs here; the screen shows nothing.
package orderbox;

import android.view.View;

import androidx.fragment.app.Fragment;

import app.init.ErrorDescriptor;
import photo.access.BridgeMethod;

public class OrderBoxFragment extends Fragment {

    /** Reports the order box's outcome (e.g. USER_DENIED for SHOW_ORDER_BOX) to the mini-app page. */
    public interface Tracker {
        void trackEvent(BridgeMethod method, ErrorDescriptor.ErrorCode code, Object data);
    }

    /** The screen's root view; null while it has none. */
    public View rootView;

    public Tracker tracker;
}
