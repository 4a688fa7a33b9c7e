/*
 * Returns the fragment itself as the store owner, so ViewModelProvider keeps the feed view model
 * in this fragment's own ViewModelStore.
 */
package ru.pelraro.mailnews.ui.feed;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FragmentProvider extends Lambda<Fragment> implements Function0<Fragment> {
    public final Fragment fragment;

    public FragmentProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Fragment invoke() {
        return this.fragment;
    }
}
