/*
 * Turns a value of type T into an OkHttp RequestBody by handing it, with a fixed content type and
 * a saver object, to a SerializationConverter.
 */
package net.zalnotia;

import av.j_2;

import kotlin.jvm.internal.Intrinsics;

import it.h_2;

import okhttp3.RequestBody;
import okhttp3.MediaType;

public final class RequestBodyConverter<T> implements j_2<T, RequestBody> {
    public final MediaType contentType;
    public final h_2<? super T> saver;
    public final SerializationConverter serializer;

    public RequestBodyConverter(MediaType contentType2, h_2<? super T> saver2, SerializationConverter serializer2) {
        Intrinsics.checkNotNullParameter(contentType2, "contentType");
        Intrinsics.checkNotNullParameter(serializer2, "serializer");
        this.contentType = contentType2;
        // saver is not checked here. StringSerializationConverter.encode rejects a null saver when
        // a value is converted.
        this.saver = saver2;
        this.serializer = serializer2;
    }

    @Override
    public RequestBody a(T value) {
        return this.serializer.encode(this.contentType, this.saver, value);
    }
}
