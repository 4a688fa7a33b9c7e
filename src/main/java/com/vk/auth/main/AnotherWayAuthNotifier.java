/*
 * Stateless function object, shared through INSTANCE, that calls onAnotherWayAuth on the
 * AuthCallback it receives and returns Unit; the activity below passes it to
 * AuthCallbackRegistry.forEach.
 */
package com.vk.auth.main;

import authcore.AuthCallback;

import kotlin.Unit;

import rq.l_2;

import sq.k_2;

public final class AnotherWayAuthNotifier extends k_2 implements l_2 {
    public static final AnotherWayAuthNotifier INSTANCE =
            new AnotherWayAuthNotifier();

    public AnotherWayAuthNotifier() {
        super(1);
    }

    @Override
    public Object c(final Object obj) {
        final AuthCallback it = (AuthCallback) obj;

        it.onAnotherWayAuth();
        return Unit.INSTANCE;
    }
}
