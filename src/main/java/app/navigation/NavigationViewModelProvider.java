/*
 * Resolves the NavigationMenuViewModel when invoked, for use as a lazy initializer. The store
 * comes from the owner producer, so the owner it returns sets the lifetime; with FragmentProvider
 * the view model lives as long as the fragment. Creation extras are the fragment's defaults and
 * dependencies come from the scope that ScopeUtils.getKoin gives for the fragment; all go to
 * ViewModelResolver together with the view model class.
 */
package app.navigation;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import app.font.Intrinsics;
import app.collect.ScopeUtils;

import androidx.lifecycle.viewmodel.CreationExtras;

import viewmodel.ViewModelResolver;

import runtime.KClassFactory;
import runtime.Lambda;

import functions.Function0;

import text.NodeInfo;

import scope.Scope;

import kotlin.reflect.KClass;

public final class NavigationViewModelProvider extends Lambda implements Function0 {

    public final Fragment fragment;
    public final Function0 ownerProducer;

    public NavigationViewModelProvider(Fragment fragment, NodeInfo nodeInfo, Function0 function0, Function0 function02, Function0 function03) {
        super(0);
        this.fragment = fragment;
        this.ownerProducer = function0;
    }

    @Override
    public Object invoke() {
        Fragment fragment = this.fragment;
        // The producer must return a ViewModelStoreOwner, or this cast throws ClassCastException.
        ViewModelStore viewModelStore = ((ViewModelStoreOwner) this.ownerProducer.invoke()).getViewModelStore();
        CreationExtras defaultViewModelCreationExtras = fragment.getDefaultViewModelCreationExtras();
        Intrinsics.f(defaultViewModelCreationExtras, "this.defaultViewModelCreationExtras");
        Scope koin = ScopeUtils.getKoin(fragment);

        KClass orCreateKotlinClass = KClassFactory.getOrCreateKotlinClass(NavigationMenuViewModel.class);

        Intrinsics.f(viewModelStore, "viewModelStore");
        return ViewModelResolver.resolveViewModel(orCreateKotlinClass, viewModelStore, null, defaultViewModelCreationExtras, null, koin, null, 4);
    }
}
