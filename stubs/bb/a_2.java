// Stand-in for Crashlytics' app settings data (obfuscated name bb.a_2): status, the three report URLs,
// bundle id, organization id, update flag and the two upload variants.
package bb;

public final class a_2 {

    public final String a;
    public final String b;
    public final String c;
    public final String d;
    public final String e;
    public final String f;
    public final boolean g;
    public final int h;
    public final int i;

    public a_2(String status, String url, String reportsUrl, String ndkReportsUrl, String bundleId,
            String organizationId, boolean updateRequired, int reportUploadVariant, int nativeReportUploadVariant) {
        this.a = status;
        this.b = url;
        this.c = reportsUrl;
        this.d = ndkReportsUrl;
        this.e = bundleId;
        this.f = organizationId;
        this.g = updateRequired;
        this.h = reportUploadVariant;
        this.i = nativeReportUploadVariant;
    }
}
