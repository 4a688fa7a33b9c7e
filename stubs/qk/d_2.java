// Stand-in for RxBinding's value class of the text-change event (obfuscated qk.d_2): holds what it is
// made with, in the order view, text, start, before, count.
package qk;

import android.widget.TextView;

public final class d_2 extends e_2 {
    public final TextView view;
    public final CharSequence text;
    public final int start;
    public final int before;
    public final int count;

    public d_2(TextView view, CharSequence text, int start, int before, int count) {
        this.view = view;
        this.text = text;
        this.start = start;
        this.before = before;
        this.count = count;
    }

    @Override
    public int a() {
        return before;
    }

    @Override
    public int b() {
        return count;
    }

    @Override
    public int c() {
        return start;
    }

    @Override
    public CharSequence d() {
        return text;
    }

    @Override
    public TextView e() {
        return view;
    }
}
