// Stand-in for the lists library's paginated view base (obfuscated name com.vk.lists.a_2): its layout
// types (b_2), the layout-manager builder it is given (a_3) and its loading state (l); the loading and
// error footers are not drawn here.
package com.vk.lists;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public abstract class a_2 extends FrameLayout {

    /** The list's layout type. */
    public enum b_2 {
        LINEAR
    }

    /** What the view builds its layout manager from: the layout type, for the given view. */
    public static class a_3 {
        public final b_2 layoutType;
        public final a_2 view;

        public a_3(b_2 layoutType, a_2 view) {
            this.layoutType = layoutType;
            this.view = view;
        }
    }

    /** A listener of the list's paging; the dispatcher that stands for it is called by none of its members. */
    public interface d_2 {
    }

    public a_2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Shows the loading state; nothing is drawn for it here. */
    public void l() {
    }
}
