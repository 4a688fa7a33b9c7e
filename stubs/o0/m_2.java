// Stand-in for androidx.core.view.MenuItemCompat (obfuscated name o0.m_2): i(item, tint) = setIconTintList.
package o0;

import android.content.res.ColorStateList;
import android.view.MenuItem;

import androidx.core.view.MenuItemCompat;

public final class m_2 {

    private m_2() {
    }

    public static void i(MenuItem item, ColorStateList tint) {
        MenuItemCompat.setIconTintList(item, tint);
    }
}
