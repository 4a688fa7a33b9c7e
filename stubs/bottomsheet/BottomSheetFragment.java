// Stand-in for the VK UI library's modal bottom-sheet fragment (recovered name bottomsheet.BottomSheetFragment):
// its behaviour, whether it opens expanded, and its content view, which updateContent replaces.
package bottomsheet;

import android.view.View;

import androidx.fragment.app.DialogFragment;

import com.vk.core.ui.bottomsheet.internal.ModalBottomSheetBehavior;

public class BottomSheetFragment extends DialogFragment {
    public ModalBottomSheetBehavior behavior;
    public boolean forceExpanded;
    public View content;

    public void updateContent(View content) {
        this.content = content;
    }
}
