/*
 * Collects one API call: the method name, the fixed version "5.196", a response parser, and a map
 * of parameters stored as strings. Each put method checks its value before writing and throws
 * IllegalArgumentException naming the parameter and its allowed range when the value is out of
 * bounds. A later put with the same name replaces the earlier entry. The $default helpers take a
 * mask in which bit 4 drops the lower bound and bit 8 drops the upper bound before the check runs.
 */
package api.json;

import com.vk.dto.common.id.UserId;

import kotlin.jvm.internal.Intrinsics;

import api.request.ApiMethod;
import api.request.ResponseParser;

import is.s_2;

import java.util.HashMap;
import java.util.Map;

import messages.MessageBuilder;

import strings.StringBuilderHelper;

/**
 * API method call with its range-checked request parameters.
 */
public final class RequestParams<T> implements ApiMethod<T> {
    public final String method;
    public final String version = "5.196";
    public final ResponseParser<T> parser;
    public final HashMap<String, String> params = new HashMap<>();

    public RequestParams(String method, ResponseParser<T> parser) {
        Intrinsics.checkNotNullParameter(parser, "parser");
        this.method = method;
        this.parser = parser;
    }

    /**
     * Example: mask 12 accepts every id whatever min and max are, while mask 0 with bounds 1..100
     * rejects an id of 0. An accepted id is stored as its decimal text.
     */
    public static void putUserId$default(RequestParams requestParams, String name, UserId userId, long min, long max, int mask) {
        if ((mask & 4) != 0) {
            min = Long.MIN_VALUE;
        }
        if ((mask & 8) != 0) {
            max = Long.MAX_VALUE;
        }
        long value = userId.getValue();
        if (!(min <= value && value <= max)) {
            throw new IllegalArgumentException(MessageBuilder.concat("Param ", name, " not in ", min).append("..").append(max).toString());
        }
        requestParams.params.put(name, String.valueOf(userId.getValue()));
    }

    /**
     * Example: mask 4 with min 5 and max 10 checks the value against Integer.MIN_VALUE..10.
     */
    public static void putInt$default(RequestParams requestParams, String name, int value, int min, int max, int mask) {
        requestParams.putIntInRange(name, value, (mask & 4) != 0 ? Integer.MIN_VALUE : min, (mask & 8) != 0 ? Integer.MAX_VALUE : max);
    }

    public static void putString$default(RequestParams requestParams, String name, String value, int minLength, int maxLength, int mask) {
        requestParams.putStringLength(name, value, (mask & 4) != 0 ? 0 : minLength, (mask & 8) != 0 ? Integer.MAX_VALUE : maxLength);
    }

    @Override // api.request.ApiMethod
    public String getVersion() {
        return this.version;
    }

    /**
     * Returns the live map rather than a copy, so changes made through it alter this object's
     * parameters.
     */
    @Override 
    public Map getParams() {
        return this.params;
    }

    @Override 
    public ResponseParser<T> getParser() {
        return this.parser;
    }

    @Override
    public String getMethodName() {
        return this.method;
    }

    public final void putBoolean(String name, boolean value) {
        // Booleans are stored as "1" or "0", the same texts BooleanAdapter reads back as true and
        // false.
        this.params.put(name, value ? "1" : "0");
    }

    public final void putList(String name, Iterable<?> values) {
        // The values are joined with "," and mask 12 removes both length bounds, so the joined
        // text is never rejected for its length.
        putString$default(this, name, s_2.Q(values, ",", null, null, 0, null, null, 62), 0, 0, 12);
    }

    public final void putInt(String name, int value, int min, int max) {
        putIntInRange(name, value, min, max);
    }

    public final void putIntInRange(String name, int value, int min, int max) {
        Intrinsics.checkNotNullParameter(name, "name");
        if (!(min <= value && value <= max)) {
            throw new IllegalArgumentException(StringBuilderHelper.concat("Param ", name, " not in ", min, "..").append(max).toString());
        }
        this.params.put(name, String.valueOf(value));
    }

    public final void putStringLength(String name, String value, int minLength, int maxLength) {
        Intrinsics.checkNotNullParameter(name, "name");
        // A null value is skipped without error and leaves any earlier entry for that name in
        // place.
        if (value != null) {
            int length = value.length();
            if (!(minLength <= length && length <= maxLength)) {
                throw new IllegalArgumentException(StringBuilderHelper.concat("Param ", name, " not in ", minLength, "..").append(maxLength).toString());
            }
            this.params.put(name, value);
        }
    }
}
