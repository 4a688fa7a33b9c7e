/*
 * Click listener for an AdsSlots owner that refreshes the owner on every click, whichever branch
 * runs. The kind chosen at construction picks the branch: kind 0 maps the labels of the owner's
 * enabled section entries to the matching leaderboard keys of the owner's binding and hands them
 * to its listener, and any other kind runs the binding's action. Both branches skip the binding
 * step when the binding is null.
 */
package app.click;

import android.view.View;

import action.ActionBinding;
import app.font.Intrinsics;
import app.leaderboard.LeaderboardType;
import collections.EmptyList;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

public final class ClickHandler implements View.OnClickListener {
    public final int kind;
    public final AdsSlots owner;

    public ClickHandler(AdsSlots this$0, int i) {
        this.kind = i;
        this.owner = this$0;
    }

    // Kind 0 passes the keys of the enabled entries to the binding, any other kind runs its action
    @Override
    public final void onClick(View v) {
        AdsSlots this$0;
        switch (this.kind) {
            case 0:
                int i = AdsSlots.slotId;
                this$0 = this.owner;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                Iterable toggles;
                // A missing section is read as an empty entry list, so the key list sent on later
                // is empty rather than the click failing.
                AdsSlots.Section section = this$0.section;
                if (section != null) {
                    toggles = section.items;
                } else {
                    toggles = null;
                }
                if (toggles == null) {
                    toggles = EmptyList.INSTANCE;
                }
                Iterable<AdsSlots.Entry> iterable = toggles;
                Collection arraylist = new ArrayList();
                for (AdsSlots.Entry entry : iterable) {
                    String label;
                    if (entry.enabled) {
                        label = entry.label;
                    } else {
                        label = null;
                    }
                    if (label != null) {
                        arraylist.add(label);
                    }
                }
                AdsSlots.Companion companion = this$0.binding;
                if (companion != null) {
                    // The binding must be an ActionBinding at runtime, or this cast throws
                    // ClassCastException.
                    ActionBinding activionBinding = (ActionBinding) companion;
                    // Keys keep the map's iteration order, and a key is kept when its id equals an
                    // enabled label. Example: entries a (enabled) and b (disabled) give labels
                    // [a], so keys with ids a and c yield just the key with id a.
                    Iterable iterable2 = activionBinding.map.keySet();
                    Collection arrayList = new ArrayList();
                    Iterator localIterator = iterable2.iterator();
                    while (true) {
                        if (localIterator.hasNext()) {
                            Object next = localIterator.next();
                            LeaderboardType leaderboardtype = (LeaderboardType) next;
                            if (arraylist.contains(leaderboardtype.id)) {
                                arrayList.add(next);
                            }
                        } else {
                            activionBinding.listener.onResult(arrayList);
                            this$0.refresh();
                            return;
                        }
                    }
                }
                this$0.refresh();
                return;
            default:
                int i2 = AdsSlots.slotId;
                this$0 = this.owner;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                companion = this$0.binding;
                if (companion != null) {
                    ((ActionBinding)companion).action.invoke();
                }
                this$0.refresh();
                return;
        }
    }
}
