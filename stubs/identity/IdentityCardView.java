// Stand-in for the superapp SDK's identity card view (recovered name identity.IdentityCardView): a plain frame;
// a click on it does nothing.
package identity;

import android.content.Context;
import android.widget.FrameLayout;

public class IdentityCardView extends FrameLayout {
    public IdentityCardView(Context context) {
        super(context);
    }

    public void onViewClick() {
    }
}
