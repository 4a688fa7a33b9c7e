// Stand-in for the superapp SDK's notifications bridge interface (recovered name app.features.SuperappNotificationsBridge); the host registers
// one in SuperappServices.
package app.features;

public interface SuperappNotificationsBridge {
}
