/*
 * Turns an OkHttp ResponseBody into a T by passing it with a stored loader to
 * SerializationConverter.decode, letting any IOException from reading the body propagate.
 */
package net.zalnotia;

import av.j_2;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.ResponseBody;

public final class ResponseBodyConverter<T> implements j_2<ResponseBody, T> {
    public final it.a_2<T> loader;
    public final SerializationConverter serializer;

    public ResponseBodyConverter(it.a_2<T> loader2, SerializationConverter serializer2) {
        Intrinsics.checkNotNullParameter(serializer2, "serializer");
        // The loader's null check happens later, inside decode.
        this.loader = loader2;
        this.serializer = serializer2;
    }

    @Override
    public T a(ResponseBody value) throws java.io.IOException {
        Intrinsics.checkNotNullParameter(value, "value");
        return this.serializer.decode(this.loader, value);
    }
}
