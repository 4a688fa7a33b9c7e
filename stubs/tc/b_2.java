// Stand-in for the ad SDK's native ad view (obfuscated name tc.b_2), the frame CustomNativeAdContainer extends:
// a plain FrameLayout; no ad is rendered into it here.
package tc;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class b_2 extends FrameLayout {
    public b_2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
