// Stand-in for Crashlytics' InstallIdProvider (recovered name install.InstallIdProvider): the installation id.
package install;

public interface InstallIdProvider {

    String getInstallationId();
}
