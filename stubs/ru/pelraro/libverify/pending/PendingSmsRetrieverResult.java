// Stand-in for the phone-verification SDK's (libverify) pending SMS Retriever result: a result received while the
// app was inactive, kept with its context, status, message and receive time until the SDK reports it.
package ru.pelraro.libverify.pending;

import android.content.Context;

public final class PendingSmsRetrieverResult {

    public final Context context;
    public final int status;
    public final String message;
    public final long receivedAt;

    public PendingSmsRetrieverResult(Context context, int status, String message, long receivedAt) {
        this.context = context;
        this.status = status;
        this.message = message;
        this.receivedAt = receivedAt;
    }
}
