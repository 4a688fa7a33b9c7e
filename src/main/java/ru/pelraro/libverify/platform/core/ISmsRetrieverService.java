package ru.pelraro.libverify.platform.core;

import android.content.Context;
import android.content.Intent;

/**
 * Hands an SMS-retriever intent to the service that processes it.
 */
public interface ISmsRetrieverService {
    void enqueueWork(Context context, Intent intent);
}
