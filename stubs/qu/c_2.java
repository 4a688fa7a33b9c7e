// Stand-in for Koin's org.koin.core.logger.Logger (obfuscated name qu.c_2): b(level) = isAt,
// a(level, message) = log.
package qu;

import org.koin.core.logger.Logger;

public abstract class c_2 extends Logger {

    public c_2(b_2 level) {
        super(level.real());
    }

    public final boolean b(b_2 level) {
        return isAt(level.real());
    }

    public final void a(b_2 level, String message) {
        log(level.real(), message);
    }
}
