package ru.pelraro.uikit.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.TextView;

/**
 * Stand-in for the maker UI kit's FontEditText (not in the tree): a plain EditText; the kit's own
 * font loading is not rebuilt, so applyFont leaves the theme's typeface in place.
 */
public class FontEditText extends EditText {
    public FontEditText(Context context) {
        super(context);
    }

    public FontEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FontEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Re-applies the kit font after a transformation change; the theme's typeface stays. */
    public void refreshTypeface() {
    }

    public static void applyFont(Context context, TextView view, AttributeSet attrs) {
    }
}
