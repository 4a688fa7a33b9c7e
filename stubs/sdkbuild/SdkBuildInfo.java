// Stand-in for the superapp kit's build info (recovered name sdkbuild.SdkBuildInfo): the kit this app
// links is a release build, so the startup's libverify check for deploy/debug builds is skipped.
package sdkbuild;

public final class SdkBuildInfo {
    public static final String BUILD_TYPE = "release";

    private SdkBuildInfo() {
    }

    public static boolean isDebugBuild() {
        return false;
    }
}
