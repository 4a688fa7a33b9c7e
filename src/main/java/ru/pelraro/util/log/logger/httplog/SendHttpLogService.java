/*
 * Posts one log string to a URL that arrives in an intent, on the IntentService worker thread. A
 * caller starts the service with ACTION_SEND_LOG_RECORD and the URL and text extras.
 * onHandleIntent checks the action and both extras, then passes them to sendLogRecord, which opens
 * a Firebase-instrumented connection, writes the text as the POST body and reads the response
 * code. Any IOException is swallowed, so a record that fails to send is dropped.
 */
package ru.pelraro.util.log.logger.httplog;

import android.app.IntentService;
import android.content.Intent;
import android.text.TextUtils;

import com.google.firebase.perf.network.FirebasePerfUrlConnection;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.nio.charset.Charset;

public class SendHttpLogService extends IntentService {
    public static final String ACTION_SEND_LOG_RECORD = "ru.pelraro.util.log.logger.httplog.SendHttpLogService.ACTION_SEND_LOG_RECORD";
    public static final String BASE_URL_EXTRA = "ru.pelraro.util.log.logger.httplog.SendHttpLogService.BASE_URL_EXTRA";
    public static final String LOG_STRING_EXTRA = "ru.pelraro.util.log.logger.httplog.SendHttpLogService.LOG_STRING_EXTRA";

    public SendHttpLogService() {
        this("SendHttpLogService");
    }

    /**
     * Creates an IntentService.  Invoked by your subclass's constructor.
     *
     * @param name Used to name the worker thread, important only for debugging.
     */
    public SendHttpLogService(String name) {
        super(name);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        String action = intent == null ? null : intent.getAction();
        // The literal is the same string as ACTION_SEND_LOG_RECORD, so a null intent or any other
        // action ends here.
        if (!"ru.pelraro.util.log.logger.httplog.SendHttpLogService.ACTION_SEND_LOG_RECORD".equals(action)) {
            return;
        }

        String url = intent.getStringExtra("ru.pelraro.util.log.logger.httplog.SendHttpLogService.BASE_URL_EXTRA");
        String data = intent.getStringExtra("ru.pelraro.util.log.logger.httplog.SendHttpLogService.LOG_STRING_EXTRA");

        // Both extras must be non-null and non-empty, or nothing is sent.
        if (!TextUtils.isEmpty(url) && !TextUtils.isEmpty(data)) {
            try {
                sendLogRecord(url, data);
            } catch (IOException e) {}
        }
    }

    private void sendLogRecord(String url, String data) throws IOException {
        // The instrumented connection is cast back to HttpURLConnection so that POST and the
        // response code can be used.
        final HttpURLConnection connection = (HttpURLConnection) (URLConnection) FirebasePerfUrlConnection.instrument(new URL(url).openConnection());
        if (connection == null)
            return;
        try {
            connection.setRequestMethod("POST");
            connection.setDoInput(true);
            connection.setDoOutput(true);
            // Connecting and reading the response are each capped at 500 ms.
            connection.setConnectTimeout(500);
            connection.setReadTimeout(500);

            // Output is opened only after connect(); setDoOutput(true) above is required for
            // getOutputStream to succeed.
            connection.connect();
            final OutputStreamWriter writer = new OutputStreamWriter(connection.getOutputStream(), Charset.defaultCharset());
            writer.write(data);
            writer.flush();
            writer.close();
            //press SEND! ^_^
            connection.getResponseCode();
        } finally {
            // Runs even when writing or reading throws, so the connection is released on every
            // path.
            connection.disconnect();
        }
    }

}
