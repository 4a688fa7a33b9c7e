package ru.pelraro.deviceinfo;

import android.content.Context;

import ru.pelraro.ads.mediation.deviceinfo.DeviceId;

/**
 * One per process: the device id and the device info snapshot that the host providers append to
 * every request of the sign-in SDK.
 */
public class DeviceInfoProvider {
    private static DeviceInfoProvider sInstance;

    private final Context mContext;
    private DeviceInfo mDeviceInfo;

    private DeviceInfoProvider(Context context) {
        mContext = context.getApplicationContext();
    }

    public static synchronized DeviceInfoProvider getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new DeviceInfoProvider(context);
        }
        return sInstance;
    }

    public String getDeviceId() {
        return new DeviceId().getDeviceId(mContext);
    }

    public synchronized DeviceInfo getDeviceInfo() {
        if (mDeviceInfo == null) {
            mDeviceInfo = new DeviceInfo(mContext);
        }
        return mDeviceInfo;
    }
}
