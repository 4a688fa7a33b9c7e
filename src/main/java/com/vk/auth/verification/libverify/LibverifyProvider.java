/*
 * Creates Libverify-backed AuthFlow instances: each createFlow call builds a new
 * LibverifyController for the given service and wraps it in a LibverifyVerification. The
 * preferences name and the VK Connect flag are fixed at construction and shared by every flow.
 * clearPreferences clears the controller preferences stored under that same name.
 */
package com.vk.auth.verification.libverify;

import android.content.Context;

import app.auth.AuthFlow;
import app.auth.AuthFlowFactory;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.DefaultConstructorMarker;

public class LibverifyProvider implements AuthFlowFactory {
    private final String preferencesName;
    private final boolean vkConnectEnabled;

    public LibverifyProvider() {
        // Mask 3 sets both default bits, so this equals LibverifyProvider("vk_libverify", true);
        // the null name is replaced before the null check runs.
        this(null, false, 3, null);
    }

    public LibverifyProvider(String preferencesName, boolean vkConnectEnabled) {
        Intrinsics.checkNotNullParameter(preferencesName, "preferencesName");
        this.preferencesName = preferencesName;
        this.vkConnectEnabled = vkConnectEnabled;
    }

    public void clearPreferences(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        LibverifyController.Companion.clearPreferences(context, this.preferencesName);
    }

    @Override
    public AuthFlow createFlow(Context context, String service) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(service, "service");
        // Mask 0 applies no defaults, so the flow uses the configured VK Connect setting.
        return new LibverifyVerification(new LibverifyController(context, service, this.preferencesName), this.vkConnectEnabled, 0, null);
    }

    public LibverifyProvider(String preferencesName, boolean vkConnectEnabled, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        // Bit 1 replaces the name with "vk_libverify", and bit 2 forces VK Connect on. For
        // example, mask 2 keeps the given name but enables VK Connect.
        this((mask & 1) != 0 ? "vk_libverify" : preferencesName, (mask & 2) != 0 ? true : vkConnectEnabled);
    }
}
