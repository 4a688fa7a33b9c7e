/*
 * Builds the list adapter for the rubric selection screen by passing a diff callback and the
 * MultiTaskHandler of view-holder factories to ResultsAdapter. The callback's a treats two items
 * as equal only when they are fully equal. Its b matches rubrics by id, headers by title resource
 * and the hint by identity, so two rubrics with the same id but different flags pass b and fail a.
 */
package belbenor;

import androidx.recyclerview.widget.n_2;

import app.search.ui2.ResultsAdapter;

import fastlogin.MultiTaskHandler;
import kotlin.jvm.internal.Intrinsics;

public final class BelbeNorAdapter extends ResultsAdapter<BelbeNorItem> {
    public BelbeNorAdapter(MultiTaskHandler handler) {
        super(new ItemDiffCallback(), handler);
    }

    public static final class ItemDiffCallback extends n_2.d_2 {
        @Override // androidx.recyclerview.widget.n_2.d_2
        public boolean a(Object oldObject, Object newObject) {
            return Intrinsics.areEqual((BelbeNorItem) oldObject, (BelbeNorItem) newObject);
        }

        @Override // androidx.recyclerview.widget.n_2.d_2
        public boolean b(Object oldObject, Object newObject) {
            BelbeNorItem belbeNorItem = (BelbeNorItem) oldObject;
            BelbeNorItem newItem = (BelbeNorItem) newObject;
            if (belbeNorItem instanceof BelbeNorItem.Rubric) {
                return (newItem instanceof BelbeNorItem.Rubric) && ((BelbeNorItem.Rubric) belbeNorItem).rubricId == ((BelbeNorItem.Rubric) newItem).rubricId;
            }
            if (belbeNorItem instanceof BelbeNorItem.Header) {
                return (newItem instanceof BelbeNorItem.Header) && ((BelbeNorItem.Header) belbeNorItem).titleRes == ((BelbeNorItem.Header) newItem).titleRes;
            } else if (Intrinsics.areEqual(belbeNorItem, BelbeNorItem.Hint.INSTANCE)) {
                return Intrinsics.areEqual(newItem, BelbeNorItem.Hint.INSTANCE);
            } else {
                // This is reached only for an old item of another BelbeNorItem subclass. Hint is
                // compared with the singleton by identity because it has no equals of its own.
                throw new b3.a_2();
            }
        }
    }
}
