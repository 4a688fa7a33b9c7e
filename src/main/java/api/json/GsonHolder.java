/*
 * Holds lazily built JSON mappers and a Boolean adapter for the 1/0 wire format. gsonLazy runs
 * DefaultGsonFactory.INSTANCE the first time its value is read. After that, getGson wraps that one
 * shared Gson in a new k_2 on every call. strictGsonLazy is built the same way from
 * StrictGsonFactory.INSTANCE.
 */
package api.json;

import kotlin.jvm.internal.Intrinsics;

import api.request.DefaultGsonFactory;
import api.request.StrictGsonFactory;

import com.google.gson.Gson;

import kotlin.Lazy;
import kotlin.LazyKt;

import java.lang.reflect.Type;

import xb.k_2;
import xb.p_2;
import xb.q_2;
import xb.v_2;
import xb.w_2;
import xb.x_2;

public final class GsonHolder {

    public static final Lazy gsonLazy = LazyKt.lazy(DefaultGsonFactory.INSTANCE);

    public static final Lazy strictGsonLazy = LazyKt.lazy(StrictGsonFactory.INSTANCE);

    public static final GsonHolder INSTANCE = new GsonHolder();

    public static final GsonHolder EMPTY;

    static {
        EMPTY = null;
    }

    /**
     * Reads "1" or "true" as true and writes booleans as 1 or 0.
     */
    public static final class BooleanAdapter implements p_2, x_2 {
        /**
         * Returns null when the element is not a v_2. Otherwise only the exact texts "1" and
         * "true" give TRUE, so "0", "yes" and "TRUE" all give FALSE.
         */
        @Override
        public Object a(q_2 jsonElement, Type type, xb.o_2 jsonDeserializationContext) {

            String text;
            Boolean bool = null;
            if (jsonElement instanceof v_2) {
                text = ((v_2) jsonElement).j();
                if (Intrinsics.areEqual(text, "1") || Intrinsics.areEqual(text, "true")) {
                    bool = Boolean.TRUE;
                } else {
                    bool = Boolean.FALSE;
                }
            }
            return bool;
        }

        /**
         * Any value that is not Boolean.TRUE, including null, is written as 0; TRUE becomes 1.
         */
        @Override
        public q_2 b(Object obj, Type type, w_2 jsonSerializationContext) {
            int flag;
            Boolean bool = (Boolean) obj;
            if (Intrinsics.areEqual(bool, Boolean.TRUE)) {
                flag = 1;
            } else {
                flag = 0;
            }
            return new v_2(Integer.valueOf(flag));
        }
    }

    /**
     * The first call triggers the factory, and the non-null check throws if the factory produced
     * null.
     */
    public static final k_2 getGson() {
        Object value = ((Lazy) gsonLazy).getValue();
        Intrinsics.checkNotNullExpressionValue(value, "<get-gson>(...)");
        return new k_2((Gson) value);
    }
}
