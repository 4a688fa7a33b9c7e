/*
 * Defines the two directions of body conversion, decoding a ResponseBody into a value and encoding
 * a value into a RequestBody, plus access to the format object both use.
 * StringSerializationConverter implements them through a text form. decode reads the whole body as
 * one string and passes it to the format. encode asks the format for a string and turns it into
 * bytes under a chosen charset.
 */
package net.zalnotia;

import kotlin.jvm.internal.Intrinsics;

import it.f_2;
import it.h_2;
import it.i_2;

import java.nio.charset.Charset;
import java.util.regex.Pattern;

import pt.c0_2;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import okhttp3.MediaType;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class SerializationConverter {

    public static final class StringSerializationConverter extends SerializationConverter {
        public final i_2 format;

        public StringSerializationConverter(i_2 format2) {
            super(null);
            this.format = format2;
        }

        @Override
        public f_2 format() {
            return this.format;
        }

        @Override
        public <T> T decode(it.a_2<T> loader, ResponseBody body) throws java.io.IOException {
            Intrinsics.checkNotNullParameter(loader, "loader");
            // ResponseBody.string() reads the entire body into memory and closes it, so the body
            // cannot be read again afterwards.
            String content = body.string();
            Intrinsics.checkNotNullExpressionValue(content, "body.string()");
            return this.format.c(loader, content);
        }

        @Override
        public <T> RequestBody encode(MediaType contentType, h_2<? super T> saver, T value) {
            Intrinsics.checkNotNullParameter(contentType, "contentType");
            Intrinsics.checkNotNullParameter(saver, "saver");
            String content = this.format.b(saver, value);
            Intrinsics.checkParameterIsNotNull(content, "content");
            Charset charset = kotlin.text.Charsets.UTF_8;
            Pattern pattern = pt.x_2.e;
            // Without a declared charset the body is encoded as UTF-8 and the content type says so
            Charset declared = contentType.charset(null);
            if (declared == null) {
                MediaType.Companion companion = MediaType.Companion;
                // For example, application/json becomes application/json; charset=utf-8. A type
                // that already names a charset keeps it, and that charset is used for the bytes.
                contentType = MediaType.parse(contentType + "; charset=utf-8");
            } else {
                charset = declared;
            }
            byte[] bytes = content.getBytes(charset);
            Intrinsics.checkExpressionValueIsNotNull(bytes, "(this as java.lang.String).getBytes(charset)");
            qt.c_2.c(bytes.length, 0, bytes.length);
            return new c0_2(bytes, contentType, bytes.length, 0);
        }
    }

    public abstract <T> T decode(it.a_2<T> loader, ResponseBody body) throws java.io.IOException;

    public abstract <T> RequestBody encode(MediaType contentType, h_2<? super T> saver, T value);

    public abstract f_2 format();

    /**
     * The marker argument is ignored, and subclasses pass null.
     */
    public SerializationConverter(DefaultConstructorMarker marker) {
    }
}
