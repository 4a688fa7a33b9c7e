// Stand-in for androidx.core.view.AccessibilityDelegateCompat (obfuscated name o0.a_2): a thin adapter onto
// it. `a` is the platform's default delegate; d = onInitializeAccessibilityNodeInfo, g = performAccessibilityAction.
package o0;

import android.os.Bundle;
import android.view.View;

import androidx.core.view.AccessibilityDelegateCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

public class a_2 extends AccessibilityDelegateCompat {
    public final View.AccessibilityDelegate a = new View.AccessibilityDelegate();

    public a_2() {
        super();
    }

    @Override
    public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfoCompat info) {
        d(host, new p0.f_2(info.unwrap()));
    }

    public void d(View host, p0.f_2 info) {
        a.onInitializeAccessibilityNodeInfo(host, info.a);
    }

    @Override
    public boolean performAccessibilityAction(View host, int action, Bundle args) {
        return g(host, action, args);
    }

    public boolean g(View host, int action, Bundle args) {
        return super.performAccessibilityAction(host, action, args);
    }
}
