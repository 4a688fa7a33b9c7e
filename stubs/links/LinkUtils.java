// Stand-in for the superapp SDK's link helper (recovered name links.LinkUtils): a link is valid when it is an
// http(s) address.
package links;

public final class LinkUtils {
    private LinkUtils() {
    }

    public static boolean isValid(String link) {
        return link != null && (link.startsWith("http://") || link.startsWith("https://"));
    }
}
