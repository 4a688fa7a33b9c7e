// Stand-in for okhttp3.internal.connection.RealCall (obfuscated name tt.d_2): f() = execute, y(callback) = enqueue.
package tt;

import java.io.IOException;

import okhttp3.Call;
import pt.e0_2;

public final class d_2 {

    public final Call real;

    public d_2(Call real) {
        this.real = real;
    }

    public e0_2 f() throws IOException {
        return new e0_2(real.execute());
    }

    public void y(okhttp3.Callback callback) {
        real.enqueue(callback);
    }
}
