/*
 * Lets a constraint helper drive the visibility and elevation of the views it references inside a
 * ConstraintLayout. During init it records which of two layout attributes were present. On attach,
 * if either was, it copies its own visibility to each referenced view and adds its positive
 * elevation to their translationZ. Its own setElevation and setVisibility call super and then f(),
 * and h(ConstraintLayout) forwards to g.
 */
package app.ui5;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewParent;

import androidx.constraintlayout.widget.ConstraintHelper;
import androidx.constraintlayout.widget.ConstraintLayout;

import layoutcore.SimpleSuggestion;

public abstract class VisibilityHelper extends ConstraintHelper {
    /**
     * Both flags are set only in init and are true when the matching attribute appears, whatever
     * its value.
     */
    public boolean hasElevation;
    public boolean hasVisibility;

    /**
     * An empty hook that subclasses may override; its arguments are unused here.
     */
    public void onPreLayoutUpdate(SimpleSuggestion simpleSuggestion, int i, int i2) {
    }

    public VisibilityHelper(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    @Override
    public void h(ConstraintLayout constraintLayout) {
        g(constraintLayout);
    }

    @Override // androidx.constraintlayout.widget.ConstraintHelper
    public void init(AttributeSet attributeSet) {
        super.init(attributeSet);
        // With no attribute set, both flags stay false and onAttachedToWindow changes no views.
        if (attributeSet != null) {
            TypedArray obtainStyledAttributes = getContext().obtainStyledAttributes(attributeSet, StyleableAttrs.LAYOUT);
            int indexCount = obtainStyledAttributes.getIndexCount();
            for (int i = 0; i < indexCount; i++) {
                int index = obtainStyledAttributes.getIndex(i);
                if (index == 6) {
                    this.hasVisibility = true;
                } else if (index == 22) {
                    this.hasElevation = true;
                }
            }
            // The TypedArray must be recycled once its indices have been read.
            obtainStyledAttributes.recycle();
        }
    }

    @Override // android.view.View
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (this.hasVisibility || this.hasElevation) {
            ViewParent parent = getParent();
            // If the helper's parent is not a ConstraintLayout, no views are changed.
            if (parent instanceof ConstraintLayout) {
                ConstraintLayout constraintLayout = (ConstraintLayout) parent;
                int visibility = getVisibility();
                float elevation = getElevation();
                // mIds and mCount are ConstraintHelper's referenced view ids, and ids with no
                // matching view in the parent are skipped.
                for (int i = 0; i < mCount; i++) {
                    View view = constraintLayout.getViewById(mIds[i]);
                    if (view != null) {
                        if (this.hasVisibility) {
                            view.setVisibility(visibility);
                        }
                        // Elevation is added, not assigned: a view at translationZ 2 under a
                        // helper with elevation 4 ends at 6. A zero or negative elevation leaves
                        // the view alone.
                        if (this.hasElevation && elevation > 0.0F) {
                            view.setTranslationZ(view.getTranslationZ() + elevation);
                        }
                    }
                }
            }
        }
    }

    @Override // android.view.View
    public void setElevation(float f) {
        super.setElevation(f);
        f();
    }

    @Override // android.view.View
    public void setVisibility(int i) {
        super.setVisibility(i);
        f();
    }
}
