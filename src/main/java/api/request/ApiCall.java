/*
 * Collects named string parameters for one API method call, together with a method name, a fixed
 * version string and the parser for its response. The two static $default helpers pick default
 * bounds by bit mask, validate the value and put it into the shared params map, which getParams
 * returns directly. Iterables and lists are first passed with "," to a helper, and its string
 * result is stored as one parameter.
 */
package api.request;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

import strings.StringBuilderHelper;

public final class ApiCall<T> implements ApiMethod<T> {

    public final HashMap<String, String> params;

    public final String methodName;

    public final String version;

    public final ResponseParser<T> parser;

    @Override
    public ResponseParser<T> getParser() {
        return this.parser;
    }

    @Override
    public String getMethodName() {
        return this.methodName;
    }

    @Override
    public String getVersion() {
        return this.version;
    }

    public final void addIterableParam(String name, Iterable<?> iterable) {
        String string = is.s_2.Q(iterable, ",", null, null, 0, null, null, 62);
        // Mask 12 applies both default bounds, so a string of any length is accepted. A null
        // result stores nothing.
        addStringParam$default(this, name, string, 0, 0, 12);
    }

    /**
     * Bit 4 resets minLength to 0 and bit 8 sets maxLength to Integer.MAX_VALUE. A null value
     * returns without touching params, and a repeated name overwrites the earlier value. Example:
     * with minLength 1 and maxLength 3, the value "abcd" has length 4, so this throws "Param name
     * not in 1..3".
     */
    public static void addStringParam$default(ApiCall call, String name, String value, int minLength, int maxLength, int mask) {
        if ((mask & 4) != 0) {
            minLength = 0;
        }
        if ((mask & 8) != 0) {
            maxLength = Integer.MAX_VALUE;
        }
        if (value != null) {
            int length = value.length();
            boolean inRange = false;
            if (minLength <= length && length <= maxLength) {
                inRange = true;
            }
            if (!inRange) {
                throw new IllegalArgumentException(StringBuilderHelper.concat("Param ", name, " not in ", minLength, "..").append(maxLength).toString());
            }
            call.params.put(name, value);
            return;
        }
    }

    /**
     * Bits 4 and 8 widen min and max to the full long range. Each element goes through
     * UserIdRangeCheck, which casts it to UserId and throws IllegalArgumentException when it falls
     * outside min..max. The resulting string is stored with no length limit.
     */
    public static void addListParam$default(ApiCall call, String name, List values, long min, long max, int mask) {
        if ((mask & 4) != 0) {
            min = -9223372036854775808L;
        }
        if ((mask & 8) != 0) {
            max = 9223372036854775807L;
        }
        Function1 function1 = new UserIdRangeCheck(min, max, name);
        addStringParam$default(call, name, is.s_2.Q(values, ",", null, null, 0, null, function1, 30), 0, 0, 12);
    }

    /**
     * This is the live map, so callers see later additions and can change it.
     */
    public Map getParams() {
        return this.params;
    }

    public ApiCall(String methodName, ResponseParser<T> parser) {
        this.methodName = methodName;
        this.parser = parser;
        // Every call gets this same version, because the constructor takes none.
        this.version = "5.196";
        this.params = new HashMap();
    }
}
