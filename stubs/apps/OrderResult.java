// Stand-in for the superapp kit's loaded mini-app order (recovered name apps.OrderResult), which the
// order box shows for the user to pay. No order service runs here, so none is ever made.
package apps;

public final class OrderResult {
}
