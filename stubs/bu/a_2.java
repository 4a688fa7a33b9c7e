// Stand-in for okhttp3.logging.HttpLoggingInterceptor (obfuscated name bu.a_2): only its log level
// enum (a_3 = Level), which WidgetComponent names when it builds the widget's HTTP client.
package bu;

public final class a_2 {

    private a_2() {
    }

    public enum a_3 {
        NONE, BASIC, HEADERS, BODY
    }
}
