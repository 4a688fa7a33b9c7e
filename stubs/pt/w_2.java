// Stand-in for okhttp3.Interceptor (obfuscated name pt.w_2): a(chain) = intercept; w_2.a_2 = Chain with
// b() = request, c(request) = proceed.
package pt;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

public interface w_2 extends Interceptor {

    Response a(a_2 chain) throws IOException;

    @Override
    default Response intercept(Interceptor.Chain chain) throws IOException {
        return a(new a_2(chain));
    }

    final class a_2 {

        public final Interceptor.Chain real;

        public a_2(Interceptor.Chain real) {
            this.real = real;
        }

        public b0_2 b() {
            return b0_2.a(real.request());
        }

        public Response c(b0_2 request) throws IOException {
            return real.proceed(request.a());
        }
    }
}
