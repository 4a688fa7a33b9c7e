/*
 * Carries one authentication-flow event as a Message.Id plus an optional Bundle of extras and an
 * optional payload object, and routes it to a Listener. A producer builds a Message and a receiver
 * calls dispatch with its Listener. dispatch picks the one Listener method that matches the id and
 * passes the same Message back, so the handler reads getExtras and getPayload itself. Extras and
 * payload stay null unless one of the longer constructors sets them, so handlers must allow for
 * null.
 */
package ru.pelraro.auth;

import android.os.Bundle;

public class Message
{
  /**
   * Set at construction and not changed afterwards. dispatch switches on it, so a null id makes
   * dispatch throw NullPointerException.
   */
  private Id type;
  private Bundle extras;
  private Object payload;

  public Message(Id type) {
    this.type = type;
  }

  public Bundle getExtras() {
    return extras;
  }

  public Object getPayload() {
    return payload;
  }

  /**
   * Calls exactly one Listener method per call. Most ids map to the method with the camel-case
   * form of their name, but AUTHENTICATE goes to onAuthenticate and AUTHENTICATE_OAUTH goes to
   * onAuthOauth. Every current Id constant has a case. The default branch only matters for a
   * constant added later without a case; that event is then dropped with no callback.
   */
  public void dispatch(Listener l) {
    switch (type) {
    case ON_AUTH_SUCCEEDED:
      l.onAuthSucceeded(this);
      break;
    case ON_AUTH_STARTED:
      l.onAuthStarted(this);
      break;
    case ON_AUTH_CANCELLED:
      l.onAuthCancelled(this);
      break;
    case ON_AUTH_ERROR:
      l.onAuthError(this);
      break;
    case ON_AUTH_FAILED:
      l.onAuthFailed(this);
      break;
    case ON_NEED_SEND_SERVER_SETTINGS:
      l.onNeedSendServerSettings(this);
      break;
    case ON_SEND_SERVER_SETTINGS_STARTED:
      l.onSendServerSettingsStarted(this);
      break;
    case ON_SEND_SERVER_SETTINGS_SUCCESS:
      l.onSendServerSettingsSuccess(this);
      break;
    case ON_SEND_SERVER_SETTINGS_FAIL:
      l.onSendServerSettingsFail(this);
      break;
    case ON_SMS_CODE_SEND_SUCCESS:
      l.onSmsCodeSendSuccess(this);
      break;
    case ON_SMS_CODE_SEND_FAIL:
      l.onSmsCodeSendFail(this);
      break;
    case START_SEND_SERVER_SETTINGS:
      l.startSendServerSettings(this);
      break;
    case START_SECOND_STEP:
      l.startSecondStep(this);
      break;
    case START_PICK_ACCOUNT:
      l.startPickAccount(this);
      break;
    case START_DOREGISTRATION:
      l.startDoregistration(this);
      break;
    case START_GOOGLE_AUTH:
      l.startGoogleAuth(this);
      break;
    case START_YAHOO_AUTH:
      l.startYahooAuth(this);
      break;
    case START_YANDEX_AUTH:
      l.startYandexAuth(this);
      break;
    case START_OUTLOOK_AUTH:
      l.startOutlookAuth(this);
      break;
    case START_LOGIN_SCREEN:
      l.startLoginScreen(this);
      break;
    case AUTHENTICATE:
      l.onAuthenticate(this);
      break;
    case AUTHENTICATE_OAUTH:
      l.onAuthOauth(this);
      break;
    case START_CODE_AUTH:
      l.startCodeAuth(this);
      break;
    default:
      break;
    }
  }

  /**
   * Chains to the single-argument constructor, so the id is stored the same way in every
   * constructor and payload stays null.
   */
  public Message(Id type, Bundle extras) {
    this(type);
    this.extras = extras;
  }

  public Message(Id type, Bundle extras, Object payload) {
    this(type, extras);
    this.payload = payload;
  }

  public enum Id {
    ON_AUTH_SUCCEEDED,
    ON_AUTH_STARTED,
    ON_AUTH_CANCELLED,
    ON_AUTH_ERROR,
    ON_AUTH_FAILED,
    ON_NEED_SEND_SERVER_SETTINGS,
    ON_SEND_SERVER_SETTINGS_STARTED,
    ON_SEND_SERVER_SETTINGS_SUCCESS,
    ON_SEND_SERVER_SETTINGS_FAIL,
    ON_SMS_CODE_SEND_SUCCESS,
    ON_SMS_CODE_SEND_FAIL,
    START_SEND_SERVER_SETTINGS,
    START_SECOND_STEP,
    START_PICK_ACCOUNT,
    START_DOREGISTRATION,
    START_GOOGLE_AUTH,
    START_YAHOO_AUTH,
    START_YANDEX_AUTH,
    START_OUTLOOK_AUTH,
    START_LOGIN_SCREEN,
    START_CODE_AUTH,
    AUTHENTICATE,
    AUTHENTICATE_OAUTH
  }

  /**
   * Has one method for each of the 23 Id constants and no fallback method. An implementer must
   * give a body, even an empty one, to every event it does not care about.
   */
  public interface Listener
  {
    void onAuthSucceeded(Message message);

    void onAuthCancelled(Message message);

    void onAuthError(Message message);

    void onAuthFailed(Message message);

    void onNeedSendServerSettings(Message message);

    void onSendServerSettingsStarted(Message message);

    void onSendServerSettingsSuccess(Message message);

    void onSendServerSettingsFail(Message message);

    void onSmsCodeSendSuccess(Message message);

    void onSmsCodeSendFail(Message message);

    void onAuthStarted(Message message);

    void startSecondStep(Message message);

    void startSendServerSettings(Message message);

    void startPickAccount(Message message);

    void startDoregistration(Message message);

    void startGoogleAuth(Message message);

    void startYahooAuth(Message message);

    void startYandexAuth(Message message);

    void startOutlookAuth(Message message);

    void startLoginScreen(Message message);

    void startCodeAuth(Message message);

    void onAuthenticate(Message message);

    void onAuthOauth(Message message);
  }
}
