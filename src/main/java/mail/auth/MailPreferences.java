/*
 * Stores six mail account strings in SharedPreferences. Each string goes through its own
 * StringPrefDelegate, created with a fixed key and an empty string. The static properties array
 * holds one KProperty per delegate, in the order access token, refresh token, name, avatar URL,
 * email, id. Other classes pass the entry at the matching index, 0 through 5, to getValue and
 * setValue.
 */
package mail.auth;

import android.content.SharedPreferences;

import prefs.delegates.StringPrefDelegate;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.MutablePropertyReference1Impl;

import kotlin.reflect.KProperty;

public final class MailPreferences {

   public static final Companion Companion = new Companion(null);

   /**
    * The order of this array is a contract. MailSession and MailAuthManager index it by position,
    * so inserting or reordering entries would pair delegates with the wrong property.
    */
   public static final KProperty[] properties = new KProperty[] { new MutablePropertyReference1Impl(MailPreferences.class, "mailAccessToken", "getMailAccessToken()Ljava/lang/String;", 0), new MutablePropertyReference1Impl(MailPreferences.class, "mailRefreshToken", "getMailRefreshToken()Ljava/lang/String;", 0), new MutablePropertyReference1Impl(MailPreferences.class, "mailUserName", "getMailUserName()Ljava/lang/String;", 0), new MutablePropertyReference1Impl(MailPreferences.class, "mailAvatarUrl", "getMailAvatarUrl()Ljava/lang/String;", 0), new MutablePropertyReference1Impl(MailPreferences.class, "mailEmail", "getMailEmail()Ljava/lang/String;", 0), new MutablePropertyReference1Impl(MailPreferences.class, "mailId", "getMailId()Ljava/lang/String;", 0) };

   public final StringPrefDelegate mailUserName;

   public final StringPrefDelegate mailAvatarUrl;

   public final StringPrefDelegate mailEmail;

   public final StringPrefDelegate mailId;

   public final StringPrefDelegate mailAccessToken;

   public final StringPrefDelegate mailRefreshToken;

   public static final class Companion {

      public Companion(DefaultConstructorMarker marker) {
      }
   }

   public MailPreferences(SharedPreferences preferences) {
      // These key strings are the names stored on disk, so renaming one leaves previously saved
      // values unreachable.
      this.mailAccessToken = new StringPrefDelegate(preferences, "mail_access_token_key", "", 1);
      this.mailRefreshToken = new StringPrefDelegate(preferences, "mail_refresh_token_key", "", 1);
      this.mailUserName = new StringPrefDelegate(preferences, "mail_name_key", "", 1);
      this.mailAvatarUrl = new StringPrefDelegate(preferences, "mail_avatar_url_key", "", 1);
      this.mailEmail = new StringPrefDelegate(preferences, "mail_email_key", "", 1);
      this.mailId = new StringPrefDelegate(preferences, "mail_id_key", "", 1);
   }
}
