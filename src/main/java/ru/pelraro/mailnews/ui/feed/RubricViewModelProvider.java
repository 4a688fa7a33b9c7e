/*
 * Builds or fetches the RubricViewModel for a fragment, taking the ViewModelStore from the
 * activity that activityProvider returns while the creation extras and the v_2.E value come from
 * the fragment. These go with the Kotlin class to f.q0, and FeedFragment calls this through an
 * unsynchronized lazy.
 */
package ru.pelraro.mailnews.ui.feed;

import a.f;

import a9.v_2;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

import nw.d_2;

import rubricscreen.RubricViewModel;

public final class RubricViewModelProvider extends Lambda<RubricViewModel> implements Function0<RubricViewModel> {
    public final Fragment fragment;
    public final Function0 activityProvider;

    public RubricViewModelProvider(Fragment fragment, ActivityProvider activityProvider) {
        super(0);
        this.fragment = fragment;
        this.activityProvider = activityProvider;
    }

    @Override
    public final RubricViewModel invoke() {
        // FragmentActivity implements ViewModelStoreOwner, so the cast holds; the provider's
        // requireActivity throws if the fragment is detached.
        ViewModelStore viewModelStore = ((ViewModelStoreOwner) this.activityProvider.invoke()).getViewModelStore();
        Fragment fragment = this.fragment;
        CreationExtras defaultViewModelCreationExtras = fragment.getDefaultViewModelCreationExtras();
        Intrinsics.checkNotNullExpressionValue(defaultViewModelCreationExtras, "this.defaultViewModelCreationExtras");
        d_2 scope = v_2.E(fragment);
        KClass kClass = Reflection.getOrCreateKotlinClass(RubricViewModel.class);
        Intrinsics.checkNotNullExpressionValue(viewModelStore, "viewModelStore");
        // null takes the place ViewModelProvider fills with its rubric arguments provider.
        return (RubricViewModel) f.q0(kClass, viewModelStore, defaultViewModelCreationExtras, scope, null);
    }
}
