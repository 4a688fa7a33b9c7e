package app.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * The ad-choices mark shown on a native ad.
 */
public class BaseAdChoicesView extends ImageView {

    public BaseAdChoicesView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
