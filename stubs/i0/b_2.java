// Stand-in for androidx.core.internal.view.SupportMenuItem (obfuscated name i0.b_2): the support menu item
// whose icon tint can be set (setIconTintList); the menu items the framework inflates are not of it.
package i0;

import androidx.core.internal.view.SupportMenuItem;

public interface b_2 extends SupportMenuItem {
}
