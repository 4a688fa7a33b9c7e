/*
 * Drains a LogSource by posting its chunks to a URL one at a time until the source is empty or a
 * post fails. The source removes each chunk as it is read, so a failed chunk's text is carried
 * back in the Result rather than lost.
 */
package ru.pelraro.util.log.logger.upload;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.nio.charset.Charset;

import ru.pelraro.util.log.logger.data.LogChunk;
import ru.pelraro.util.log.logger.data.LogSource;

public class HttpUploadTask extends UploadTask {
    public HttpUploadTask(final LogSource source, final String url, final UploadCallback callback) {
        super(source, url, callback);
    }

    @Override
    public Result compute() {
        final URL httpUrl = toUrl(getUrl());
        Result result;
        do {
            // An unparsable URL or an empty source ends the task as finished.
            if (httpUrl == null || !getSource().hasData()) {
                result = new Result();
                break;
            }
            final LogChunk chunk = getSource().readChunk();
            if (chunk.getText() == null || chunk.getText().equals("")) {
                // Empty chunks are skipped; continue jumps to the always-true test and re-checks
                // the source.
                continue;
            }
            try {
                if (!postChunk(httpUrl, chunk.getText())) {
                    // Stop at the first failure; the returned text lets the callback keep the
                    // undelivered chunk.
                    result = new Result(chunk.getText());
                    break;
                }
            } catch (IOException e) {
                result = new Result(chunk.getText());
                break;
            }
        } while (true);

        return result;
    }

    protected boolean postChunk(final URL url, final String text) throws IOException {
        final HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        if (connection != null) {
            try {
                connection.setRequestMethod("POST");
                connection.setDoInput(true);
                connection.setDoOutput(true);
                // Connect and read both time out after 5000 ms, and a timeout surfaces as an
                // IOException in compute.
                connection.setConnectTimeout(5000);
                connection.setReadTimeout(5000);
                connection.connect();
                int responseCode;
                final OutputStreamWriter outputStream = new OutputStreamWriter(connection.getOutputStream(), Charset.defaultCharset());
                outputStream.write(text);
                outputStream.flush();
                outputStream.close();
                responseCode = connection.getResponseCode();
                // Only status 200 counts as delivered; any other code, including other 2xx codes,
                // is a failure.
                if (responseCode != HttpURLConnection.HTTP_OK) {
                    return false;
                }
            } finally {
                connection.disconnect();
            }
        }
        return true;
    }

    public URL toUrl(final String urlString) {
        // Returns null for a malformed string, which compute treats as nothing to send.
        URL url = null;
        try {
            url = new URL(urlString);
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
        return url;
    }
}
