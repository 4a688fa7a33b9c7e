/*
 * Builds the FeedViewModel when its Lazy is first read. It takes the ViewModelStore from whatever
 * ownerProvider returns, plus the fragment's default creation extras and bs.c_2.k's result for the
 * fragment. It hands these, the view model class and the parameters function to cu.o_2.d and
 * returns that result.
 */
package feed;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

public final class FeedViewModelProvider extends Lambda implements Function0 {

    public final Fragment fragment;
    public final Function0 ownerProvider;
    /**
     * Not invoked here; FeedFragment supplies its argument reader.
     */
    public final Function0 parameters;

    @Override
    public final Object invoke() {
        Fragment frag = fragment;
        Function0 ownerProvider = this.ownerProvider;
        // ownerProvider's result must be a ViewModelStoreOwner or this cast throws. FeedFragment
        // passes a FragmentProvider, so the store is the fragment's own.
        ViewModelStore viewModelStore = ((ViewModelStoreOwner) ownerProvider.invoke()).getViewModelStore();
        CreationExtras viewModelCreationExtras = frag.getDefaultViewModelCreationExtras();
        Intrinsics.checkNotNullExpressionValue(viewModelCreationExtras, "this.defaultViewModelCreationExtras");
        vu.a_2 koinScope = bs.c_2.k(frag);
        KClass ktclass = Reflection.getOrCreateKotlinClass(FeedViewModel.class);
        Intrinsics.checkNotNullExpressionValue(viewModelStore, "viewModelStore");
        return cu.o_2.d(
                ktclass,
                viewModelStore, null,
                viewModelCreationExtras, null,
                koinScope,
                parameters, 4
        );
    }


    public FeedViewModelProvider(Fragment fragment, tu.a_2 qualifier, Function0 ownerProvider, Function0 extrasProducer, Function0 parameters) {
        super(0);
        this.fragment = fragment;
        this.ownerProvider = ownerProvider;
        this.parameters = parameters;
    }

}
