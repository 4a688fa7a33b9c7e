package app.task;

import kotlin.jvm.functions.Function0;

/**
 * The device id the auth component resolved, handed to SessionState.copy as the provider of its
 * deviceId (AuthComponent: lazyOf(new DeviceId(id))).
 */
public final class DeviceId implements Function0<String> {
    public final String deviceId;

    public DeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    @Override
    public String invoke() {
        return deviceId;
    }
}
