// Stand-in for the superapp SDK's contacts bridge interface (recovered name app.bridges.SuperappContactsBridge); the host registers
// one in SuperappServices.
package app.bridges;

public interface SuperappContactsBridge {
}
