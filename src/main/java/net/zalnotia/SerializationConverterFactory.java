/*
 * Supplies request and response converters for a given Java type, all sharing one media type and
 * one SerializationConverter. Each call builds a new converter whose saver or loader comes from
 * the serializer's format combined with the requested type.
 */
package net.zalnotia;

import av.e0_2;
import av.j_2;

import is.f_2;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.Objects;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import okhttp3.MediaType;

public final class SerializationConverterFactory extends j_2.a_2 {
    public final MediaType mediaType;
    public final SerializationConverter serializer;

    @Override
    public j_2<?, RequestBody> a(Type type, Annotation[] parameterAnnotations, Annotation[] methodAnnotations, e0_2 retrofit) {
        SerializationConverter serializationConverter = this.serializer;
        // The constructor does not check serializer, so a null one fails here with
        // NullPointerException when a converter is first requested.
        Objects.requireNonNull(serializationConverter);
        return new RequestBodyConverter(this.mediaType, f_2.C(serializationConverter.format().a(), type), this.serializer);
    }

    @Override
    public j_2<ResponseBody, ?> b(Type type, Annotation[] annotations, e0_2 retrofit) {
        SerializationConverter serializationConverter = this.serializer;
        Objects.requireNonNull(serializationConverter);
        // No media type is passed on the response side.
        return new ResponseBodyConverter(f_2.C(serializationConverter.format().a(), type), this.serializer);
    }

    public SerializationConverterFactory(MediaType mediaType2, SerializationConverter serializer2) {
        this.mediaType = mediaType2;
        this.serializer = serializer2;
    }
}
