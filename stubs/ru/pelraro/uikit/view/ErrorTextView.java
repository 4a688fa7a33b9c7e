package ru.pelraro.uikit.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * Stand-in for the maker UI kit's ErrorTextView (not in the tree): a TextView whose text turns red
 * while it is in the error state and gets its own colours back when the error is cleared.
 */
public class ErrorTextView extends TextView {
    private ColorStateList normalColors;

    public ErrorTextView(Context context) {
        super(context);
    }

    public ErrorTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ErrorTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setError(boolean error) {
        if (error) {
            if (normalColors == null) {
                normalColors = getTextColors();
            }
            setTextColor(Color.RED);
        } else if (normalColors != null) {
            setTextColor(normalColors);
            normalColors = null;
        }
    }
}
