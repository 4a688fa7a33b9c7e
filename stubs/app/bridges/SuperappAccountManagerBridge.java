// Stand-in for the superapp SDK's account-manager bridge interface (recovered name app.bridges.SuperappAccountManagerBridge); the host registers
// one in SuperappServices.
package app.bridges;

public interface SuperappAccountManagerBridge {
}
