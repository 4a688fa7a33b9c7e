/*
 * Turns the picker activity's selection-change callback into a one-argument function object whose
 * b method receives the current set of selected ids. When the presenter is in single-select mode,
 * b hands a set built from the first id straight to returnSelectedUsers, which ends the screen.
 * When the activity is in multi-select mode, b only invalidates the options menu so the confirm
 * item is rebuilt for the new selection.
 */
package com.vk.superapp.browser.internal.ui.friends;

import kotlin.jvm.internal.Intrinsics;
import friendspicker.FriendsPickerPresenter;
import friendspicker.FriendsPickerView;
import kotlin.Unit;
import app.core2.m_2;
import rs.l_2;
import kotlin.jvm.internal.FunctionReferenceImpl;

import java.util.Iterator;
import java.util.List;
import java.util.Set;

public final class UsersSelectedFunction extends FunctionReferenceImpl implements l_2 {

    /**
     * The object passed here is kept as receiver and cast to VkFriendsPickerActivity in b, so it
     * must be that activity.
     */
    public UsersSelectedFunction(Object o) {
        super(1, o, VkFriendsPickerActivity.class, "onUsersSelectedChanged", "onUsersSelectedChanged(Ljava/util/Set;)V", 0);
    }

    @Override
    public final Object b(Object obj) {
        Set set = (Set) obj;
        Intrinsics.checkNotNullParameter(set, "p0");
        VkFriendsPickerActivity activity = (VkFriendsPickerActivity) this.receiver;
        FriendsPickerPresenter friendsPickerPresenter = activity.presenter;
        if (friendsPickerPresenter != null) {
            Intrinsics.checkNotNullParameter(set, "userIds");
            if (!friendsPickerPresenter.isMulti) {
                FriendsPickerView friendsPickerView = friendsPickerPresenter.view;
                Intrinsics.checkNotNullParameter(set, "<this>");
                Object elementAt = null;
                // The first element is the one at index 0 when the set also implements List,
                // otherwise the first from iteration; for a LinkedHashSet of ids {7, 3} that is 7.
                if (set instanceof List) {
                    List list = (List) set;
                    if (!list.isEmpty()) {
                        elementAt = list.get(0);
                    }
                } else {
                    Iterator it = set.iterator();
                    if (it.hasNext()) {
                        elementAt = it.next();
                    }
                }
                // An empty selection leaves elementAt null and picks the second set instead of
                // building one from an element.
                Set set2 = elementAt != null ? m_2.q(elementAt) : is.x_2.a;
                ((VkFriendsPickerActivity) friendsPickerView).returnSelectedUsers(set2);
            }
            if (activity.multiSelect) {
                activity.invalidateOptionsMenu();
            }
            return Unit.INSTANCE;
        }
        // Reached only when the callback fires before onCreate has assigned presenter.
        Intrinsics.throwUninitializedPropertyAccessException("presenter");
        throw null;
    }
}
