// Stand-in for the superapp SDK's storage bridge interface (recovered name integration.SuperappBridge);
// superapp.bridge.ServiceFactory implements it.
package integration;

public interface SuperappBridge {
}
