/*
 * Wraps a no-argument callback as the permission-denied handler that PermissionDialogs receives,
 * running the callback whichever permissions were refused.
 */
package com.vk.auth.verification.libverify;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

import java.util.List;

import rs.a_2;
import rs.l_2;

import ss.m_2;

final class PermissionDeniedHandler extends m_2 implements l_2 {
    public final a_2<Unit> callback;

    public PermissionDeniedHandler(a_2<Unit> callback) {
        super(1);
        this.callback = callback;
    }

    public final void onPermissionsDenied(List<String> it) {
        Intrinsics.checkNotNullParameter(it, "it");
        this.callback.invoke();
    }

    @Override
    public Object b(Object obj) {
        onPermissionsDenied((List) obj);
        return Unit.INSTANCE;
    }
}
