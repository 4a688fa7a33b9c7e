/*
 * Header returned by HttpRequest.getContentEncoding; its name, value and elements all come back
 * null whatever the request holds.
 */
package ru.pelraro.webimage;

import org.apache.http.Header;
import org.apache.http.HeaderElement;

final class ContentEncodingHeader implements Header {

  final HttpRequest request;

  ContentEncodingHeader(HttpRequest request) {
    this.request = request;
  }

  public String getValue() {
    return null;
  }

  public HeaderElement[] getElements() {
    return null;
  }

  public String getName() {
    return null;
  }

}
