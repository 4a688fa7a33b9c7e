// Stand-in for the SDK browser selector's browser description (obfuscated name ef.a_2): a_5 = the
// browser's package, d = whether it serves Custom Tabs.
package ef;

public final class a_2 {
    public final String a_5;
    public final Boolean d;

    public a_2(String packageName, Boolean useCustomTabs) {
        this.a_5 = packageName;
        this.d = useCustomTabs;
    }
}
