// Stand-in for the sign-in SDK's image placeholder (com.vk.core.ui.themes.VKPlaceholderView): a frame that
// a layout holds where an image loader's own view goes; a(view) and replaceWith(view) swap it for that view.
package com.vk.core.ui.themes;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class VKPlaceholderView extends FrameLayout {

    public VKPlaceholderView(Context context) {
        this(context, null);
    }

    public VKPlaceholderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Puts view in this placeholder's place in its parent, with its layout params and id. */
    public void replaceWith(View view) {
        ViewGroup parent = (ViewGroup) getParent();
        if (parent == null) {
            addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            return;
        }
        int index = parent.indexOfChild(this);
        parent.removeViewAt(index);
        if (view.getId() == View.NO_ID) {
            view.setId(getId());
        }
        parent.addView(view, index, getLayoutParams());
    }

    public void a(View view) {
        replaceWith(view);
    }
}
