/*
 * Wraps a fetcher f and lets its priority-taking load through only when AppStateManager reports
 * data enabled or the priority is IMMEDIATE; otherwise DisableBySettingsException is thrown. The
 * other interface methods pass straight to the wrapped fetcher, so only the load is gated.
 */
package ru.pelraro.contentapps.engine.utils;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.a.c;
import com.bumptech.glide.load.a.f;

import java.io.IOException;
import java.io.InputStream;

import ru.pelraro.contentapps.engine.managers.AppStateManager;

public class FlagWrappingFetcher implements c {
    private f fetcher;

    /**
     * As a non-static inner class, each instance is bound to an enclosing FlagWrappingFetcher.
     */
    public class DisableBySettingsException extends Exception {
        public DisableBySettingsException(String message) {
            super(message);
        }
    }

    @Override // com.bumptech.glide.load.a.c
    public Object a(Priority priority) throws IOException, DisableBySettingsException {
        // Routing through openStreamIfEnabled applies the same gate whether the interface method
        // or the public one is called.
        return openStreamIfEnabled(priority);
    }

    public FlagWrappingFetcher(f fetcher) {
        this.fetcher = fetcher;
    }

    public InputStream openStreamIfEnabled(Priority priority) throws IOException, DisableBySettingsException {
        // IMMEDIATE bypasses the setting, so such requests load with data turned off; for example,
        // HIGH priority with data disabled reaches the throw and the wrapped fetcher is never
        // asked.
        if (AppStateManager.getInstance().isDataEnabled() || priority == Priority.IMMEDIATE) {
            return this.fetcher.b(priority);
        }
        throw new DisableBySettingsException("data load disabled by user");
    }

    @Override // com.bumptech.glide.load.a.c
    public void a() {
        this.fetcher.a();
    }

    @Override // com.bumptech.glide.load.a.c
    public String b() {
        return this.fetcher.b();
    }

    @Override // com.bumptech.glide.load.a.c
    public void c() {
        this.fetcher.c();
    }
}
