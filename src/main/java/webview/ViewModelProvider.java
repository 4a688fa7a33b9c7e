/*
 * Resolves WebViewModel when invoked. It takes the ViewModelStore of the owner returned by
 * ownerProducer, the fragment's default creation extras and the scope that bs.c_2.k gives for the
 * fragment, and passes them with the parameters producer to cu.o_2.d.
 */
package webview;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;
import kotlin.jvm.internal.Intrinsics;

public final class ViewModelProvider extends ss.m_2 implements rs.a_2 {
    public final Fragment $this_viewModel;
    public final rs.a_2 $ownerProducer;
    public final rs.a_2 $parameters;

    public ViewModelProvider(Fragment fragment, tu.a_2 qualifier, rs.a_2 ownerProducer, rs.a_2 extrasProducer, rs.a_2 parameters) {
        super(0);
        this.$this_viewModel = fragment;
        this.$ownerProducer = ownerProducer;
        this.$parameters = parameters;
    }

    @Override
    public Object invoke() {
        Fragment owner = this.$this_viewModel;
        rs.a_2 ownerProducer = this.$ownerProducer;
        rs.a_2 parameters = this.$parameters;
        // ownerProducer runs on each invoke, and its result must be a ViewModelStoreOwner or the
        // cast throws; WebViewFragment supplies FragmentProvider, which returns the fragment
        // itself.
        ViewModelStore viewModelStore = ((ViewModelStoreOwner) ownerProducer.invoke()).getViewModelStore();
        androidx.lifecycle.viewmodel.CreationExtras defaultExtras = owner.getDefaultViewModelCreationExtras();
        Intrinsics.checkNotNullExpressionValue(defaultExtras, "this.defaultViewModelCreationExtras");
        vu.a_2 scope = bs.c_2.k(owner);
        kotlin.reflect.KClass clazz = kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(WebViewModel.class);
        Intrinsics.checkNotNullExpressionValue(viewModelStore, "viewModelStore");
        return cu.o_2.d(clazz, viewModelStore, null, defaultExtras, null, scope, parameters, 4);
    }
}
