/*
 * Wraps one HttpURLConnection and exposes its response body through the HttpEntity interface. The
 * connection is opened lazily on first use through the static connection factory, via an HTTP
 * proxy when a proxy host is set. Every read of the response first closes the request writer, so
 * the request body is complete before the response is fetched. The response code then picks the
 * normal or error stream, and a gzip-encoded body is unwrapped when gzipped is set. IOExceptions
 * surface as the unchecked HttpRequestException.
 */
package ru.pelraro.webimage;

import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.URL;
import java.util.zip.GZIPInputStream;

import org.apache.http.Header;
import org.apache.http.HttpEntity;

/**
 * Wrapper around {@link HttpURLConnection} exposed as an {@link HttpEntity}.
 */
public final class HttpRequest implements HttpEntity {
    /**
     * Request exception
     */
    public static class HttpRequestException extends RuntimeException {

        private static final long serialVersionUID = -1170466989781746231L;

        public HttpRequestException(IOException cause) {
            super(cause);
        }

    }

    private static final String[] EMPTY = new String[0];

    /**
     * Shared by all requests; every openConnection call goes through it.
     */
    private static ConnectionFactory connectionFactory = ConnectionFactory.DEFAULT;

    private URL url;

    private String method;

    /**
     * Read by CopyTask for its copy buffer and by readBytes for the BufferedInputStream; must be
     * above zero.
     */
    int bufferSize = 8192;

    private EncodingOutputStream writer;

    private HttpURLConnection connection;

    private String httpProxyHost;

    private int httpProxyPort;

    /**
     * Decides whether IOExceptions from closing the writer and the response stream are swallowed.
     */
    private boolean closeQuietly;

    private boolean gzipped;

    private boolean multipart;

    /**
     * Create a request to the URL with the HTTP method (e.g. "GET")
     */
    public HttpRequest(URL url, String method) {
        this.url = url;
        this.method = method;
    }

    /**
     * Open a new connection to the provided URL
     *
     * @return connection
     */
    private HttpURLConnection openConnection() {
        try {
            HttpURLConnection connection;
            // httpProxyPort matters only together with a non-null proxy host.
            if (httpProxyHost != null)
                connection = connectionFactory.openConnection(url, new Proxy(Proxy.Type.HTTP,
                        new InetSocketAddress(httpProxyHost, httpProxyPort)));
            else
                connection = connectionFactory.openConnection(url);
            connection.setRequestMethod(method);
            return connection;
        } catch (IOException e) {
            throw new HttpRequestException(e);
        }
    }

    @Override
    public final String toString() {
        // Calls getConnection, so printing a request that has no connection yet opens one.
        return getConnection().getRequestMethod() + ' ' + getConnection().getURL();
    }

    /**
     * Get underlying connection
     *
     * @return connection
     */
    private HttpURLConnection getConnection() {
        // Opened once and then reused, so every later call works on the same connection.
        if (connection == null)
            connection = openConnection();
        return connection;
    }

    /**
     * Get response code
     *
     * @return response code
     */
    private int responseCode() {
        try {
            // The writer is closed before the code is requested, so the multipart trailer and any
            // buffered body go out first.
            closeRequestWriter();
            return getConnection().getResponseCode();
        } catch (IOException e) {
            throw new HttpRequestException(e);
        }
    }

    /**
     * Get response body as bytes
     *
     * @return response
     */
    private byte[] readBytes() {
        // A Content-Length above zero only presizes the buffer; with -1 or 0 the buffer grows as
        // bytes arrive.
        final int size = contentLength();
        final ByteArrayOutputStream output;
        if (size > 0)
            output = new ByteArrayOutputStream(size);
        else
            output = new ByteArrayOutputStream();
        final InputStream input = new BufferedInputStream(getInputStream2(), bufferSize);

        // The buffered input is also passed as the closeable, so CopyTask closes the response
        // stream after copying.
        new CopyTask(this, input, closeQuietly, input, output).call();
        return output.toByteArray();
    }

    /**
     * Get response as stream
     *
     * @return stream
     */
    private InputStream getInputStream2() {
        InputStream stream;
        // Codes below 400 read the normal stream; 400 and above prefer the error stream.
        if (responseCode() < HttpURLConnection.HTTP_BAD_REQUEST) {
            try {
                stream = getConnection().getInputStream();
            } catch (IOException e) {
                throw new HttpRequestException(e);
            }
        } else {
            stream = getConnection().getErrorStream();
            // With no error stream the normal stream is tried. If that fails, a response without a
            // positive Content-Length counts as an empty body: a 404 with no Content-Length yields
            // an empty stream, while one with Content-Length 120 throws.
            if (stream == null)
                try {
                    stream = getConnection().getInputStream();
                } catch (IOException e) {
                    if (contentLength() > 0)
                        throw new HttpRequestException(e);
                    else
                        stream = new ByteArrayInputStream(new byte[0]);
                }
        }

        if (gzipped) {
            closeWriter();
            // Unwraps only when the header is exactly "gzip"; any other or missing encoding
            // returns the raw stream.
            if ("gzip".equals(getConnection().getHeaderField("Content-Encoding"))) {
                try {
                    return new GZIPInputStream(stream);
                } catch (IOException e) {
                    throw new HttpRequestException(e);
                }
            }

        }

        return stream;
    }

    @Override
    public final void consumeContent() {
        // Nothing required here
    }

    @Override
    public final InputStream getContent() {
        return getInputStream2();
    }

    @Override
    public final Header getContentEncoding() {
        return new ContentEncodingHeader(this);
    }

    @Override
    public final long getContentLength() {
        return contentLength();
    }

    @Override
    public final Header getContentType() {
        return new ContentTypeHeader(this);
    }

    @Override
    public final boolean isChunked() {
        // not used
        return false;
    }

    /**
     * Get the Content-Length response header
     *
     * @return content length, or -1 if missing
     */
    private int contentLength() {
        closeWriter();
        // Sends the request if it has not gone out yet; returns -1 when the header is missing or
        // not a number.
        return getConnection().getHeaderFieldInt("Content-Length", -1);
    }

    @Override
    public final boolean isRepeatable() {
        // not used
        return false;
    }

    /**
     * Flush and close request writer
     *
     * @return this request
     * @throws IOException
     */
    private HttpRequest closeRequestWriter() throws IOException {
        if (writer != null) {
            // Ends the multipart body with the final boundary before the writer is closed.
            if (multipart)
                writer.writeString("\r\n--00content0boundary00--\r\n");
            if (closeQuietly)
                try {
                    writer.close();
                } catch (IOException ignored) {
                    // Ignored
                }
            else
                writer.close();
            // Cleared so that later calls skip the block and the trailer is written once.
            writer = null;
        }
        return this;
    }

    /**
     * Unchecked form of closeRequestWriter for callers that cannot throw IOException.
     */
    private HttpRequest closeWriter() {
        try {
            return closeRequestWriter();
        } catch (IOException e) {
            throw new HttpRequestException(e);
        }
    }

    @Override
    public final boolean isStreaming() {
        // not used
        return false;
    }

    @Override
    public final void writeTo(OutputStream outputStream) {
        // not used
    }
}
