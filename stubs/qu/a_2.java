// Stand-in for Koin's org.koin.core.logger.EmptyLogger (obfuscated name qu.a_2): logs nothing.
package qu;

import org.koin.core.logger.Level;

public final class a_2 extends c_2 {

    public a_2() {
        super(b_2.NONE);
    }

    @Override
    public void display(Level level, String message) {
    }
}
