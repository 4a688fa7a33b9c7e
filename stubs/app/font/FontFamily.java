// Stand-in for the sign-in SDK's typography family enum (recovered name app.font.FontFamily; the action
// menu names it FontWeight): the weights its text styles use, each with the system font family of that
// weight.
package app.font;

public enum FontFamily {
    REGULAR("sans-serif"),
    MEDIUM("sans-serif-medium");

    public final String systemFamily;

    FontFamily(String systemFamily) {
        this.systemFamily = systemFamily;
    }
}
