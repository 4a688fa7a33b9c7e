// Stand-in for androidx.core.view.accessibility.AccessibilityNodeInfoCompat (obfuscated name p0.f_2): a thin
// adapter onto it. `a` is the wrapped AccessibilityNodeInfo; l = setHintText.
package p0;

import android.view.accessibility.AccessibilityNodeInfo;

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

public class f_2 {
    public final AccessibilityNodeInfo a;

    public f_2(AccessibilityNodeInfo info) {
        this.a = info;
    }

    public void l(CharSequence hintText) {
        AccessibilityNodeInfoCompat.wrap(a).setHintText(hintText);
    }
}
