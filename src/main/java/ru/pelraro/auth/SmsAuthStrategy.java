/*
 * Signs a user in by phone number and one-time SMS code. authenticate picks one of three paths
 * from the userData Bundle: a background request returns a pick-account intent, a present code
 * with no request_call key logs in, and anything else asks the server to send a code. Login either
 * uses a known login and phone token directly, or first runs SmsLogin to learn the phone's
 * mailboxes and then registers, logs in, or asks the user to pick. Each branch answers with a
 * Bundle keyed by AccountManager constants, and every request gets a DeviceSecret query parameter
 * through the createUrlParams override.
 */
package ru.pelraro.auth;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.accounts.NetworkErrorException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import auth.sdk.R;
import ru.pelraro.auth.request.AuthPhoneToken;
import ru.pelraro.auth.request.SendSmsCode;
import ru.pelraro.auth.request.SmsLogin;
import ru.pelraro.deviceinfo.AuthDeviceInfo;
import ru.pelraro.deviceinfo.DeviceSecretProvider;
import ru.pelraro.mailbox.cmd.Command;
import ru.pelraro.mailbox.cmd.server.AuthCommandStatus;
import ru.pelraro.mailbox.cmd.server.CommandStatus;
import ru.pelraro.mailbox.cmd.server.RequestListener;
import ru.pelraro.util.log.Log;
import ru.pelraro.util.log.LogTag;

@LogTag(logTag = "SmsAuthStrategy")
public class SmsAuthStrategy extends AuthStrategy
{
  private static final Log LOG = Log.getLog(SmsAuthStrategy.class);

  public SmsAuthStrategy(Authenticator.AuthenticatorCallback callback)
  {
    super(callback);
  }

  /**
   * Runs SendSmsCode with the phone and call flag read from userData; they fall back to null and
   * false when userData is null. The returned intent always carries the status class under
   * sms_code_status. It then gets the extras of the first branch whose status type matches, tested
   * in the order written. In the last two branches the error message extra is a string resource
   * id, not text.
   */
  private Bundle buildSendCodeIntent(Context context, AuthAccount authAccount, Bundle userData)
  {
    String phone = userData == null ? null : userData.getString("sms_phone");
    boolean requestCall = userData != null && userData.getBoolean("request_call", false);
    RequestListener urlParams = createUrlParams(context, userData);
    CommandStatus<?> status = AuthorizeRequestFactory.execute(new SendSmsCode(context,
                                                                        urlParams,
                                                                        phone,
                                                                        requestCall), userData);
    Bundle bundle = new Bundle();
    Intent intent = Authenticator.createLoginIntent(context.getPackageName())
      .putExtra(AccountManager.KEY_ACCOUNT_NAME, authAccount.login);
    intent.putExtra("sms_code_status", status.getClass());
    if (status instanceof CommandStatus.OK)
    {
      SendSmsCode.CodeInfo data = (SendSmsCode.CodeInfo) status.getData();
      intent.putExtra("sms_code_size", data.getCodeSize());
      intent.putExtra("sms_code_wait", data.getWaitTime());
      intent.putExtra("normalized_phone", data.getNormalizedPhone());
    }
    else if (status instanceof AuthCommandStatus.ERROR_RATE_LIMIT)
    {
      // A rate-limited send carries both the error fields and the code info from getResult. The
      // plain ERROR branch carries only the error fields.
      AuthCommandStatus.ERROR_RATE_LIMIT rateLimitStatus = (AuthCommandStatus.ERROR_RATE_LIMIT) status;
      SendSmsCode.SendSmsError data = rateLimitStatus.getData();
      SendSmsCode.CodeInfo result = rateLimitStatus.getResult();

      intent.putExtra(AccountManager.KEY_ERROR_CODE, data.getErrorCode());
      intent.putExtra(AccountManager.KEY_ERROR_MESSAGE, data.getErrorMessage());
      intent.putExtra("sms_code_size", result.getCodeSize());
      intent.putExtra("sms_code_wait", result.getWaitTime());
      intent.putExtra("normalized_phone", result.getNormalizedPhone());
    }
    else if (status instanceof CommandStatus.ERROR)
    {
      SendSmsCode.SendSmsError error = (SendSmsCode.SendSmsError) status.getData();
      intent.putExtra(AccountManager.KEY_ERROR_CODE, error.getErrorCode());
      intent.putExtra(AccountManager.KEY_ERROR_MESSAGE, error.getErrorMessage());
    }
    else if (status instanceof CommandStatus.ERROR_RETRY_LIMIT_EXCEEDED)
    {
      intent.putExtra(AccountManager.KEY_ERROR_CODE, 55);
      intent.putExtra(AccountManager.KEY_ERROR_MESSAGE, R.string.error_network);
    }
    else
    {
      intent.putExtra(AccountManager.KEY_ERROR_CODE, 19);
      intent.putExtra(AccountManager.KEY_ERROR_MESSAGE, R.string.authenticator_error);
    }
    bundle.putParcelable(AccountManager.KEY_INTENT, intent);
    return bundle;
  }

  @Override
  public Bundle authenticate(Context context, AuthAccount authAccount, Bundle userData) throws NetworkErrorException
  {
    String password = userData == null ? null : userData.getString("BUNDLE_PARAM_PASSWORD");
    // Adds device info only when it is absent, so a value supplied by the caller wins. This writes
    // into the caller's Bundle, so anything that later reads the same Bundle sees it.
    if (userData != null && !userData.containsKey("deviceInfo")) {
      userData.putSerializable("deviceInfo", new AuthDeviceInfo(context));
    }
    String phone_token = userData == null ? null : userData.getString("phone_token");
    String sms_phone = userData == null ? null : userData.getString("sms_phone");
    // getBoolean defaults to false here, so only an explicit true takes the background path.
    boolean shouldPickAccount = userData != null && userData.getBoolean("from_background");

    // This pick-account data has no emails list, unlike the one built after SmsLogin. The reply
    // Bundle also carries error code 22 next to the intent.
    if (shouldPickAccount)
    {
      final Bundle bData = new Bundle();
      Bundle pickAccountData = new Bundle();
      pickAccountData.putString("sms_phone", sms_phone);
      pickAccountData.putString("BUNDLE_PARAM_PASSWORD", password);
      pickAccountData.putString("phone_token", phone_token);
      pickAccountData.putString("mailru_accountType", Authenticator.Type.SMS.toString());

      Intent intent = Authenticator.createLoginIntent(context.getPackageName())
        .putExtra("com.my.auth.PICK_ACCOUNT", pickAccountData);

      bData.putParcelable(AccountManager.KEY_INTENT, intent);
      bData.putInt(AccountManager.KEY_ERROR_CODE, 22);
      return bData;
    }
    // With userData null the password is null, so TextUtils.isEmpty short-circuits before
    // userData.containsKey runs, and the null Bundle goes to buildSendCodeIntent. Any request_call
    // key, even one set to false, also forces the send-code path.
    if (!TextUtils.isEmpty(password) && !userData.containsKey("request_call"))
    {
      // A known login together with a phone token skips SmsLogin and authenticates that mailbox at
      // once.
      if (!TextUtils.isEmpty(authAccount.login) && !TextUtils.isEmpty(phone_token))
      {
        return loginWithPhoneToken(context, authAccount, password, phone_token, userData);
      }
      SmsLogin smsLogin = new SmsLogin(context,
                                       createUrlParams(context, userData),
                                       sms_phone,
                                       password);
      // handleLoginResult reads smsLogin.getResult, so execute must run first.
      AuthorizeRequestFactory.execute(smsLogin, userData);
      return handleLoginResult(context, authAccount, userData, password, sms_phone, smsLogin);
    } else {
      return buildSendCodeIntent(context, authAccount, userData);
    }
  }

  /**
   * Turns the SmsLogin status into the reply. On OK with no mailboxes it returns a registration
   * intent. Otherwise it trims mailboxes already stored as authorized SMS accounts, then either
   * logs straight in when one remains or returns a pick-account intent listing the rest. An
   * invalid login gives error code 22, and any other status gives code 23 with a resource id as
   * the message.
   */
  private Bundle handleLoginResult(Context context, AuthAccount authAccount, Bundle userData, String password, String sms_phone, SmsLogin smsLogin) throws NetworkErrorException
  {
    final Bundle bData = new Bundle();
    CommandStatus<?> status = (CommandStatus<?>) smsLogin.getResult();
    if (status instanceof CommandStatus.OK)
    {
      SmsLogin.LoginData data = (SmsLogin.LoginData) status.getData();
      List<String> emails = data.getEmails();
      final String phone_token = data.getPhoneToken();

      if (emails.isEmpty())
      {
        putRegistrationIntent(context, bData, phone_token, sms_phone, password);
        return bData;
      }

      AccountManagerWrapper accountManager = Authenticator.getAccountManager(context.getApplicationContext());
      Account[] accounts = accountManager.getAccountsByType(authAccount.type);
      // The size check stops trimming at one email, so the list is never emptied. For example,
      // with emails a, b, c and accounts a and b stored and authorized, a is removed (3 left), b
      // is removed (2 left), and c remains and is logged in. With emails a, b and both stored, a
      // is removed and b stays, because only one is left.
      for (Account account : accounts)
      {
        String accountType = accountManager.getUserData(account, "type");
        String authFailed = accountManager.getUserData(account, "key_unauthorized");
        if (Authenticator.Type.SMS.toString().equals(accountType) && !"value_unauthorized".equals(authFailed) && emails.contains(account.name) && emails.size() > 1)
        {
          emails.remove(account.name);
        }
      }

      if (emails.size() == 1)
      {
        return loginWithPhoneToken(context, new AuthAccount(emails.get(0), authAccount.type), password, phone_token, userData);
      }

      final Bundle pickAccountData = new Bundle();
      pickAccountData.putString("sms_phone", sms_phone);
      pickAccountData.putString("BUNDLE_PARAM_PASSWORD", password);
      pickAccountData.putString("phone_token", phone_token);
      pickAccountData.putString("mailru_accountType", Authenticator.Type.SMS.toString());

      ArrayList<String> availableEmails = new ArrayList<>(emails);
      pickAccountData.putStringArrayList("emails", availableEmails);

      bData.putParcelable(AccountManager.KEY_INTENT, Authenticator.createLoginIntent(context.getPackageName())
        .putExtra("com.my.auth.PICK_ACCOUNT", pickAccountData));
    }
    else if (status instanceof AuthCommandStatus.ERROR_INVALID_LOGIN)
    {
      bData.putInt(AccountManager.KEY_ERROR_CODE, 22);
    }
    else
    {
      bData.putInt(AccountManager.KEY_ERROR_CODE, 23);
      bData.putInt(AccountManager.KEY_ERROR_MESSAGE, R.string.authenticator_network_error);
    }
    return bData;
  }

  /**
   * Authenticates one mailbox with its phone token and lets the inherited processAuthResult build
   * the reply. It then copies sms_phone from userData into that reply, or null when userData is
   * null.
   */
  private Bundle loginWithPhoneToken(Context context, AuthAccount authAccount, String password, String phone_token, Bundle userData) throws NetworkErrorException
  {
    AuthPhoneToken authPhoneToken = new AuthPhoneToken(context, createUrlParams(context, userData), authAccount.login, phone_token);
    AuthorizeRequestFactory.execute(authPhoneToken, userData);
    Bundle bundle = processAuthResult(context, authAccount, password, authPhoneToken);
    String resSmsPhone = userData == null ? null : userData.getString("sms_phone");
    bundle.putString("sms_phone", resSmsPhone);
    return bundle;
  }

  /**
   * Nests a registration intent inside a registration login intent and stores the result as
   * KEY_INTENT in the given Bundle. The inner intent carries the phone, the entered code under
   * sms_code, the phone token and the SMS account type.
   */
  private void putRegistrationIntent(Context context, Bundle bundle, String phone_token, String sms_phone, String password)
  {
    final Intent registrationIntent = new Intent("ru.pelraro.auth.REGISTRATION")
      .addCategory(Intent.CATEGORY_DEFAULT)
      .setPackage(context.getPackageName())
      .putExtra("sms_phone", sms_phone)
      .putExtra("sms_code", password)
      .putExtra("phone_token", phone_token)
      .putExtra("mailru_accountType", Authenticator.Type.SMS.toString());

    bundle.putParcelable(AccountManager.KEY_INTENT, Authenticator.createRegistrationLoginIntent(context.getPackageName())
      .putExtra("login_extra_registration", registrationIntent));
  }

  /**
   * Wraps the default params and changes only getPlatformSpecificParams, which appends
   * DeviceSecret before the default parameters. The URL builder, user agent and signing come
   * unchanged from the wrapped object.
   */
  @Override
  protected RequestListener createUrlParams(Context context, Bundle userData)
  {
    final RequestListener defaultParams = super.createUrlParams(context, userData);
    return new RequestListener()
    {
      @Override
      public Uri.Builder getUrlBuilder()
      {
        return defaultParams.getUrlBuilder();
      }

      @Override
      public void getPlatformSpecificParams(Uri.Builder builder)
      {
        builder.appendQueryParameter("DeviceSecret", DeviceSecretProvider.getDeviceSecret(context));
        defaultParams.getPlatformSpecificParams(builder);
      }

      @Override
      public String getUserAgent()
      {
        return defaultParams.getUserAgent();
      }

      @Override
      public void sign(Uri.Builder builder, RequestListener.Signer signer)
      {
        defaultParams.sign(builder, signer);
      }
    };
  }

  @Override
  public void handleResult(Command<?, ?> command, Bundle userData)
  {
    // The cast assumes the finished command is an AuthPhoneToken; any other command type throws
    // ClassCastException.
    callback.onPhoneTokenRequestCompleted((AuthPhoneToken) command, userData);
  }
}
