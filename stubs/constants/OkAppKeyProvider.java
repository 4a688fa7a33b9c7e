// Stand-in for the sign-in SDK's app key provider of the OK (Odnoklassniki) sign-in (recovered name
// constants.OkAppKeyProvider): that sign-in can't be had here; the key itself is read from the string resource.
package constants;

public class OkAppKeyProvider {
}
