// Stand-in for the sign-in SDK's app description sent with the API calls (appinfo.AppInfo): the SDK's and app's
// name, version name and code, and the screen size.
package appinfo;

public final class AppInfo {
    public final String name;
    public final String versionName;
    public final String versionCode;
    public final Object screenSize;

    public AppInfo(String name, String versionName, String versionCode, Object screenSize) {
        this.name = name;
        this.versionName = versionName;
        this.versionCode = versionCode;
        this.screenSize = screenSize;
    }
}
