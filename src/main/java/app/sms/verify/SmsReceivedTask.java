package app.sms.verify;

import messages.ApiEventType;
import messages.MessageFactory;
import ru.pelraro.libverify.data.SmsRetrieverData;
import ru.pelraro.libverify.reporting.AnalyticsReporter;
import ru.pelraro.platform.libverify.sms.SmsRetrieverService;

public final class SmsReceivedTask implements Runnable {
    public final SmsRetrieverData request;
    public SmsReceivedTask(SmsRetrieverData request) {
        this.request = request;
    }

    @Override
    public final void run() {
        // The status code is boxed and sent with the payload to the request's own target.
        AnalyticsReporter.report(this.request.getTarget(),
                MessageFactory.create(ApiEventType.SERVICE_SMS_RETRIEVER_SMS_RECEIVED,
                        Integer.valueOf(this.request.getStatusCode()), this.request.getPayload()));
        // Cleared only after the report is made, on every run.
        SmsRetrieverService.pendingResult = null;
    }
}
