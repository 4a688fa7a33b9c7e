// Stand-in for androidx.viewbinding.ViewBinding (obfuscated name w1.a_2): a() = getRoot.
package w1;

import android.view.View;

public interface a_2 extends androidx.viewbinding.ViewBinding {

    View a();

    @Override
    default View getRoot() {
        return a();
    }
}
