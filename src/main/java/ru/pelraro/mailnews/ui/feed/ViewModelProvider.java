/*
 * Builds or fetches the FeedViewModel for a fragment: the ViewModelStore comes from
 * fragmentProvider, and the default creation extras and the v_2.E value come from the fragment.
 * These go with the Kotlin class and argsProvider to f.q0; FeedFragment calls this through an
 * unsynchronized lazy on the first viewModel() call.
 */
package ru.pelraro.mailnews.ui.feed;

import a.f;

import a9.v_2;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;

import feed.FeedViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

import nw.d_2;

public final class ViewModelProvider extends Lambda<FeedViewModel> implements Function0<FeedViewModel> {
    public final Fragment fragment;
    public final Function0 fragmentProvider;
    public final Function0 argsProvider;

    public ViewModelProvider(Fragment fragment, FragmentProvider fragmentProvider, ArgsProvider argsProvider) {
        super(0);
        this.fragment = fragment;
        this.fragmentProvider = fragmentProvider;
        this.argsProvider = argsProvider;
    }

    @Override
    public final FeedViewModel invoke() {
        // With FragmentProvider the owner is the fragment itself, so the cast holds and the model
        // lands in the fragment's own store.
        ViewModelStore viewModelStore = ((ViewModelStoreOwner) this.fragmentProvider.invoke()).getViewModelStore();
        Fragment fragment = this.fragment;
        CreationExtras defaultViewModelCreationExtras = fragment.getDefaultViewModelCreationExtras();
        Intrinsics.checkNotNullExpressionValue(defaultViewModelCreationExtras, "this.defaultViewModelCreationExtras");
        d_2 scope = v_2.E(fragment);
        KClass kClass = Reflection.getOrCreateKotlinClass(FeedViewModel.class);
        Intrinsics.checkNotNullExpressionValue(viewModelStore, "viewModelStore");
        // argsProvider is passed uninvoked; if it runs for a fragment without arguments, it throws
        // IllegalStateException.
        return (FeedViewModel) f.q0(kClass, viewModelStore, defaultViewModelCreationExtras, scope, this.argsProvider);
    }
}
