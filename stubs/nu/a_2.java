// Stand-in for Koin's org.koin.core.definition.BeanDefinition (obfuscated name nu.a_2; the real class is
// final, so this builds one). The app's definitions read the scope as vu.a_2 and the parameters as su.a_2,
// so the real definition hands them over in those wrappers.
package nu;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.functions.Function2;
import kotlin.reflect.KClass;

import org.koin.core.definition.BeanDefinition;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.qualifier.StringQualifier;
import org.koin.core.scope.Scope;

public class a_2<T> {

    public final BeanDefinition<T> real;

    public a_2(Qualifier scopeQualifier, KClass<?> primaryType, Qualifier qualifier,
               Function2<?, ?, ? extends T> definition, c_2 kind, List<?> secondaryTypes) {
        List<KClass<?>> secondary = new ArrayList<>();
        for (Object type : secondaryTypes) {
            secondary.add(kotlinClass((KClass<?>) type));
        }
        Function2<Object, Object, Object> app = (Function2<Object, Object, Object>) definition;
        Function2<Scope, ParametersHolder, T> wrapped = (scope, params) ->
                (T) app.invoke(new vu.a_2(scope), params instanceof su.a_2 ? params : new su.a_2(params.getValues()));
        this.real = new BeanDefinition<>(qualifier(scopeQualifier), kotlinClass(primaryType), qualifier(qualifier),
                wrapped, kind.real(), secondary);
    }

    static Qualifier qualifier(Qualifier q) {
        return q instanceof tu.b_2 ? new StringQualifier(q.getValue()) : q;
    }

    static KClass<?> kotlinClass(KClass<?> type) {
        return JvmClassMappingKt.getKotlinClass(JvmClassMappingKt.getJavaClass(type));
    }
}
