// Stand-in for Crashlytics' feature settings data (obfuscated name bb.b_2): a = collect reports.
package bb;

public final class b_2 {

    public final boolean a;

    public b_2(boolean collectReports) {
        this.a = collectReports;
    }
}
