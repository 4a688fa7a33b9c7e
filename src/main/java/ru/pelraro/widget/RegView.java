/*
 * Table row with a title label that shows an error state. Styled attributes pick the inflated
 * layout (reg_view by default), the title text, background, minimum height and gravity; the title
 * must be an ErrorTextView with id title, and error state and title text go to it.
 */
package ru.pelraro.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TableRow;

import registration.ui.res.R;

import ru.pelraro.uikit.view.ErrorTextView;

public class RegView extends TableRow implements ErrorCapable {

    private ErrorTextView titleView;

    public RegView(Context context) {
        this(context, null);
    }

    public RegView(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyAttributes(attrs);
    }

    private void applyAttributes(AttributeSet attrs) {
        TypedArray array = null;
        try {
            // Defaults come from the theme's regViewStyle when the layout does not set them.
            array = getContext().obtainStyledAttributes(attrs, R.styleable.RegView, R.attr.regViewStyle, 0);
            final String title = array.getString(R.styleable.RegView_labelText);
            final int layoutRes = array.getResourceId(R.styleable.RegView_regLayout, R.layout.reg_view);
            final View layout = ((LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                    .inflate(layoutRes, this, true);
            // The inflated layout has to contain an ErrorTextView with id title, or the cast
            // fails.
            titleView = (ErrorTextView) layout.findViewById(R.id.title);
            if (title != null) {
                titleView.setText(title);
            }
            setBackgroundDrawable(array.getDrawable(R.styleable.RegView_android_background));
            // Minimum height defaults to 0 and gravity to vertically centred, left aligned.
            setMinimumHeight((int) array.getDimension(R.styleable.RegView_android_minHeight, 0));
            setGravity(array.getInt(R.styleable.RegView_android_gravity, Gravity.CENTER_VERTICAL | Gravity.LEFT));
        } finally {
            // Recycled in finally so the TypedArray is released even if inflation throws.
            if (array != null) {
                array.recycle();
            }
        }
    }

    @Override
    public String getTitleText() {
        return titleView.getText().toString();
    }

    @Override
    public void setError(boolean error) {
        // The error look lives only on the title label.
        titleView.setError(error);
    }

    public void setTitleText(String titleText) {
        titleView.setText(titleText);
    }

}
