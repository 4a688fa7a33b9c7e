/*
 * Copies an input stream to an output stream in chunks of the request's bufferSize and returns the
 * request. Closing the stream passed as closeable is left to CloseableTask's cleanup, which runs
 * after the copy.
 */
package ru.pelraro.webimage;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

final class CopyTask extends CloseableTask<HttpRequest> {

  final HttpRequest request;

  final InputStream input;

  final OutputStream output;

  CopyTask(HttpRequest request, Closeable closeable, boolean closeQuietly, InputStream input, OutputStream output) {
    super(closeable, closeQuietly);
    this.request = request;
    this.input = input;
    this.output = output;
  }

  @Override
  public final HttpRequest compute() throws IOException {
    // bufferSize must be above zero: with an empty buffer, read returns 0 and the loop never ends.
    final byte[] buffer = new byte[request.bufferSize];
    int read;
    while ((read = input.read(buffer)) != -1)
      output.write(buffer, 0, read);
    return request;
  }

}
