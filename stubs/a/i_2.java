// Stand-in for androidx.webkit.WebViewFeature (obfuscated name a.i_2): hands on to the served class.
package a;

public final class i_2 {
    public static boolean a(String feature) {
        return androidx.webkit.WebViewFeature.isFeatureSupported(feature);
    }
}
