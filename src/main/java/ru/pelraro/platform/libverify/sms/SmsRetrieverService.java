/*
 * Handles SMS Retriever work: it asks the platform service to turn the intent extras into a
 * result, then either reports that result to analytics at once or parks it in the static
 * pendingResult. Missing extras, no platform service or no parsed result end the work without
 * effect. pendingResult is shared static state for other code to read later; each deferred result
 * replaces the previous one.
 */
package ru.pelraro.platform.libverify.sms;

import android.content.Intent;
import android.os.Bundle;

import androidx.core.app.VerifySafeJobIntentService;

import events.ApiEventType;
import events.EventFactory;

import ru.pelraro.libverify.AppStateModel;
import ru.pelraro.libverify.api.VerificationFactory;
import ru.pelraro.libverify.pending.PendingSmsRetrieverResult;
import ru.pelraro.libverify.platform.core.PlatformCoreService;
import ru.pelraro.libverify.platform.core.SmsRetrieverResult;
import ru.pelraro.libverify.reporting.AnalyticsReporter;

public class SmsRetrieverService extends VerifySafeJobIntentService {
    public static PendingSmsRetrieverResult pendingResult;

    @Override
    public final void onHandleWork(Intent workIntent) {
        final Bundle extras = workIntent.getExtras();
        if (extras == null) {
            return;
        }

        final PlatformCoreService platformService = VerificationFactory.getPlatformService(getApplicationContext());
        if (platformService == null) {
            return;
        }

        final SmsRetrieverResult result = platformService.SmsRetrieverService(extras);
        if (result == null) {
            return;
        }

        // getIsActive may return null, which is why a boxed Boolean is read here.
        final Boolean aBoolean = AppStateModel.getIsActive();
        // An unknown state counts as active; only an explicit inactive state defers the result
        final boolean isForeground = aBoolean == null || aBoolean;

        if (isForeground) {
            AnalyticsReporter.report(this, EventFactory.create(ApiEventType.SERVICE_SMS_RETRIEVER_SMS_RECEIVED, result.getResultStatus(), result.getResultMessage()));
        } else {
            // The timestamp records when the result was deferred, alongside its status and
            // message.
            pendingResult = new PendingSmsRetrieverResult(this, result.getResultStatus(), result.getResultMessage(), System.currentTimeMillis());
        }
    }
}
