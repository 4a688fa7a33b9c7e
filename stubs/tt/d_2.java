// Stand-in for okhttp3.internal.connection.RealCall (obfuscated name tt.d_2): f() = execute, y(callback) = enqueue.
package tt;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Response;

public final class d_2 {

    public final Call real;

    public d_2(Call real) {
        this.real = real;
    }

    public Response f() throws IOException {
        return real.execute();
    }

    public void y(okhttp3.Callback callback) {
        real.enqueue(callback);
    }
}
