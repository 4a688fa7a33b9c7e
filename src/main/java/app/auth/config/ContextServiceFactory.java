/*
 * Each invoke call builds a new ContextService around the Context captured at construction, with
 * no caching between calls.
 */
package app.auth.config;

import android.content.Context;

import app.credentials.ContextService;

import rs.a_2;

import ss.m_2;

public final class ContextServiceFactory extends m_2
implements a_2 {

    public final Context context;

    public ContextServiceFactory(Context context) {
        super(0);
        this.context = context;
    }

    @Override
    public final Object invoke() {
        return new ContextService(this.context);
    }
}
