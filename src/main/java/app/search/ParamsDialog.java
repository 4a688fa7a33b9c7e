package app.search;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

/**
 * The people search's parameters dialog: a bottom sheet that holds the filter page.
 */
public final class ParamsDialog {
    public final Sheet dialog;

    public ParamsDialog(Context context, Fragment page) {
        this.dialog = new Sheet(page);
    }

    /** The sheet; its content is the filter page, added as its child fragment. */
    public static final class Sheet extends BottomSheetDialogFragment {
        private Fragment page;

        public Sheet() {
        }

        Sheet(Fragment page) {
            this.page = page;
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            FrameLayout root = new FrameLayout(inflater.getContext());
            root.setId(View.generateViewId());
            return root;
        }

        @Override
        public void onViewCreated(View view, Bundle savedInstanceState) {
            super.onViewCreated(view, savedInstanceState);
            // Recreated after a restart without its page: it closes.
            if (page == null) {
                dismissAllowingStateLoss();
                return;
            }
            getChildFragmentManager().beginTransaction().replace(view.getId(), page).commitNow();
        }

        /** Shows the sheet under tag. */
        public void show(String tag, FragmentManager manager) {
            show(manager, tag);
        }
    }
}
