/*
 * The initializer that FavoriteFragment wraps in LazyKt.lazy. When invoked, it gathers the view
 * model store of the owner returned by ownerProducer, the fragment's default creation extras and
 * the scope from bs.c_2.k. It passes these with the FavoriteViewModel class to cu.o_2.d and
 * returns the result. The qualifier and the extras and parameters producers given to the
 * constructor are not kept.
 */
package app.suggest.ui;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

/**
 * Resolves FavoriteViewModel from the store of the owner that ownerProducer supplies.
 */
public final class ViewModelFactory extends Lambda implements Function0 {
    public final Fragment fragment;
    public final Function0 ownerProducer;

    public ViewModelFactory(Fragment fragment, tu.a_2 qualifier, Function0 ownerProducer, Function0 extrasProducer, Function0 parametersProducer) {
        super(0);
        this.fragment = fragment;
        this.ownerProducer = ownerProducer;
    }

    @Override
    public final Object invoke() {
        Fragment fragment = this.fragment;
        // ownerProducer must return a ViewModelStoreOwner, or this cast fails on the first
        // getViewModel call.
        ViewModelStore viewModelStore = ((ViewModelStoreOwner) this.ownerProducer.invoke()).getViewModelStore();
        CreationExtras defaultViewModelCreationExtras = fragment.getDefaultViewModelCreationExtras();
        vu.a_2 scopeK = bs.c_2.k(fragment);
        KClass modelClass = Reflection.getOrCreateKotlinClass(FavoriteViewModel.class);
        return cu.o_2.d(modelClass, viewModelStore, null, defaultViewModelCreationExtras, null, scopeK, null, 4);
    }
}
