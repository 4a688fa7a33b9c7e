/*
 * Installs a fresh IllegalCredentialsHandler on an ApiManager2 passed to b, built from the
 * AuthComponent's context and otherwise default arguments. b throws if its argument is null or not
 * an ApiManager2, and returns Unit when done.
 */
package app.core4;

import app.auth.AuthComponent;
import app.auth.session.IllegalCredentialsHandler;
import app.task.ApiManager2;

import kotlin.Unit;

import java.util.Objects;
import kotlin.jvm.internal.Intrinsics;

import rs.l_2;

import ss.m_2;

public final class ClientConfigurer extends m_2 implements l_2 {
  public final CoreComponents holder;
  public final AuthComponent config;

  public ClientConfigurer(CoreComponents coreComponents, AuthComponent authComponent) {
    super(1);
    this.holder = coreComponents;
    this.config = authComponent;
  }

  @Override
  public final Object b(Object obj) {
    ApiManager2 apiManager2 = (ApiManager2) obj;
    Intrinsics.checkNotNullParameter(apiManager2, "it");
    Objects.requireNonNull(this.holder);
    // Each call replaces any handler already set on that manager with a new instance, so handler
    // state does not carry over between calls.
    apiManager2.illegalCredentialsHandler = new IllegalCredentialsHandler(this.config.context, false, false, null, 14);
    return Unit.INSTANCE;
  }
}
