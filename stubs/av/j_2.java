// Stand-in for retrofit2.Converter (obfuscated name av.j_2): a(value) = convert(value); j_2.a_2 = Converter.Factory,
// whose a(...) = requestBodyConverter and b(...) = responseBodyConverter, with the Retrofit instance as av.e0_2.
package av;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;

public interface j_2<F, T> extends Converter<F, T> {

    T a(F value) throws IOException;

    @Override
    default T convert(F value) throws IOException {
        return a(value);
    }

    abstract class a_2 extends Converter.Factory {

        public j_2<?, RequestBody> a(Type type, Annotation[] parameterAnnotations, Annotation[] methodAnnotations,
                e0_2 retrofit) {
            return null;
        }

        public j_2<ResponseBody, ?> b(Type type, Annotation[] annotations, e0_2 retrofit) {
            return null;
        }

        @Override
        @SuppressWarnings({"unchecked", "rawtypes"})
        public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations,
                Annotation[] methodAnnotations, Retrofit retrofit) {
            return (Converter) a(type, parameterAnnotations, methodAnnotations, new e0_2(retrofit));
        }

        @Override
        public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
            j_2<ResponseBody, ?> converter = b(type, annotations, new e0_2(retrofit));
            return converter == null ? null : body -> converter.a(body);
        }
    }
}
