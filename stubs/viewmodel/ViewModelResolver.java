// Stand-in for Koin's org.koin.androidx.viewmodel.GetViewModelKt under a recovered name (viewmodel.ViewModelResolver;
// a twin of cu.o_2): resolveViewModel(class, store, key, extras, qualifier, scope, parameters, mask) =
// resolveViewModel$default.
package viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.functions.Function0;
import kotlin.reflect.KClass;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.qualifier.Qualifier;

public final class ViewModelResolver {

    private ViewModelResolver() {
    }

    public static <T extends ViewModel> T resolveViewModel(KClass<T> clazz, ViewModelStore store, String key,
                                                           CreationExtras extras, Qualifier qualifier, vu.a_2 scope,
                                                           Function0<? extends ParametersHolder> parameters, int mask) {
        return cu.o_2.d(clazz, store, key, extras, qualifier, scope, parameters, mask);
    }
}
