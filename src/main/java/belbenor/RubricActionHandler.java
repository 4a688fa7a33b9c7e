/*
 * Handles a click on a rubric's action icon. It first logs an analytics event, then moves the
 * rubric between the added group and the remaining rubrics in a copy of the view model's list, and
 * writes that list back with updateRubrics. A moved rubric is inserted at the boundary between the
 * two groups, so each group keeps its internal order. The section header for non-added rubrics is
 * appended or removed as that group gains its first member or loses its last.
 */
package belbenor;

import analytics2.ActionType;
import analytics2.BaseAnalytics;
import analytics2.ElementType;

import kotlin.Pair;

import kotlin.collections.CollectionsKt;

import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Objects;
import kotlin.jvm.internal.Intrinsics;

public final class RubricActionHandler implements RubricViewHolder.RubricActionListener, ss.h_2 {
    public final BelbeNorViewModel viewModel;

    public RubricActionHandler(BelbeNorViewModel belbeNorViewModel) {
        this.viewModel = belbeNorViewModel;
    }

    @Override
    public final hs.e_2<?> a() {
        // Identifies this listener by the view model's onRubricActionClicked method; equals and
        // hashCode below depend only on this value.
        return new ss.k_2(1, this.viewModel, BelbeNorViewModel.class, "onRubricActionClicked", "onRubricActionClicked(Lru/pelraro/mailnews/ui/belbenor/BelbeNorItemUi$Rubric;)V", 0);
    }

    @Override
    public final boolean equals(Object obj) {
        // Equal only to an object that implements both interfaces and whose a() result equals this
        // one's.
        if (!(obj instanceof RubricViewHolder.RubricActionListener) || !(obj instanceof ss.h_2)) {
            return false;
        }
        return Intrinsics.areEqual(a(), ((ss.h_2) obj).a());
    }

    @Override
    public final int hashCode() {
        return a().hashCode();
    }

    @Override // belbenor.RubricViewHolder.RubricActionListener
    public final void onActionClicked(BelbeNorItem.Rubric rubric) {
        boolean matches;
        Object found;
        BelbeNorViewModel belbeNorViewModel = this.viewModel;
        Objects.requireNonNull(belbeNorViewModel);
        BaseAnalytics baseAnalytics = belbeNorViewModel.preferences;
        long rubricId = rubric.rubricId;
        String title = rubric.title;
        // The event records the click as add when the rubric is not yet added and as remove
        // otherwise.
        boolean adding = !rubric.isAdded;
        Objects.requireNonNull(baseAnalytics);
        Intrinsics.checkNotNullParameter(title, "rubricName");
        String value = ActionType.CLICK.getValue();
        Pair<String, String>[] pairs = new Pair[4];
        pairs[0] = ElementType.RUBRIC_SET_BUTTON.toParam();
        pairs[1] = new Pair<>("rubric_id", String.valueOf(rubricId));
        pairs[2] = new Pair<>("rubric_name", title);
        pairs[3] = new Pair<>("click", adding ? "add" : "remove");
        baseAnalytics.logEvent(value, pairs);
        // Works on a new list, so the view model's list changes only through the updateRubrics
        // call at the end.
        List<BelbeNorItem> mutableList = CollectionsKt.toMutableList(belbeNorViewModel.rubrics);
        // indexOf relies on Rubric.equals, so only a rubric matching the id, title and both flags
        // is found. If none matches, the list is left unchanged, although the event above has
        // already been logged.
        int indexOf = mutableList.indexOf(rubric);
        if (indexOf != -1) {
            boolean hasNotAdded = false;
            mutableList.remove(indexOf);
            if (rubric.isAdded) {
                // Removed rubric goes in front of the first rubric that is not added.
                Iterator<BelbeNorItem> it = mutableList.iterator();
                int i = 0;
                while (true) {
                    if (!it.hasNext()) {
                        i = -1;
                        break;
                    }
                    BelbeNorItem next = it.next();
                    if ((next instanceof BelbeNorItem.Rubric) && !((BelbeNorItem.Rubric) next).isAdded) {
                        matches = true;
                    } else {
                        matches = false;
                    }
                    if (matches) {
                        break;
                    }
                    i++;
                }
                // Mask 11 keeps the id, title and lock and sets isAdded to false. Example, with *
                // marking added rubrics: removing B* from [ADDED_HEADER, A*, B*, MORE_HEADER, C]
                // leaves C at index 3, so B lands at 3, giving [ADDED_HEADER, A*, MORE_HEADER, B,
                // C].
                BelbeNorItem.Rubric removedRubric = BelbeNorItem.Rubric.copy$default(rubric, 0, null, false, false, 11);
                if (i != -1) {
                    mutableList.add(i, removedRubric);
                } else {
                    // No rubric outside the added group remains, so the section header is appended
                    // first and the rubric follows it.
                    mutableList.add(BelbeNorItem.Header.MORE_HEADER);
                    mutableList.add(removedRubric);
                }
            } else {
                // Added rubric goes right after the last added rubric.
                ListIterator<BelbeNorItem> listIterator = mutableList.listIterator(mutableList.size());
                int lastAddedIndex = -1;
                while (true) {
                    if (!listIterator.hasPrevious()) {
                        break;
                    }
                    BelbeNorItem previous = listIterator.previous();
                    if ((previous instanceof BelbeNorItem.Rubric) && ((BelbeNorItem.Rubric) previous).isAdded) {
                        matches = true;
                    } else {
                        matches = false;
                    }
                    if (matches) {
                        // After previous(), nextIndex() is the index of the element just returned,
                        // which is the position of the last added rubric.
                        lastAddedIndex = listIterator.nextIndex();
                        break;
                    }
                }
                // With no added rubric, lastAddedIndex stays -1 and the rubric goes to index 0.
                // Example: adding D to [ADDED_HEADER, A*, MORE_HEADER, C, D] removes D, finds A*
                // at 1 and inserts at 2, giving [ADDED_HEADER, A*, D*, MORE_HEADER, C].
                mutableList.add(lastAddedIndex + 1, BelbeNorItem.Rubric.copy$default(rubric, 0, null, true, false, 11));
                if (!mutableList.isEmpty()) {
                    Iterator<BelbeNorItem> it2 = mutableList.iterator();
                    while (true) {
                        if (it2.hasNext()) {
                            BelbeNorItem next2 = it2.next();
                            if ((next2 instanceof BelbeNorItem.Rubric) && !((BelbeNorItem.Rubric) next2).isAdded) {
                                matches = true;
                            } else {
                                matches = false;
                            }
                            if (matches) {
                                found = next2;
                                break;
                            }
                        } else {
                            found = null;
                            break;
                        }
                    }
                    if (found != null) {
                        hasNotAdded = true;
                    }
                }
                // When the last non-added rubric has just been added, MORE_HEADER is removed.
                // remove uses Header.equals, so it matches the first header with that title
                // resource.
                if (!hasNotAdded) {
                    mutableList.remove(BelbeNorItem.Header.MORE_HEADER);
                }
            }
            belbeNorViewModel.updateRubrics(mutableList, true);
        }
    }
}
