// Stand-in for a ViewPager2 internal (obfuscated name androidx.viewpager2.widget.c_2): the pager's scroll event
// adapter, named only as a type by the code.
package androidx.viewpager2.widget;

public class c_2 {
}
