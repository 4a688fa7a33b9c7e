/*
 * An edit field that marks its text as a default value through an extra drawable state until the
 * text first changes. A TextWatcher clears the flag on any change, and refreshing the drawable
 * state then drops the default_value state. setDefaultValue replaces the text only while the flag
 * is still set.
 */
package ru.pelraro.widget;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;

import generated.resources.app.Attrs;
import ru.pelraro.uikit.view.FilteredEditText;

public class DefaultValueEditText extends FilteredEditText
{
    private boolean defaultActive = true;

    private TextWatcher watcher = new TextWatcher()
    {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after)
        { }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count)
        {
            deactivateDefault();
        }

        @Override
        public void afterTextChanged(Editable s)
        { }
    };

    public DefaultValueEditText(Context context)
    {
        this(context, null);
    }

    public DefaultValueEditText(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        // Field initializers run only after super returns, so any drawable state built during the
        // super constructor saw defaultActive as false. This refresh applies the default state.
        refreshDrawableState();
        addTextChangedListener(watcher);
    }

    private void deactivateDefault()
    {
        if (defaultActive)
        {
            defaultActive = false;
            refreshDrawableState();
        }
    }

    @Override
    public int[] onCreateDrawableState(int extraSpace)
    {
        // One extra slot is requested so that there is room to merge the default_value state.
        final int[] drawableState = super.onCreateDrawableState(extraSpace + 1);

        if (defaultActive)
            mergeDrawableStates(drawableState, new int[] { Attrs.default_value });

        return drawableState;
    }

    public void setDefaultValue(String value)
    {
        if (defaultActive)
        {
            // The watcher is detached during this programmatic setText so that the change doesn't
            // clear the default flag.
            removeTextChangedListener(watcher);
            setText(value);
            addTextChangedListener(watcher);
        }
    }
}
