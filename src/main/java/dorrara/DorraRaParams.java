/*
 * Answers a WebView JavaScript call with a JSON-serialized DorraRaConfig that identifies the
 * device by a salted SHA-256 hash of its advertising ID. Class loading builds the salt alphabet,
 * computes a 48-hour lifetime and draws a fallback salt, in that order because drawing a salt
 * reads the alphabet. dorraraParams replaces the salt kept in prefs once it expires, then hashes
 * advertising ID plus salt. It hex-encodes the digest with ByteToHex and adds app, version and
 * Build fields.
 */
package dorrara;

import android.content.SharedPreferences;
import android.os.Build;
import android.webkit.JavascriptInterface;

import app.device.DeviceInfoProvider;

import kotlin.jvm.internal.Intrinsics;

import is.j_2;
import is.s_2;
import kotlin.collections.CollectionsKt;
import is.v_2;

import java.io.IOException;
import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import ks.f_2;

import app.core2.m_2;

import ru.pelraro.mailnews.ui.web.dorrara.DorraRaConfig;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.DefaultConstructorMarker;

import ws.i_2;

public final class DorraRaParams {
   public final String appId;
   public final DeviceInfoProvider deviceIdProvider;
   public final mt.a_2 json;
   /**
    * Holds the values bounded by '0'-'9', 'A'-'Z' and 'a'-'z', followed by the 32 symbol
    * characters; SaltGenerator indexes into it.
    */
   public static final List<Character> saltAlphabet;
   /**
    * 48 hours in milliseconds, which is 172,800,000.
    */
   public static final long saltLifetime;
   /**
    * Keeps the salt under "dorrara.salt" and its creation time in epoch milliseconds under
    * "dorrara.saltTimestamp".
    */
   public final SharedPreferences prefs;
   public static final DorraRaParams.SaltGenerator Companion = new DorraRaParams.SaltGenerator((DefaultConstructorMarker) null);
   /**
    * Read only when prefs hold no "dorrara.salt" value.
    */
   public static final String defaultSalt;

   static {
      List lettersAndDigits = CollectionsKt.plus(CollectionsKt.plus(new ws.c_2('0', '9'), new ws.c_2('A', 'Z')), new ws.c_2('a', 'z'));
      String symbols = "~`!@#$%^&*()-_+={}[]|\\/:;\"'<>,.?";
      Intrinsics.checkNotNullParameter(symbols, "<this>");
      List symbolList;
      // A string of two or more characters is split into one boxed Character per character, and
      // the symbol string here takes that path.
      if (symbols.length() != 0) {
         if (symbols.length() != 1) {
            Intrinsics.checkNotNullParameter(symbols, "<this>");
            ArrayList symbolChars = new ArrayList<>(symbols.length());
            symbolList = symbolChars;
            Intrinsics.checkNotNullParameter(symbols, "<this>");
            Intrinsics.checkNotNullParameter(symbolList, "destination");
            for (int i = 0; i < symbols.length(); i++) {
               symbolChars.add(Character.valueOf(symbols.charAt(i)));
            }
         } else {
            symbolList = m_2.h(symbols.charAt(0));
         }
      } else {
         symbolList = v_2.a;
      }
      saltAlphabet = CollectionsKt.plus(lettersAndDigits, symbolList);

      // Salt lifetime: 48 hours, converted to milliseconds
      at.a_2.a_3 durationCompanion = at.a_2.a;
      at.c_2 unit = at.c_2.HOURS;
      Intrinsics.checkNotNullParameter(unit, "unit");
      long rawDuration;
      if (unit.compareTo(at.c_2.SECONDS) <= 0) {
         rawDuration = f_2.o(48, unit, at.c_2.NANOSECONDS) << 1;
         at.a_2.a_3 companion = at.a_2.a;
         int zero = at.b_2.a;
      } else {
         long hours = 48;
         Intrinsics.checkNotNullParameter(unit, "unit");
         at.c_2 nanoseconds = at.c_2.NANOSECONDS;
         long maxInUnit = f_2.o(4611686018426999999L, nanoseconds, unit);
         if (new i_2(-maxInUnit, maxInUnit).b(hours)) {
            rawDuration = f_2.o(hours, unit, nanoseconds) << 1;
            at.a_2.a_3 companion = at.a_2.a;
            int zero = at.b_2.a;
         } else {
            // Clamping to ±(2^62 − 1) keeps the shift left by one inside a long, and the added 1
            // marks the value as milliseconds.
            long millis = f_2.n(hours, unit, at.c_2.MILLISECONDS);
            if (millis < -4611686018427387903L) {
               millis = -4611686018427387903L;
            } else if (millis > 4611686018427387903L) {
               millis = 4611686018427387903L;
            }
            rawDuration = (millis << 1) + 1L;
            at.a_2.a_3 companion = at.a_2.a;
            int zero = at.b_2.a;
         }
      }
      // A set low bit, with at.a_2.a false, means the upper bits already hold milliseconds and a
      // right shift recovers them; otherwise at.a_2.c converts the value.
      saltLifetime = ((int) rawDuration & 1) == 1 && !at.a_2.a(rawDuration) ? rawDuration >> 1 : at.a_2.c(rawDuration, at.c_2.MILLISECONDS);

      defaultSalt = SaltGenerator.generateSalt(Companion);
   }

   public DorraRaParams(String appId, mt.a_2 json, DeviceInfoProvider deviceIdProvider, SharedPreferences prefs) {
      this.appId = appId;
      this.json = json;
      this.deviceIdProvider = deviceIdProvider;
      this.prefs = prefs;
   }

   /**
    * Called from WebView JavaScript and returns the serialized DorraRaConfig. WebView runs such
    * calls on its own background thread, not the UI thread.
    */
   @JavascriptInterface
   public final String dorraraParams() throws IOException, NoSuchAlgorithmException {
      long saltTimestamp = this.prefs.getLong("dorrara.saltTimestamp", 0L);
      long currentTime = System.currentTimeMillis();
      // The salt is replaced when the clock reads earlier than the stored time or the salt is too
      // old. For example, a salt stored at 1,000 and read at 172,801,001 is 172,800,001 old, which
      // is over 172,800,000. A missing timestamp reads as 0, so a first call stores a new salt.
      if(currentTime < saltTimestamp || currentTime - saltTimestamp > saltLifetime) {
         this.prefs.edit().putString("dorrara.salt", SaltGenerator.generateSalt(Companion)).apply();
         this.prefs.edit().putLong("dorrara.saltTimestamp", currentTime).apply();
      }

      String salt = this.prefs.getString("dorrara.salt", defaultSalt);
      // Concatenation turns a null advertising ID into "null", which leaves the salt as the only
      // input that varies.
      String hashInput = this.deviceIdProvider.getAdvertisingId() + salt;
      Objects.requireNonNull(Companion);
      MessageDigest messageDigest = MessageDigest.getInstance("SHA-256");
      Charset charset = Charset.defaultCharset();
      Intrinsics.checkNotNullExpressionValue(charset, "defaultCharset()");
      byte[] bytes = hashInput.getBytes(charset);
      Intrinsics.checkNotNullExpressionValue(bytes, "this as java.lang.String).getBytes(charset)");
      messageDigest.update(bytes);
      byte[] digest = messageDigest.digest();
      Intrinsics.checkNotNullExpressionValue(digest, "messageDigest");
      // SHA-256 yields 32 bytes, and ByteToHex gives each one two hex digits.
      String hash = j_2.c0(digest, "", null, null, 0, null, ByteToHex.INSTANCE, 30);
      Intrinsics.checkNotNullExpressionValue(Build.MANUFACTURER, "MANUFACTURER");
      Intrinsics.checkNotNullExpressionValue(Build.MODEL, "MODEL");
      // The same hash fills two positions. appId gets an "app:" prefix, and the OS field is
      // "Android " plus Build.VERSION.RELEASE.
      DorraRaConfig config = new DorraRaConfig(2, 1, 2, hash, "app:" + this.appId, "5.0.3", "Android " + Build.VERSION.RELEASE, 3, hash, 3, Build.MANUFACTURER, Build.MODEL);
      return this.json.b(is.f_2.D(this.json.a(), Reflection.typeOf(DorraRaConfig.class)), config);
   }


   public static final class SaltGenerator {
      public SaltGenerator(DefaultConstructorMarker constructorMarker) {
      }

      // Builds a 12-character salt from the salt alphabet
      public static final String generateSalt(SaltGenerator generator) {
         Objects.requireNonNull(generator);
         ArrayList list = new ArrayList<>(12);
         SecureRandom random = new SecureRandom();
         for (int i = 0; i < 12; i++) {
            Objects.requireNonNull(DorraRaParams.Companion);
            // Each of the 12 characters is drawn independently and uniformly by SecureRandom, so a
            // salt can repeat characters.
            list.add(saltAlphabet.get(random.nextInt(saltAlphabet.size())));
         }
         return s_2.Q(list, "", null, null, 0, null, CharacterToString.INSTANCE, 30);
      }
   }
}
