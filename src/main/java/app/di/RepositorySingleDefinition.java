/*
 * Builds a NewsNavigator from a FragmentHost requested from the receiver by class and the value of
 * ks.f_2.g on that receiver. ContextSingleDefinition uses the same call for its Context argument.
 * The call parameters are not read.
 */
package app.di;

import app.host2.FragmentHost;

import app.migrate.NewsNavigator;
import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.Reflection;
import ss.m_2;

public final class RepositorySingleDefinition extends m_2 implements rs.p_2 {

    public static final RepositorySingleDefinition INSTANCE = new RepositorySingleDefinition();

    @Override
    public Object l(Object obj, Object obj2) {
        vu.a_2 $this$single = (vu.a_2) obj;
        su.a_2 it = (su.a_2) obj2;
        Intrinsics.checkNotNullParameter($this$single, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");
        return new NewsNavigator(((FragmentHost) $this$single.a(Reflection.getOrCreateKotlinClass(FragmentHost.class), null, null)),
                ks.f_2.g($this$single));
    }

    public RepositorySingleDefinition() {
        super(2);
    }
}
