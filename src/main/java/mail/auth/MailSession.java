/*
 * Groups the four profile fields of MailPreferences so they can be read or cleared together,
 * without touching the stored tokens.
 */
package mail.auth;

import auth3.UserInfo;

public final class MailSession {

   public final MailPreferences prefs;

   /**
    * The access and refresh tokens are left in place; only the profile fields are blanked.
    */
   public final void clearUserInfo() {
      this.prefs.mailUserName.setValue(MailPreferences.properties[2], "");
      this.prefs.mailAvatarUrl.setValue(MailPreferences.properties[3], "");
      this.prefs.mailEmail.setValue(MailPreferences.properties[4], "");
      this.prefs.mailId.setValue(MailPreferences.properties[5], "");
   }

   public final UserInfo getUserInfo() {
      // A new UserInfo is built from the stored values on every call, with arguments in the order
      // name, avatar URL, email, id.
      return new UserInfo(this.prefs.mailUserName.getValue(MailPreferences.properties[2]), this.prefs.mailAvatarUrl.getValue(MailPreferences.properties[3]), this.prefs.mailEmail.getValue(MailPreferences.properties[4]), this.prefs.mailId.getValue(MailPreferences.properties[5]));
   }

   public MailSession(MailPreferences prefs) {
      this.prefs = prefs;
   }
}
