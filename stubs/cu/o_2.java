// Stand-in for Koin's org.koin.androidx.viewmodel.GetViewModelKt (obfuscated name cu.o_2):
// d(class, store, key, extras, qualifier, scope, parameters, mask) = resolveViewModel$default.
package cu;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.functions.Function0;
import kotlin.reflect.KClass;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.qualifier.Qualifier;

public final class o_2 {

    private o_2() {
    }

    /**
     * Unlike the real $default bridge, mask is ignored, so the arguments are passed as given
     * rather than replaced by defaults.
     */
    public static <T extends ViewModel> T d(KClass<T> clazz, ViewModelStore store, String key, CreationExtras extras,
                                            Qualifier qualifier, vu.a_2 scope,
                                            Function0<? extends ParametersHolder> parameters, int mask) {
        KClass<T> real = JvmClassMappingKt.getKotlinClass(JvmClassMappingKt.getJavaClass(clazz));
        return org.koin.androidx.viewmodel.GetViewModelKt.resolveViewModel(real, store, key, extras, qualifier,
                scope.a, (Function0<ParametersHolder>) parameters);
    }
}
