/*
 * Logs a user in and returns an AuthResult carrying the Mpop cookie as its token. authorize first
 * posts login and password to the HTTPS auth endpoint and, if that is not OK, falls back to a
 * two-request blowfish exchange on BFISH_PORT. In that exchange, the first request sends the
 * encrypted login and gets back a two-part key. encodePassword turns that key, the login and the
 * password into a session key, and the second request sends the password encrypted with it. Both
 * paths catch every Throwable into an ERROR result rather than throwing.
 */
package ru.pelraro.webimage;

import android.os.Handler;

import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URLEncoder;
import java.security.NoSuchAlgorithmException;

import ru.pelraro.mailnews.utils.MD5;
import ru.pelraro.mailnews.utils.MailAuthBlowfish;

public final class AuthorizeProcessing extends Handler {

  private static final String BASE_URL = "token.example";
  private static final int BFISH_PORT = 2041;
  private static final String BFISH_PASSWORD = "<bfish-key>";
  private static final int KEY_LEN = 56;

  public static enum Status {
    TRY_AGAIN, OK, ERROR, ERROR_CONNECTION_TIMEOUT, ERROR_INVALID_LOGIN, ERROR_STATUS_CODE
  }

  public static AuthResult authorize(String login, String password, String version, String current, String first)
  {
    AuthResult result = authorizeMailru(login, password);
    // The fallback runs whenever the first attempt's status is anything but OK, including a
    // rejected password.
    if (result == null || !result.isOk())
    {
      result = authorizeBfish(login, password, version, current, first);
    }
    return result;
  }

  private static AuthResult authorizeBfish(final String login, final String password, final String version, final String current, final String first)
  {
    final AuthResult result = new AuthResult();

    final StringBuffer urlServerBfish = new StringBuffer("http://" + BASE_URL + ":" + BFISH_PORT).append("/cgi-bin/bfish?login=");
    urlServerBfish.append(MailAuthBlowfish.encrypt(BFISH_PASSWORD, login));
    String debugUrl = null;
    
    // ищем bfish
    HttpClient2 bfish = new HttpClient2();
    HttpClient2 auth = new HttpClient2();
    String debugAuthUrl = null;
    try
    {
      urlServerBfish.append(buildQueryParams(version, current, first));
      debugUrl = urlServerBfish.toString();
      String bfishRes = bfish.get(urlServerBfish.toString());

      // From here on the debug URL also carries the status code and raw body of the key response;
      // it ends up in result.url.
      debugUrl = urlServerBfish.toString() + "::" + bfish.statusCode + "::" + bfishRes;
      
      result.statusCode = bfish.statusCode;
      // Only 200 and 206 count as success for the key request.
      if (result.statusCode != HttpURLConnection.HTTP_OK && result.statusCode != HttpURLConnection.HTTP_PARTIAL)
      {
        return result.fail(Status.ERROR_STATUS_CODE, new IllegalStateException());
      }

      // The key response body must hold two hex parts joined by '&'; a body without '&' makes
      // encodePassword throw, which the catch below turns into ERROR.
      String encodeKey = encodePassword(login, password, bfishRes);

      // авторизация
      final StringBuffer urlAuth = new StringBuffer("http://" + BASE_URL + ":" + BFISH_PORT).append("/cgi-bin/auth?Login=");
      urlAuth.append(URLEncoder.encode(login, "UTF-8"));
      urlAuth.append("&Password=");
      urlAuth.append(MailAuthBlowfish.encrypt(encodeKey, password));
      urlAuth.append("&bfish=1&mobile=1&lite=1&simple=1&useragent=android&mob_json=1");
      // Both the key request and the auth request end with the same client query suffix.
      urlAuth.append(buildQueryParams(version, current, first));

      debugAuthUrl = urlAuth.toString();
      auth.send(urlAuth.toString());

      final String authRes = HttpClient2.decodeResponse(auth.responseBody);

      result.statusCode = auth.statusCode;

      // The token is taken only when the body contains Ok=1; otherwise it stays null and the
      // status becomes ERROR_INVALID_LOGIN.
      if (authRes.contains("Ok=1"))
      {
        result.setToken(HttpClient2.getCookie("Mpop", auth.cookies));
      }

      if (result.getToken() == null)
      {
        result.fail(Status.ERROR_INVALID_LOGIN, null);
      }
    } catch (Throwable e)
    {
      result.fail(Status.ERROR, e);
    } finally
    {
      bfish.close();
    }

    auth.close();

    // Runs after a success too, so an auth response with Ok=1 and a cookie but status 302 ends as
    // ERROR_STATUS_CODE; an ERROR from an exception is kept as is.
    if (result.getStatus() != Status.ERROR && result.statusCode != HttpURLConnection.HTTP_OK && result.statusCode != HttpURLConnection.HTTP_PARTIAL)
    {
      result.fail(Status.ERROR_STATUS_CODE, null);
    }

    result.url = debugUrl;
    result.authUrl = debugAuthUrl;
    result.password = password;
    
    return result;
  }

  private static AuthResult authorizeMailru(final String login, final String password)
  {
    PostBody body = new PostBody().addParam("Login", login).addParam("Password", password).addParam("mob_json", "1").addParam("simple", "1");
    AuthResult result = new AuthResult();
    HttpClient2 auth = null;

    try
    {
      auth = new HttpClient2().send(body);
      auth.send("https://auth.example/cgi-bin/auth");
      result.setToken(HttpClient2.getCookie("Mpop", auth.cookies));

      // A missing Mpop cookie counts as a rejected login, while statusCode still records what the
      // server answered.
      if (result.getToken() == null)
      {
        result.fail(Status.ERROR_INVALID_LOGIN, null);
      }
    } catch (Throwable e)
    {
      result.fail(Status.ERROR, e);
    }

    auth.close();

    result.statusCode = auth.statusCode;
    result.password = password;
    result.url = "https://auth.example/cgi-bin/auth";
    return result;
  }

  private static String encodePassword(String login, String password, String key) throws NoSuchAlgorithmException
  {
    // Splits the key response at the first '&': the hex before it is key1 and the hex after it is
    // key2; with no '&', substring(0, -1) throws.
    int firstDelimiterIndex = key.indexOf('&');
    final String key1String = key.substring(0, firstDelimiterIndex);
    final String key2String = key.substring(firstDelimiterIndex + 1);

    // Fills a 56-byte buffer by repeating the login bytes in the platform default charset. A
    // 10-byte login gives five full copies and then its first 6 bytes. A login of 56 bytes or more
    // is cut to its first 56, and an empty login divides by zero.
    byte[] keyCheck = new byte[KEY_LEN];
    final byte[] loginBytes = login.getBytes();

    if (loginBytes.length < KEY_LEN)
    {
      final int length = loginBytes.length;
      int count = KEY_LEN / length;
      int rest = KEY_LEN % length;
      for (int i = 0; i < count; i++)
      {
        System.arraycopy(loginBytes, 0, keyCheck, i * length, length);
      }

      if (rest > 0)
      {
        System.arraycopy(loginBytes, 0, keyCheck, count * length, rest);
      }

    } else
    {
      System.arraycopy(loginBytes, 0, keyCheck, 0, KEY_LEN);
    }

    byte[] key1 = MailAuthBlowfish.hexStringToBytesArray(key1String);
    // After this call the code reads key1 as the result, up to its first zero byte.
    MailAuthBlowfish.decrypt(keyCheck, keyCheck.length, key1, key1.length);

    // находим первый ноль
    int i;
    // If key1 has no zero byte, i ends at key1.length and the whole array is kept.
    for (i = 0; i < key1.length; i++)
    {
      if (key1[i] == 0)
      {
        break;
      }
    }

    byte[] data = new byte[i];
    System.arraycopy(key1, 0, data, 0, data.length);

    key1 = data;
    final String key1FinalString = new String(key1);

    // Получим от пароля его хэш и обрежем его пополам.
    String sh = MD5.digest_hex(password);
    // A 32-character hex digest is cut to its first 16 characters.
    sh = sh.substring(0, sh.length() / 2);

    // Double hex MD5 of the key1 text plus the half hash; the bytes of its hex characters feed the
    // second decrypt.
    final byte[] bfinal = MD5.digest_hex(MD5.digest_hex(key1FinalString + sh)).getBytes();

    byte[] key2 = MailAuthBlowfish.hexStringToBytesArray(key2String);
    MailAuthBlowfish.decrypt(bfinal, bfinal.length, key2, key2.length);
    // Returns key2's bytes as a string in the platform default charset; it becomes the key for
    // encrypting the password in the auth URL.
    String passwordEncoded = new String(key2);
    return passwordEncoded;
  }

  private static String buildQueryParams(String version, String current, String first) throws UnsupportedEncodingException
  {
    // Only version is URL-encoded; current and first are appended as given, so they must already
    // be valid in a query string.
    return "&mp=android&mmp=mailnews"
            + "&ver=" + URLEncoder.encode(version, "UTF-8") 
            + "&current=" + current
            + "&first=" + first;
  }
 
}
