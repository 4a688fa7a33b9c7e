package app.ads;

import android.content.Context;
import android.widget.ImageView;

/**
 * The icon image of a native ad. With an aspect ratio set, its height follows its width.
 */
public class IconImageView extends ImageView {
    public int aspectWidth;
    public int aspectHeight;

    public IconImageView(Context context) {
        super(context);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (aspectWidth > 0 && aspectHeight > 0) {
            int width = getMeasuredWidth();
            setMeasuredDimension(width, width * aspectHeight / aspectWidth);
        }
    }
}
