// Stand-in for RxBinding's text-change event (obfuscated qk.e_2, TextViewTextChangeEvent; RxBinding is
// not served): the view, its text (d, or getText) and the change's before (a), count (b) and start (c).
package qk;

import android.widget.TextView;

public abstract class e_2 {
    public abstract int a();

    public abstract int b();

    public abstract int c();

    public abstract CharSequence d();

    public abstract TextView e();

    /** The text, under the name some callers use. */
    public CharSequence getText() {
        return d();
    }
}
