// Stand-in for koin-android's androidContext module declaration (obfuscated name gu.c_2): declares
// an Application, bound as Application and Context, as a single of the root scope.
package gu;

import android.app.Application;
import android.content.Context;

import java.util.Arrays;
import java.util.Collections;

import kotlin.jvm.internal.Reflection;

public final class c_2 extends ss.m_2 implements rs.l_2<ru.a_2, kotlin.Unit> {

    public final Context context;

    public c_2(Context context) {
        super(1);
        this.context = context;
    }

    @Override
    public kotlin.Unit b(ru.a_2 module) {
        kotlin.jvm.functions.Function2<Object, Object, Object> definition = (scope, params) -> context;
        nu.a_2<Object> bean = new nu.a_2<>(uu.a_2.f, Reflection.getOrCreateKotlinClass(Application.class), null, definition,
                nu.c_2.Singleton, Arrays.asList(Reflection.getOrCreateKotlinClass(Context.class)));
        pu.c_2<Object> factory = gu.a_2.a(bean, module);
        module.module.indexSecondaryTypes(factory.real);
        if (module.a) {
            module.c(factory);
        }
        return kotlin.Unit.INSTANCE;
    }
}
