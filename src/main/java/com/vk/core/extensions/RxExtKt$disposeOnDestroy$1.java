/*
 * Lifecycle observer holding one Disposable and disposing it when the observed owner reports
 * ON_DESTROY, which ties an Rx subscription's lifetime to that lifecycle.
 */
package com.vk.core.extensions;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import io.reactivex.disposables.Disposable;

import kotlin.jvm.internal.Intrinsics;

public final class RxExtKt$disposeOnDestroy$1 implements LifecycleEventObserver {
    /**
     * Given at construction and not null-checked here, so a null value would fail only when
     * ON_DESTROY arrives.
     */
    public final Disposable disposable;

    public RxExtKt$disposeOnDestroy$1(Disposable disposable) {
        this.disposable = disposable;
    }

    @Override // androidx.lifecycle.LifecycleEventObserver
    public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        Intrinsics.checkNotNullParameter(source, "source");
        Intrinsics.checkNotNullParameter(event, "event");
        // Only ON_DESTROY disposes; every other lifecycle event returns without effect.
        if (event == Lifecycle.Event.ON_DESTROY) {
            this.disposable.dispose();
        }
    }
}
