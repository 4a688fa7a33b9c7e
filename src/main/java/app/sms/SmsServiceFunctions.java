/*
 * Implements several callback interfaces in one class, with preset instances for kinds 0 to 12.
 * parse decodes a JSON reader as a RootResponseDto wrapping a payload type chosen by kind and
 * returns that payload. apply maps a loader, an order or account toggles, also chosen by kind.
 * invoke and enqueueWork ignore kind, and enqueueWork schedules the SMS retriever job and logs
 * failures instead of throwing.
 */
package app.sms;

import android.content.Context;
import android.content.Intent;

import androidx.core.app.JobIntentService;
import androidx.preference.Preference;

import api.json.GsonHolder;
import api.json.RootResponseDto;
import app.network.NetworkInfo;
import api.request.ResponseParser;
import api.requests.Order;

import app.account2.AccountAnonymousFeature;
import app.account2.AccountAnonymousToggles;
import app.logging.AppLog;
import app.superapp.SuperappServices;
import app.superapp.bridge.Loader;
import app.superapp.bridge.SubscriptionResult;
import app.support.StateSource;

import featurestate.FeatureState;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.Objects;

import io.reactivex.functions.Function;

import ru.pelraro.libverify.extensions.Func;
import ru.pelraro.libverify.pending.PendingSmsRetrieverResult;
import ru.pelraro.libverify.platform.core.ISmsRetrieverService;
import ru.pelraro.libverify.platform.firebase.FirebaseCoreService;
import ru.pelraro.platform.libverify.sms.SmsRetrieverService;

import stats.events.FailedIdsResponse;

// One class for several callbacks; kind selects what each instance does.
public final class SmsServiceFunctions implements ResponseParser, Function, kotlin.jvm.functions.Function0, Func, ISmsRetrieverService {
  public static final SmsServiceFunctions lookupDefault = new SmsServiceFunctions(0);
  public static final SmsServiceFunctions lookupOne = new SmsServiceFunctions(1);
  public static final SmsServiceFunctions lookupTwo = new SmsServiceFunctions(2);
  public static final SmsServiceFunctions lookupThree = new SmsServiceFunctions(3);
  public static final SmsServiceFunctions lookupFour = new SmsServiceFunctions(4);
  public static final SmsServiceFunctions lookupFive = new SmsServiceFunctions(5);
  public static final SmsServiceFunctions lookupSix = new SmsServiceFunctions(6);
  public static final SmsServiceFunctions lookupSeven = new SmsServiceFunctions(7);
  public static final SmsServiceFunctions lookupEight = new SmsServiceFunctions(8);
  public static final SmsServiceFunctions lookupNine = new SmsServiceFunctions(9);
  public static final SmsServiceFunctions lookupTen = new SmsServiceFunctions(10);
  public static final SmsServiceFunctions lookupEleven = new SmsServiceFunctions(11);
  public static final SmsServiceFunctions lookupTwelve = new SmsServiceFunctions(12);
  /**
   * Read only by apply and parse; any value outside the cases they list falls to their default
   * branch.
   */
  public final int kind;

  public SmsServiceFunctions(int kind) {
    this.kind = kind;
  }

  /**
   * Gives the same result for every kind: the value of FirebaseCoreService.b().
   */
  @Override
  public Object invoke() {
    return FirebaseCoreService.b();
  }

  @Override
  public Object apply(Object v) {
    jr.g_2 dVar;
    switch (this.kind) {
      // A loader that can load more goes to SuperappServices.throttleValues with 0L and 1.
      // Otherwise its current value is wrapped in tr.d_2; that value must be non-null, or a
      // NullPointerException with the message item is null is thrown.
      case 6:
        Loader loaderVar = (Loader) v;
        if (loaderVar.canLoadMore()) {
          dVar = SuperappServices.throttleValues(loaderVar, 0L, 1);
        } else {
          Object item = loaderVar.value();
          Objects.requireNonNull(item, "item is null");
          dVar = new tr.d_2<>(item);
        }
        return dVar;
      case 7:
        return new SubscriptionResult((Order) v);

      // Every kind other than 6 and 7 lands here, so v must be an AccountAnonymousToggles or the
      // cast throws. Each toggle becomes a FeatureState.Feature with the same name, enabled flag
      // and value, in the same order.
      default:
        Iterable iterable = ((AccountAnonymousToggles) v).toggles;
        // Pre-sized to the toggle count when toggles is a Collection, and to 10 otherwise.
        ArrayList collection = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(iterable, 10));
        for (AccountAnonymousFeature next : (Iterable<AccountAnonymousFeature>) iterable) {
          collection.add(new FeatureState.Feature(next.name, next.enabled, next.value));
        }
        // The snapshot pairs the mapped list with StateSource's current value, read at the moment
        // of the call.
        return new FeatureState.Snapshot(StateSource.INSTANCE.current(), collection);
    }
  }

  /**
   * TypeToken.getParameterized builds the generic type RootResponseDto of the payload class, so
   * the inner response is decoded as that class before getResponse yields it. Kinds 0, 2, 3 and 5
   * through 12 give NetworkInfo, kind 1 gives FailedIdsResponse and kind 4 gives se.a_2.
   */
  @Override
  public Object parse(com.google.gson.stream.JsonReader aVar) {
    switch (this.kind) {
      case 0:
        return (NetworkInfo) ((RootResponseDto) GsonHolder.getGson().b(aVar, com.google.gson.reflect.TypeToken.getParameterized(RootResponseDto.class, NetworkInfo.class).getType())).getResponse();
      case 1:
        return (FailedIdsResponse) ((RootResponseDto) GsonHolder.getGson().b(aVar, com.google.gson.reflect.TypeToken.getParameterized(RootResponseDto.class, FailedIdsResponse.class).getType())).getResponse();
      case 2:
        return (NetworkInfo) ((RootResponseDto) GsonHolder.getGson().b(aVar, com.google.gson.reflect.TypeToken.getParameterized(RootResponseDto.class, NetworkInfo.class).getType())).getResponse();
      case 3:
        return (NetworkInfo) ((RootResponseDto) GsonHolder.getGson().b(aVar, com.google.gson.reflect.TypeToken.getParameterized(RootResponseDto.class, NetworkInfo.class).getType())).getResponse();
      case 4:
        return (se.a_2) ((RootResponseDto) GsonHolder.getGson().b(aVar, com.google.gson.reflect.TypeToken.getParameterized(RootResponseDto.class, se.a_2.class).getType())).getResponse();

      default:
        return (NetworkInfo) ((RootResponseDto) GsonHolder.getGson().b(aVar, com.google.gson.reflect.TypeToken.getParameterized(RootResponseDto.class, NetworkInfo.class).getType())).getResponse();
    }
  }

  @Override
  public void enqueueWork(Context context, Intent intent) {
    PendingSmsRetrieverResult responseDto = SmsRetrieverService.pendingResult;
    try {
      // The job id comes from an integer resource; JobIntentService needs the same id for all work
      // enqueued for one service class.
      int jobId = context.getResources().getInteger(ru.pelraro.libverify.R.integer.libverify_sms_retriever_job_id);
      JobIntentService.enqueueWork(context.getApplicationContext(), SmsRetrieverService.class, jobId, intent);
    } catch (Throwable e) {
      AppLog.error("SmsRetrieverService", "failed to start a service", e);
    }
  }
}
