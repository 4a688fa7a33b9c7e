/*
 * Builds a MainViewModel when its Lazy is first read, in the same way as FeedViewModelProvider but
 * with no parameters function. FeedFragment passes an ActivityProvider as ownerProvider, so the
 * store comes from the host activity and the model is shared across that activity. The fragment
 * still supplies the default creation extras and the bs.c_2.k result.
 */
package feed;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;

import app.main.MainViewModel;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

public final class PhotoViewModelProvider extends Lambda implements Function0 {
    public final Fragment fragment;
    public final Function0 ownerProvider;

    @Override
    public final Object invoke() {
        Fragment frag = fragment;
        // With ActivityProvider as owner, this fails with IllegalStateException if the fragment is
        // detached.
        ViewModelStore viewModelStore = ((ViewModelStoreOwner) ownerProvider.invoke()).getViewModelStore();
        CreationExtras viewModelCreationExtras = frag.getDefaultViewModelCreationExtras();
        Intrinsics.checkNotNullExpressionValue(viewModelCreationExtras, "this.defaultViewModelCreationExtras");
        vu.a_2 koinScope = bs.c_2.k(frag);
        KClass ktclass = Reflection.getOrCreateKotlinClass(MainViewModel.class);
        Intrinsics.checkNotNullExpressionValue(viewModelStore, "viewModelStore");
        return cu.o_2.d(
                ktclass,
                viewModelStore,
                null,
                viewModelCreationExtras,
                null,
                koinScope,
                null, 4
        );
    }


    public PhotoViewModelProvider(Fragment fragment, tu.a_2 qualifier, Function0 ownerProvider, Function0 parameters, Function0 extras1) {
        super(0);
        this.fragment = fragment;
        this.ownerProvider = ownerProvider;
    }
}
