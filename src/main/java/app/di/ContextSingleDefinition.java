/*
 * Creates a MailNewsPrefs from a SettingsRepository requested from the receiver by class and a
 * Context obtained from ks.f_2.g on the same receiver. The parameter holder is null-checked and
 * not read.
 */
package app.di;

import android.content.Context;

import app.repository.SettingsRepository;
import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.Reflection;
import ss.m_2;

import news.util.MailNewsPrefs;

public final class ContextSingleDefinition extends m_2 implements rs.p_2 {

    public static final ContextSingleDefinition INSTANCE = new ContextSingleDefinition();

    @Override
    public Object l(Object obj, Object obj2) {
        vu.a_2 $this$single = (vu.a_2) obj;
        su.a_2 it = (su.a_2) obj2;
        Intrinsics.checkNotNullParameter($this$single, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");
        // Because this lookup runs first, an exception here ends the method before ks.f_2.g is
        // called.
        SettingsRepository settingsRepository = ((SettingsRepository) $this$single.a(Reflection.getOrCreateKotlinClass(SettingsRepository.class), null, null));
        // MailNewsPrefs takes the context first and the repository second, the reverse of lookup
        // order.
        Context context = ks.f_2.g($this$single);
        return new MailNewsPrefs(context, settingsRepository);
    }

    public ContextSingleDefinition() {
        super(2);
    }
}
