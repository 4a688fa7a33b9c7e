package ui;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

/**
 * The base of the app's plain dialogs, under the member names its subclasses and callers use:
 * v3 runs when the dialog's view is destroyed (subclasses drop their view caches there), q5
 * dismisses, u4 is the host activity, p5 shows the dialog.
 */
public abstract class BaseDialogFragment extends DialogFragment {

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        v3();
    }

    public void v3() {
    }

    public void q5() {
        dismiss();
    }

    public FragmentActivity u4() {
        return requireActivity();
    }

    public void p5(FragmentManager manager, String tag) {
        show(manager, tag);
    }
}
