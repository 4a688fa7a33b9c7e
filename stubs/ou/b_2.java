// Stand-in for Koin's org.koin.core.error.NoParameterFoundException (obfuscated name ou.b_2).
package ou;

public final class b_2 extends RuntimeException {

    public b_2(String message) {
        super(message);
    }
}
