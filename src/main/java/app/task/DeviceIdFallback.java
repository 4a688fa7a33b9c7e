package app.task;

import kotlin.jvm.functions.Function0;

/**
 * The device id a config held before the auth component replaced it (may be null), handed to
 * SessionState.copy as the provider of its fallback device id.
 */
public final class DeviceIdFallback implements Function0<String> {
    public final String deviceId;

    public DeviceIdFallback(String deviceId) {
        this.deviceId = deviceId;
    }

    @Override
    public String invoke() {
        return deviceId;
    }
}
