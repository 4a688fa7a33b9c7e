/*
 * Function-reference wrapper bound to an AppContext: it stores the new host in ApiConfig.host,
 * persists it through PreferenceStore, then passes it to every listener in SuperAppConfig.items.
 */
package app.core4;

import app.core.AppContext;
import app.host.SuperAppConfig;
import app.prefs2.PreferenceStore;
import app.task.ApiConfig;

import kotlin.Lazy;
import kotlin.Unit;

import java.util.ArrayList;
import java.util.Objects;
import kotlin.jvm.internal.Intrinsics;

import rs.l_2;

import kotlin.jvm.internal.FunctionReferenceImpl;

public final class SetVkHostAction extends FunctionReferenceImpl implements l_2 {
  @Override
  public final Object b(Object obj) {
    String str = (String) obj;
    Intrinsics.checkNotNullParameter(str, "p0");
    Objects.requireNonNull((AppContext) this.receiver);
    Intrinsics.checkNotNullParameter(str, "host");
    // Fetches the SuperAppConfig from AppContext.storageLazy; a null value throws before the host
    // is changed anywhere.
    SuperAppConfig superAppConfig = (SuperAppConfig) ((Lazy) AppContext.storageLazy).getValue();
    Objects.requireNonNull(superAppConfig);
    Intrinsics.checkNotNullParameter(str, "host");
    Intrinsics.checkNotNullParameter(str, "newHost");
    ApiConfig.host = str;
    Objects.requireNonNull(superAppConfig.hostStorage);
    Intrinsics.checkNotNullParameter(str, "host");
    PreferenceStore.putString("com.vk.superapp.core.host", "vk_sak_core_host", str);
    // Listeners run in list order after the host is saved, so they see the updated ApiConfig.host;
    // an exception from one stops the loop, leaving later listeners uncalled while the new host
    // stays stored.
    for (l_2 listener : (ArrayList<l_2>) superAppConfig.items) {
      listener.b(str);
    }
    return Unit.INSTANCE;
  }

  public SetVkHostAction(AppContext appContext) {
    super(1, appContext, AppContext.class, "setVKHostInternal", "setVKHostInternal(Ljava/lang/String;)V", 0);
  }
}
