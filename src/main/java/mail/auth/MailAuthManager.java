/*
 * Handles the results of an authorization SDK for a mail account. SdkResultCallback writes the
 * access and refresh tokens into the session's MailPreferences, then passes the token result and a
 * new UserInfoCallback to a further SDK call. UserInfoCallback writes name, avatar URL, email and
 * id, then notifies onUserInfo. In both callbacks, an error code other than -5 is passed as a
 * string to onError and logged under the tag "MailIdHelper" to every registered logger. The
 * user-info callback also clears the stored profile for codes 1, 2, 3 and 6.
 */
package mail.auth;

import auth3.UserInfo;

import callback.Callback;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

import logging.AppLogger;
import logging.LoggerRegistry;

import rs.a_2;
import rs.l_2;

import kotlin.jvm.internal.DefaultConstructorMarker;
import ss.m_2;

import token.TokenResult;

public final class MailAuthManager {

   public static final Companion Companion = new Companion(null);

   public final MailSession session;

   /**
    * The first call to value() creates one SdkResultCallback, and later calls reuse it. Because
    * that callback is an inner class, it writes to this manager's session.
    */
   public final Lazy sdkCallback = LazyKt.lazy(new SdkCallbackFactory());

   /**
    * Optional listener. When it is null the callbacks skip it and only store and log.
    */
   public l_2<? super UserInfo, Unit> onUserInfo;

   public l_2<? super String, Unit> onError;

   public MailAuthManager(MailSession session) {
      this.session = session;
   }

   public static final class Companion {

      public Companion(DefaultConstructorMarker marker) {
      }
   }

   // Lazily creates the callback for the SDK's authorization result.
   private final class SdkCallbackFactory extends m_2 implements a_2 {

      SdkCallbackFactory() {
         super(0);
      }

      @Override
      public Object invoke() {
         return new SdkResultCallback();
      }
   }

   public final class SdkResultCallback implements Callback {

      @Override
      public void onResult(Object result) {
         TokenResult tokenResult = (TokenResult) result;
         Intrinsics.checkNotNullParameter(tokenResult, "result");
         MailPreferences prefs = MailAuthManager.this.session.prefs;
         // Indices 0 to 5 of MailPreferences.properties must pair with the delegates in this
         // order, so reordering that array breaks these writes.
         prefs.mailAccessToken.setValue(MailPreferences.properties[0], tokenResult.accessToken);
         prefs.mailRefreshToken.setValue(MailPreferences.properties[1], tokenResult.refreshToken);
         // Tokens are saved before this call, so they stay stored even if the user-info step later
         // fails.
         ru.pelraro.auth.sdk.c_2.a().e(tokenResult, new UserInfoCallback());
      }

      @Override
      public void onError(Object oError) {
         int error = ((Number) oError).intValue();
         switch (error) {
            // Code -5 ends the call at once: no listener call and no log line.
            case -5:
               return;
            default:
               l_2<? super String, Unit> errorHandler = MailAuthManager.this.onError;
               if (errorHandler != null) {
                  errorHandler.b(bs.c_2.B(error));
               }

               String msg = "SDKResultCallback::onError = " + bs.c_2.B(error);
               Intrinsics.checkNotNullParameter(msg, "msg");
               // A null registry means nothing is logged. The method still returns normally after
               // notifying the listener.
               Iterable loggers = LoggerRegistry.loggers;
               if (loggers != null) {
                  for (AppLogger logger : (Iterable<AppLogger>) loggers) {
                     logger.debug("MailIdHelper", msg);
                  }

                  return;
               } else {
                  return;
               }
         }
      }
   }

   public final class UserInfoCallback implements Callback {

      @Override
      public void onResult(Object result) {
         UserInfo info = (UserInfo) result;
         Intrinsics.checkNotNullParameter(info, "result");
         MailPreferences prefs = MailAuthManager.this.session.prefs;
         prefs.mailUserName.setValue(MailPreferences.properties[2], info.name);
         prefs.mailAvatarUrl.setValue(MailPreferences.properties[3], info.avatarUrl);
         prefs.mailEmail.setValue(MailPreferences.properties[4], info.email);
         prefs.mailId.setValue(MailPreferences.properties[5], info.mailID);
         l_2<? super UserInfo, Unit> userInfoHandler = MailAuthManager.this.onUserInfo;
         if (userInfoHandler != null) {
            // The listener runs only after all four fields are written, so reading
            // session.getUserInfo() inside it sees the new values.
            userInfoHandler.b(info);
         }

         String msg = "UserInfoCallback::onResult; user = " + info.name;
         String tag = "MailIdHelper";
         Intrinsics.checkNotNullParameter(tag, "tag");
         Intrinsics.checkNotNullParameter(msg, "msg");
         Iterable loggers = LoggerRegistry.loggers;
         if (loggers != null) {
            for (AppLogger logger : (Iterable<AppLogger>) loggers) {
               logger.debug("MailIdHelper", msg);
            }

         }
      }

      @Override
      public void onError(Object oError) {
         int error = ((Number) oError).intValue();
         // Only the four profile fields are cleared; the tokens stay stored. For example, code 2
         // clears the profile, then reaches onError and the log, while code 4 skips the clearing
         // but is still reported.
         if (error == 1 || error == 2 || error == 3 || error == 6) {
            MailAuthManager.this.session.clearUserInfo();
         }

         switch (error) {
            case -5:
               return;
            default:
               l_2<? super String, Unit> errorHandler = MailAuthManager.this.onError;
               if (errorHandler != null) {
                  errorHandler.b(bs.c_2.B(error));
               }

               String msg = "UserInfoCallback::onError = " + bs.c_2.B(error);
               Intrinsics.checkNotNullParameter(msg, "msg");
               Iterable loggers = LoggerRegistry.loggers;
               if (loggers != null) {
                  for (AppLogger logger : (Iterable<AppLogger>) loggers) {
                     logger.debug("MailIdHelper", msg);
                  }

                  return;
               } else {
                  return;
               }
         }
      }
   }
}
