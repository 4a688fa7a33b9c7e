/*
 * Reports an SMS-received analytics event built from the held pending result's context, status and
 * message. It then clears the static SmsRetrieverService.pendingResult field.
 */
package app.sms.verify;

import events.ApiEventType;
import events.EventFactory;
import ru.pelraro.libverify.pending.PendingSmsRetrieverResult;
import ru.pelraro.libverify.reporting.AnalyticsReporter;
import ru.pelraro.platform.libverify.sms.SmsRetrieverService;

public final class SmsReceivedTask implements Runnable {
    public final PendingSmsRetrieverResult request;
    public SmsReceivedTask(PendingSmsRetrieverResult request) {
        this.request = request;
    }

    @Override
    public final void run() {
        AnalyticsReporter.report(this.request.context,
                EventFactory.create(ApiEventType.SERVICE_SMS_RETRIEVER_SMS_RECEIVED,
                        Integer.valueOf(this.request.status), this.request.message));
        // This runs after the report because the event is built from request fields. The task
        // keeps its own reference in request, so clearing the static field does not affect it.
        SmsRetrieverService.pendingResult = null;
    }
}
