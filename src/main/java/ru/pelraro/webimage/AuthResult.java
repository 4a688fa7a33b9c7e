/*
 * Holds the outcome of one login attempt, with status starting as ERROR. setToken marks it OK only
 * for a non-empty token and never lowers it back. fail overwrites status and error and returns the
 * same object, so callers can return it directly.
 */
package ru.pelraro.webimage;

import android.text.TextUtils;

import ru.pelraro.webimage.AuthorizeProcessing.Status;

public final class AuthResult {

  public String url;
  public String authUrl;
  public int statusCode;
  public String password;
  public Throwable error;
  private String token;
  private Status status = Status.ERROR;

  public final String getToken() {
    return token;
  }

  public final void setToken(String value) {
    token = value;

    if (!TextUtils.isEmpty(value)) {
      status = Status.OK;
    }
  }

  public final Status getStatus() {
    return status;
  }

  public final AuthResult fail(Status status, Throwable error) {
    this.status = status;
    this.error = error;
    return this;
  }

  public final boolean isOk() {
    return status == Status.OK;
  }

}
