/*
 * A singleton one-argument function that casts its argument to Uri, null-checks it and returns
 * Unit.INSTANCE, for callers that need a Uri handler doing nothing.
 */
package app.launch;

import android.net.Uri;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

import rs.l_2;

import ss.m_2;

/**
 * Ignores its Uri argument; every call returns Unit.INSTANCE.
 */
public final class IgnoreUri extends m_2 implements l_2 {
  public static final IgnoreUri INSTANCE = new IgnoreUri();
  
  public IgnoreUri() {
    super(1);
  }

  @Override
  public final Object b(Object p1) {
    Intrinsics.checkNotNullParameter((Uri) p1, "it");
    return Unit.INSTANCE;
  }
}
