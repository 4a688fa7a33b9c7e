// Stand-in for org.koin.core.scope.Scope (obfuscated name vu.a_2; the real class is final, so this
// delegates): a(KClass, qualifier, parameters) = get (also spelled resolve, and a(qualifier, KClass, parameters)),
// b = getOrNull. The second constructor is a scope record as the tree's copy of Koin's scope registry (app.tree.NodeRegistry)
// makes its root: its qualifier (a_5) and id (b), with no Koin scope behind it.
package vu;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.functions.Function0;
import kotlin.reflect.KClass;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.scope.Scope;

public class a_2 {

    public final Scope a;
    public text.NodeInfo a_5;
    public String b;

    public a_2(Scope scope) {
        this.a = scope;
    }

    public a_2(text.NodeInfo qualifier, String id, boolean isRoot, Object koin) {
        this.a = null;
        this.a_5 = qualifier;
        this.b = id;
    }

    public final <T> T a(KClass<?> clazz, Qualifier qualifier, Function0<? extends ParametersHolder> parameters) {
        KClass<?> real = JvmClassMappingKt.getKotlinClass(JvmClassMappingKt.getJavaClass(clazz));
        return (T) a.get(real, qualifier, (Function0<ParametersHolder>) parameters);
    }

    public final <T> T a(Qualifier qualifier, KClass<?> clazz, Function0<? extends ParametersHolder> parameters) {
        return a(clazz, qualifier, parameters);
    }

    public final <T> T b(KClass<?> clazz, Qualifier qualifier, Function0<? extends ParametersHolder> parameters) {
        KClass<?> real = JvmClassMappingKt.getKotlinClass(JvmClassMappingKt.getJavaClass(clazz));
        return (T) a.getOrNull(real, qualifier, (Function0<ParametersHolder>) parameters);
    }

    public final <T> T resolve(KClass<?> clazz, Qualifier qualifier, Function0<? extends ParametersHolder> parameters) {
        return a(clazz, qualifier, parameters);
    }
}
