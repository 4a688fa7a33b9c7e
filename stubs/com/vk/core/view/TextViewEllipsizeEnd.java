// Stand-in for the VK UI kit's one-line text view that ellipsizes at its end (com.vk.core.view.TextViewEllipsizeEnd):
// setEllipsizedText shows the text cut with an ellipsis at the end; its other three arguments are not used here.
package com.vk.core.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class TextViewEllipsizeEnd extends AppCompatTextView {

    public TextViewEllipsizeEnd(Context context) {
        this(context, null);
    }

    public TextViewEllipsizeEnd(Context context, AttributeSet attrs) {
        super(context, attrs);
        setEllipsize(TextUtils.TruncateAt.END);
    }

    public void setEllipsizedText(CharSequence text, CharSequence unused, boolean unused2, boolean unused3) {
        setText(text);
    }
}
