package ru.pelraro.uikit.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AutoCompleteTextView;

/**
 * Stand-in for the maker UI kit's FilteredAutoCompleteTextView (not in the tree): a plain AutoCompleteTextView (the kit's input filtering is not rebuilt).
 */
public class FilteredAutoCompleteTextView extends AutoCompleteTextView {
    public FilteredAutoCompleteTextView(Context context) {
        super(context);
    }

    public FilteredAutoCompleteTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FilteredAutoCompleteTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
