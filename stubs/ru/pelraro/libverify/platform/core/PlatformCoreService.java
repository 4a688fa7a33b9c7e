// Stand-in for the phone-verification SDK's (libverify) platform service: SmsRetrieverService reads an SMS
// Retriever result from the work extras (null when there is none).
package ru.pelraro.libverify.platform.core;

import android.os.Bundle;

public interface PlatformCoreService {

    SmsRetrieverResult SmsRetrieverService(Bundle extras);
}
