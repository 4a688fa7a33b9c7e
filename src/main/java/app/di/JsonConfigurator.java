/*
 * Sets field c of the mt.c_2 receiver to true and returns Unit. The null-check names the receiver
 * $this$Json.
 */
package app.di;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

import ss.m_2;

public final class JsonConfigurator extends m_2 implements rs.l_2 {

    public static final JsonConfigurator INSTANCE = new JsonConfigurator();

    @Override
    public Object b(Object obj) {
        mt.c_2 receiver$0 = (mt.c_2) obj;
        Intrinsics.checkNotNullParameter(receiver$0, "$this$Json");
        receiver$0.c = true;
        return Unit.INSTANCE;
    }

    public JsonConfigurator() {
        super(1);
    }
}
