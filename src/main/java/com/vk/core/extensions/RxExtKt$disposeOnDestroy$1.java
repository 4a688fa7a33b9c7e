package com.vk.core.extensions;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import kotlin.jvm.internal.Intrinsics;

public final class RxExtKt$disposeOnDestroy$1 implements LifecycleEventObserver {
    @Override // androidx.lifecycle.LifecycleEventObserver
    public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        Intrinsics.checkNotNullParameter(source, "source");
        Intrinsics.checkNotNullParameter(event, "event");
        // Only ON_DESTROY reaches the throw; every other lifecycle event returns without effect.
        if (event == Lifecycle.Event.ON_DESTROY) {
            // Raises a NullPointerException once the owner is destroyed.
            throw null;
        }
    }
}
