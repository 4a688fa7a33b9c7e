/*
 * Writes a VerificationScreenData into a Bundle under "screenData", the key that
 * LibverifyFragment.readScreenData reads back. LibverifyFragment.Factory passes it to createArgs
 * when building the fragment arguments.
 */
package com.vk.auth.verification.libverify;

import android.os.Bundle;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

import rs.l_2;

import app.verification.VerificationScreenData;

import ss.m_2;

final class ScreenDataWriter extends m_2 implements l_2 {
    public final VerificationScreenData data;

    public ScreenDataWriter(VerificationScreenData verificationScreenData) {
        super(1);
        this.data = verificationScreenData;
    }

    public final void writeScreenData(Bundle $this$createBundle) {
        Intrinsics.checkNotNullParameter($this$createBundle, "$this$createBundle");
        $this$createBundle.putParcelable("screenData", this.data);
    }

    @Override
    public Object b(Object obj) {
        writeScreenData((Bundle) obj);
        return Unit.INSTANCE;
    }
}
