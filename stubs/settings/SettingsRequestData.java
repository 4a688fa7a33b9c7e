// Stand-in for Crashlytics' SettingsRequest (recovered name settings.SettingsRequestData): what a settings
// request tells about the app and device.
package settings;

public class SettingsRequestData {

    public final String googleAppId;
    public final String deviceModel;
    public final String osBuildVersion;
    public final String osDisplayVersion;
    /**
     * Typed Object in this stub, so any value is taken, while Crashlytics' SettingsRequest types
     * it as its InstallIdProvider.
     */
    public final Object installIdProvider;
    public final String instanceId;
    public final String displayVersion;
    public final String buildVersion;
    public final int source;

    public SettingsRequestData(String googleAppId, String deviceModel, String osBuildVersion, String osDisplayVersion,
                               Object installIdProvider, String instanceId, String displayVersion, String buildVersion,
                               int source) {
        this.googleAppId = googleAppId;
        this.deviceModel = deviceModel;
        this.osBuildVersion = osBuildVersion;
        this.osDisplayVersion = osDisplayVersion;
        this.installIdProvider = installIdProvider;
        this.instanceId = instanceId;
        this.displayVersion = displayVersion;
        this.buildVersion = buildVersion;
        this.source = source;
    }
}
