// Stand-in for kotlin.Result's exceptionOrNull under its obfuscated name (app.result.SimpleSuggestion):
// the failure a runCatching value holds, or null; it reads the failures hs.m_2 does.
package app.result;

public final class SimpleSuggestion {

    private SimpleSuggestion() {
    }

    public static Throwable exceptionOrNull(Object result) {
        return hs.m_2.a(result);
    }
}
