/*
 * Holds a LinearLayout screen with a MaterialToolbar and a RecyclerView; getRoot returns the
 * LinearLayout root.
 */
package ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;

public final class ToolbarListBinding implements androidx.viewbinding.ViewBinding {
    public final LinearLayout root;

    public final RecyclerView list;
    public final MaterialToolbar toolbar;

    @Override
    public View getRoot() {
        return (View) root;
    }

    /**
     * Arguments map by position, not by name: contentContainer becomes list and actionGroup
     * becomes toolbar.
     */
    public ToolbarListBinding(LinearLayout root, RecyclerView contentContainer, MaterialToolbar actionGroup) {
        this.root = root;
        this.list = contentContainer;
        this.toolbar = actionGroup;
    }
}
