/*
 * Header returned by HttpRequest.getContentType; every accessor returns null, so callers get no
 * content type from it.
 */
package ru.pelraro.webimage;

import org.apache.http.Header;
import org.apache.http.HeaderElement;

final class ContentTypeHeader implements Header {

  final HttpRequest request;

  ContentTypeHeader(HttpRequest request) {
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
