/*
 * Bound Android service that hands the system account framework an authenticator, but only for the
 * account-authenticator bind action. The authenticator is created lazily on the first matching
 * bind and reused after that. Most authenticator operations fetch the account-manager bridge and
 * return null. Account removal asks the base class whether removal is allowed and logs the user
 * out when it is.
 */
package com.vk.auth.accountmanager;

import android.accounts.AbstractAccountAuthenticator;
import android.accounts.Account;
import android.accounts.AccountAuthenticatorResponse;
import android.accounts.NetworkErrorException;
import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

import app.sdk.DefaultAuthBridge;
import app.sdk.LogoutReason;
import app.superapp.SuperappServices;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class VkAccountAuthenticatorService extends Service {
   /**
    * Lazy means the authenticator is built on the first valid bind and the same instance is
    * returned to later binds of this service.
    */
   public final Lazy authenticatorLazy = LazyKt.lazy(new VkAccountAuthenticatorService.AuthenticatorFactory());

   @Override
   public IBinder onBind(Intent intent) {
      String action;
      if (intent != null) {
         action = intent.getAction();
      } else {
         action = null;
      }

      // Any other action, or a null intent, gets a null binder.
      if (Intrinsics.areEqual(action, "android.accounts.AccountAuthenticator")) {
         return ((AbstractAccountAuthenticator)this.authenticatorLazy.getValue()).getIBinder();
      } else {
         return null;
      }
   }


   /**
    * Lazy initializer that creates the authenticator bound to the outer service instance.
    */
   public final class AuthenticatorFactory extends Lambda<VkAccountAuthenticatorService.AuthenticatorImpl> implements Function0<VkAccountAuthenticatorService.AuthenticatorImpl> {
      public AuthenticatorFactory() {
         super(0);
      }

      @Override
      public final VkAccountAuthenticatorService.AuthenticatorImpl invoke() {
         return new VkAccountAuthenticatorService.AuthenticatorImpl(VkAccountAuthenticatorService.this);
      }
   }


   /**
    * Static nested authenticator; the service instance is passed in as its context.
    */
   public static final class AuthenticatorImpl extends AbstractAccountAuthenticator {
      public AuthenticatorImpl(VkAccountAuthenticatorService context) {
         super(context);
         Intrinsics.checkNotNullParameter(context, "context");
      }

      @Override
      public final Bundle addAccount(AccountAuthenticatorResponse response, String accountType, String tokenType, String[] requiredFeatures, Bundle options) {
         SuperappServices.getSuperappAccountManagerBridge();
         return null;
      }

      @Override
      public final Bundle confirmCredentials(AccountAuthenticatorResponse response, Account account, Bundle options) {
         SuperappServices.getSuperappAccountManagerBridge();
         return null;
      }

      @Override
      public final Bundle editProperties(AccountAuthenticatorResponse response, String accountType) {
         SuperappServices.getSuperappAccountManagerBridge();
         return null;
      }

      @Override
      public final Bundle getAccountRemovalAllowed(AccountAuthenticatorResponse response, Account account) throws NetworkErrorException {
         // The base class fills the result bundle, and "booleanResult" is the account manager's
         // key for whether removal is allowed.
         Bundle result = super.getAccountRemovalAllowed(response, account);
         if (result.getBoolean("booleanResult", false)) {
            // When removal is allowed, the superapp session ends with reason USER before the same
            // bundle goes back to the framework.
            SuperappServices.getSuperappAccountManagerBridge();
            ((DefaultAuthBridge)SuperappServices.getSuperappAuth()).logout(LogoutReason.USER);
         }
         return result;
      }

      @Override
      public final Bundle getAuthToken(AccountAuthenticatorResponse response, Account account, String authTokenType, Bundle options) {
         SuperappServices.getSuperappAccountManagerBridge();
         return null;
      }

      @Override
      public final String getAuthTokenLabel(String authTokenType) {
         SuperappServices.getSuperappAccountManagerBridge();
         return null;
      }

      @Override
      public final Bundle hasFeatures(AccountAuthenticatorResponse response, Account account, String[] features) {
         SuperappServices.getSuperappAccountManagerBridge();
         return null;
      }

      @Override
      public final Bundle updateCredentials(AccountAuthenticatorResponse response, Account account, String authTokenType, Bundle options) {
         SuperappServices.getSuperappAccountManagerBridge();
         return null;
      }
   }
}
