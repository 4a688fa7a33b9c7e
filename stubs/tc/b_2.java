// Stand-in for an ad SDK's native ad container view (obfuscated name tc.b_2): the frame the native ad's
// views sit in; no ad SDK here, so it is a plain FrameLayout.
package tc;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class b_2 extends FrameLayout {

    public b_2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
