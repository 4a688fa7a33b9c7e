// Stand-in for the sign-in SDK's service locator object (recovered name locator.ServiceLocator): the
// code only touches its instance; the SDK's services are not rebuilt.
package locator;

public final class ServiceLocator {

    public static final ServiceLocator INSTANCE = new ServiceLocator();

    private ServiceLocator() {
    }
}
