// Stand-in for the superapp SDK's search bridge interface (recovered name app.features.SuperappSearchBridge); the host registers
// one in SuperappServices.
package app.features;

public interface SuperappSearchBridge {
}
