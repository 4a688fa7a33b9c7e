// Stand-in for retrofit2.Retrofit (obfuscated name av.e0_2; the real class is final, so this holds it): the instance a
// converter factory is asked from.
package av;

import retrofit2.Retrofit;

public final class e0_2 {

    public final Retrofit real;

    public e0_2(Retrofit real) {
        this.real = real;
    }
}
