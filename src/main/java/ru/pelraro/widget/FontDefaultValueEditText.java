/*
 * A default-value edit text that, once the parent constructor finishes, hands itself and its XML
 * attributes to FontEditText.applyFont.
 */
package ru.pelraro.widget;

import android.content.Context;
import android.util.AttributeSet;

import ru.pelraro.uikit.view.FontEditText;

public class FontDefaultValueEditText extends DefaultValueEditText {

    public FontDefaultValueEditText(Context context) {
        // Chains with null attributes, so code-created instances still go through applyFont.
        this(context, null);
    }

    public FontDefaultValueEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        FontEditText.applyFont(getContext(), this, attrs);
    }
}
