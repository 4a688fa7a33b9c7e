// Stand-in for the sign-in SDK's access scope row (obfuscated name oh.j_2): title, description and the
// icon resource (null when the scope has none).
package oh;

public final class j_2 {
    public final String title;
    public final String description;
    public final Integer icon;

    public j_2(String title, String description, Integer icon) {
        this.title = title;
        this.description = description;
        this.icon = icon;
    }
}
