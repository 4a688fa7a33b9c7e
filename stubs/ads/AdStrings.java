// Stand-in for the myTarget ad SDK's text helper (recovered name ads.AdStrings).
package ads;

public final class AdStrings {

    private AdStrings() {
    }

    public static boolean isNotEmpty(String text) {
        return text != null && !text.isEmpty();
    }
}
