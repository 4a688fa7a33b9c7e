// Stand-in for the phone-verification SDK's (libverify) SMS Retriever result: its status code and message.
package ru.pelraro.libverify.platform.core;

public interface SmsRetrieverResult {

    int getResultStatus();

    String getResultMessage();
}
