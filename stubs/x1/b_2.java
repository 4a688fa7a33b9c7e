// Stand-in for a paging view of AndroidX under the obfuscated name x1.b_2 (ViewUtilsKt.findScrollable reads its
// adapter): the real androidx.viewpager.widget.ViewPager.
package x1;

import android.content.Context;

import androidx.viewpager.widget.ViewPager;

public class b_2 extends ViewPager {
    public b_2(Context context) {
        super(context);
    }
}
