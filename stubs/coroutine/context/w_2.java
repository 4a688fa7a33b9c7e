// Stand-in for kotlinx.coroutines.internal.Symbol (obfuscated name coroutine.context.w_2): a named marker
// object, shown as <name>.
package coroutine.context;

public final class w_2 {

    public final String symbol;

    public w_2(String symbol) {
        this.symbol = symbol;
    }

    @Override
    public String toString() {
        return "<" + symbol + '>';
    }
}
