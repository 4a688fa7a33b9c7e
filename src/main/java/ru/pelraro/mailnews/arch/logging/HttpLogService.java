/*
 * Keeps a local text cache of log lines and uploads it over HTTPS, handling one intent at a time
 * on the IntentService worker thread, so an append never interleaves with a send inside this
 * service. CACHE_LOG_RECORD appends a line to log/logCache.log under the files dir.
 * SEND_LOG_RECORDS uploads and deletes the cache only once it holds a full chunk.
 * FORCE_SEND_LOG_RECORDS uploads and deletes whatever is there. Uploads read the file in
 * 65,536-char chunks and post each chunk through postLog.
 */
package ru.pelraro.mailnews.arch.logging;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.perf.network.FirebasePerfUrlConnection;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.net.URL;
import java.nio.charset.Charset;
import java.util.Locale;

import javax.net.ssl.HttpsURLConnection;

import ru.pelraro.mailnews.arch.NotificationResources;
import ru.pelraro.mailnews.arch.models.LogEntry;

public class HttpLogService extends IntentService {

    public HttpLogService() {
        super("Http-Log-Service");
    }

    /**
     * Only queues the work. The upload later runs on the worker thread, using the base URL taken
     * from the log_base_url string resource.
     */
    public static void enqueueForceSend(Context context) {
        context.startService(new Intent(context, HttpLogService.class)
                .putExtra("ru.pelraro.mailnews.extra.BASE_URL", context.getString(NotificationResources.log_base_url))
                .setAction("ru.pelraro.mailnews.actions.FORCE_SEND_LOG_RECORDS"));
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // A null intent, or one with an unknown action, falls through every branch and does
        // nothing. IOExceptions are printed and swallowed, so a failed upload leaves the cache
        // file in place for a later attempt.
        final String action = intent == null ? null : intent.getAction();
        if ("ru.pelraro.mailnews.actions.CACHE_LOG_RECORD".equals(action)) {
            final String message = intent.getStringExtra("ru.pelraro.mailnews.extra.LOG_MESSAGE");
            if (!TextUtils.isEmpty(message)) {
                try {
                    appendLog(message);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        } else if ("ru.pelraro.mailnews.actions.SEND_LOG_RECORDS".equals(action)) {
            final String baseUrl = intent.getStringExtra("ru.pelraro.mailnews.extra.BASE_URL");
            if (!TextUtils.isEmpty(baseUrl)) {
                try {
                    sendLogs(baseUrl);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        } else if ("ru.pelraro.mailnews.actions.FORCE_SEND_LOG_RECORDS".equals(action)) {
            final String baseUrl = intent.getStringExtra("ru.pelraro.mailnews.extra.BASE_URL");
            if (!TextUtils.isEmpty(baseUrl)) {
                try {
                    forceSendLogs(baseUrl);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }


    /**
     * Opens in append mode, which also creates a missing file, and closes in finally. Each call
     * adds the text plus one trailing newline after the existing content.
     */
    private void appendLog(String text) throws IOException {
        File logFile = this.getLogFile();
        FileWriter fileWriter = null;
        try {
            fileWriter = new FileWriter(logFile, true);
            fileWriter.append(String.format(Locale.ENGLISH, "%s\n", text));
            fileWriter.flush();
        } finally {
            if (fileWriter != null) {
                fileWriter.close();
            }
        }
    }

    private File getLogFile() {
        File logDir = new File(this.getFilesDir(), "log");
        // The mkdir result is ignored. If the directory can't be made, the writer or reader later
        // opened on the returned path throws an IOException, which onHandleIntent prints.
        if (!logDir.exists()) {
            //noinspection ResultOfMethodCallIgnored
            logDir.mkdir();
        }

        return new File(logDir, "logCache.log");
    }

    // Sends the cache only once it fills at least one whole buffer, then sends everything and drops the file.
    private void sendLogs(String baseUrl) throws IOException {
        final File logFile = this.getLogFile();
        // 64 * 1024 = 65,536 chars per chunk, so each posted body carries at most that much log
        // text plus its prefix.
        char[] buffer = new char[1024 * 64];
        final ObjectMapper mapper = new ObjectMapper();

        BufferedReader bufferedReader = null;
        try {
            bufferedReader = new BufferedReader(new FileReader(logFile));
            int size = bufferedReader.read(buffer);
            // For example, a 100,000-char cache fills the first read with 65,536, posts it, posts
            // the remaining 34,464, and stops on the following -1. A 40,000-char cache is left
            // untouched until more lines arrive.
            if (size == buffer.length) {
                do {
                    final String text = new String(buffer, 0, size);
                    postLog(baseUrl, text, mapper);
                    size = bufferedReader.read(buffer);
                } while (size > 0);
                // This line is reached only if every postLog call returned normally. A thrown
                // exception skips it, and the whole file stays.
                logFile.delete();
            }
        } finally {
            if (bufferedReader != null) {
                bufferedReader.close();
            }
        }
    }

    private void forceSendLogs(String baseUrl) throws IOException {
        final File logFile = this.getLogFile();
        char[] buffer = new char[1024 * 64];
        final ObjectMapper mapper = new ObjectMapper();

        BufferedReader bufferedReader = null;
        try {
            bufferedReader = new BufferedReader(new FileReader(logFile));
            int size = 0;
            // There is no size threshold here. An empty file reads -1 at once, posts nothing, and
            // is still deleted.
            while ((size = bufferedReader.read(buffer)) > 0) {
                final String text = new String(buffer, 0, size);
                postLog(baseUrl, text, mapper);
            }
            logFile.delete();
        } finally {
            if (bufferedReader != null) {
                bufferedReader.close();
            }
        }
    }

    /**
     * Opens a new connection for each chunk, wrapped by FirebasePerfUrlConnection, and sends one
     * POST whose JSON body is a LogEntry serialized by the caller's shared mapper.
     */
    private void postLog(String url, String text, ObjectMapper mapper) throws IOException {
        final HttpsURLConnection connection =
                (HttpsURLConnection) FirebasePerfUrlConnection.instrument(new URL(url).openConnection());
        if (connection != null) {
            try {
                connection.setRequestMethod("POST");
                connection
                        .setRequestProperty("Content-Type", "application/json");
                connection.setDoInput(true);
                connection.setDoOutput(true);
                // Only the connect phase is bounded here, to 500 ms; no read timeout is set.
                connection.setConnectTimeout(500);
                connection.connect();

                OutputStreamWriter writer = new OutputStreamWriter(connection
                        .getOutputStream(), Charset.defaultCharset());

                // The posted text is the value of FirebaseInstanceId.k().a(), then an underscore,
                // then the chunk, formatted with Locale.ENGLISH.
                final String json = mapper.writeValueAsString(LogEntry.builder()
                        .text(String.format(Locale.ENGLISH, "%s_%s", FirebaseInstanceId.k().a(), text))
                        .build());
                writer.write(json);
                writer.flush();
                writer.close();
                // the request is sent when its answer is asked for
                connection.getResponseCode();
            } catch (IOException e) {
                e.printStackTrace();
                // Rethrowing after printing stops the caller's loop before it reaches the file
                // deletion.
                throw e;
            } finally {
                // disconnect runs even when writing fails.
                connection.disconnect();
            }
        }
    }

    /** enqueueForceSend under the older settings screen's name. */
    public static void a(Context context) {
        enqueueForceSend(context);
    }
}
