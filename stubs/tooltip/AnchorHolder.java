// Stand-in for the superapp kit's menu view that a tooltip is anchored to (recovered names tooltip.AnchorHolder,
// menuview.MenuView): a plain frame holding the view the anchor rectangle is taken from.
package tooltip;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

public class AnchorHolder extends FrameLayout {

    public View anchorView;

    public AnchorHolder(Context context) {
        super(context);
        this.anchorView = this;
    }
}
