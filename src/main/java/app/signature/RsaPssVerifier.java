/*
 * Verifies RSA-PSS signatures or, through the other constructor, acts as a tagged logger with a
 * message prefix, and the four fields hold different things in each role. verifySignature applies
 * the public exponent and passes the recovered encoding to verifyPssPadding, which checks its
 * layout and recomputes the hash. Each method casts the fields to its own role's types, so a
 * method of the other role throws ClassCastException.
 */
package app.signature;

import android.util.Log;

import logging.TaggedLogger;

import signatures.DigestAlgorithm;
import signatures.DigestFactory;
import signatures.KeyValidators;
import signatures.SignatureUtil;

import java.math.BigInteger;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.interfaces.RSAPublicKey;
import java.util.Arrays;
import java.util.Locale;

import bytes.ByteArrays;

import signing.SignatureVerifier;

public class RsaPssVerifier implements SignatureVerifier {

  // The same fields serve both the signature verifier and the logger constructors.
  public final Object hashOrPrefix;
  public final Object keyOrTag;
  public final Object mgfHashOrLogger;
  public final int saltLengthOrLogLevel;

  /**
   * Joins the parts as "[a,b] ", and an empty array gives no prefix. The comma test checks the
   * builder length, which is 1 after the bracket, so an empty first part adds no comma: {"", "io"}
   * gives "[io] ".
   */
  public RsaPssVerifier(String tag, String[] prefixes) {
    int length = prefixes.length;
    String prefix;
    if (length == 0) {
      prefix = "";
    } else {
      StringBuilder builder = new StringBuilder();
      builder.append('[');
      for (int i = 0; i < length; i++) {
        String part = prefixes[i];
        if (builder.length() > 1) {
          builder.append(",");
        }
        builder.append(part);
      }
      prefix = builder.append("] ").toString();
    }
    this.hashOrPrefix = prefix;
    this.keyOrTag = tag;
    this.mgfHashOrLogger = new TaggedLogger(tag);
    int level;
    // lowest priority that is loggable for this tag
    for (level = 2; level <= 7 && !Log.isLoggable((String) this.keyOrTag, level); level++) {}
    this.saltLengthOrLogLevel = level;
  }

  public RsaPssVerifier(RSAPublicKey pub, DigestAlgorithm contentDigestAlgorithm, DigestAlgorithm mgf1, int saltLen) throws GeneralSecurityException {
    KeyValidators.validateHash(contentDigestAlgorithm);
    KeyValidators.validateModulusSize(pub.getModulus().bitLength());
    this.keyOrTag = pub;
    this.hashOrPrefix = contentDigestAlgorithm;
    this.mgfHashOrLogger = mgf1;
    this.saltLengthOrLogLevel = saltLen;
  }

  @Override
  public void verifySignature(byte[] signature, byte[] message) throws GeneralSecurityException {
    BigInteger key = ((RSAPublicKey) this.keyOrTag).getPublicExponent();
    BigInteger N = ((RSAPublicKey) this.keyOrTag).getModulus();
    // For a 2048-bit modulus k = 256, emBits = 2047 and emLen = 256; a 2049-bit modulus gives k =
    // 257 but emLen = 256.
    int k = (N.bitLength() + 7) / 8;
    int emBits = N.bitLength() - 1;
    int emLen = (emBits + 7) / 8;

    if (k != signature.length) {
      throw new GeneralSecurityException("invalid signature's length");
    }
    BigInteger s = new BigInteger(1, signature);
    if (s.compareTo(N) >= 0) {
      throw new GeneralSecurityException("signature out of range");
    }
    // m = s^key mod N
    BigInteger m = s.modPow(key, N);
    // EM = I2OSP(m, emLen)
    byte[] em = SignatureUtil.integerToBytes(m, emLen);
    verifyPssPadding(message, em, emBits);
  }

  /**
   * Verifies the EMSA-PSS encoding of the message.
   */
  public void verifyPssPadding(byte[] message, byte[] em, int emBits) throws GeneralSecurityException {
    KeyValidators.validateHash((DigestAlgorithm) this.hashOrPrefix);
    MessageDigest sigHash2 = DigestFactory.messageDigest.getInstance(SignatureUtil.toAlgorithmName((DigestAlgorithm) this.hashOrPrefix));
    byte[] mHash = sigHash2.digest(message);
    int hLen = sigHash2.getDigestLength();
    int sLen = this.saltLengthOrLogLevel;
    // The encoding needs room for the hash, the salt, the 0x01 separator and the 0xBC trailer,
    // which is 66 bytes with a 32-byte hash and a 32-byte salt.
    if (em.length < hLen + sLen + 2) {
      throw new GeneralSecurityException("inconsistent");
    }
    if (em[em.length - 1] != (byte) 0xBC) {
      throw new GeneralSecurityException("inconsistent");
    }
    int maskedDBLen = em.length - hLen - 1;
    byte[] maskedDB = Arrays.copyOf(em, maskedDBLen);
    byte[] H = Arrays.copyOfRange(em, maskedDB.length, maskedDB.length + hLen);
    // For a 2048-bit modulus this is 256 * 8 - 2047 = 1 top bit, which must be zero.
    long zeroBits = em.length * 8L - emBits;
    for (int i = 0; i < zeroBits; i++) {
      if ((maskedDB[i / 8] >> (7 - i % 8) & 1) != 0) {
        throw new GeneralSecurityException("inconsistent");
      }
    }
    // The mask uses the MGF1 hash, which may differ from the content hash.
    byte[] dbMask = SignatureUtil.generateMask(H, maskedDBLen, (DigestAlgorithm) this.mgfHashOrLogger);
    byte[] DB = new byte[dbMask.length];
    for (int i = 0; i < DB.length; i++) {
      DB[i] = (byte) (dbMask[i] ^ maskedDB[i]);
    }
    for (int i = 0; i < zeroBits; i++) {
      DB[i / 8] &= ~(1 << (7 - i % 8));
    }
    // DB must hold zero padding, one 0x01 byte, then exactly sLen salt bytes.
    for (int i = 0; i < em.length - hLen - sLen - 2; i++) {
      if (DB[i] != 0) {
        throw new GeneralSecurityException("inconsistent");
      }
    }
    if (DB[em.length - hLen - sLen - 2] != 1) {
      throw new GeneralSecurityException("inconsistent");
    }
    byte[] salt = Arrays.copyOfRange(DB, dbMask.length - sLen, dbMask.length);
    // M' is 8 zero bytes, the message hash, then the salt; the new array starts zeroed, so only
    // the hash and the salt are copied in.
    byte[] mtop = new byte[8 + hLen + sLen];

    System.arraycopy(mHash, 0, mtop, 8, mHash.length);
    System.arraycopy(salt, 0, mtop, 8 + hLen, salt.length);

    // digest resets the MessageDigest, which allows this second use.
    byte[] mtopHash = sigHash2.digest(mtop);
    if (!ByteArrays.areEqual(mtopHash, H)) {
      throw new GeneralSecurityException("inconsistent");
    }
  }

  // no computation made inside the log if it's disabled
  public void logDebug(String msg, Object... args) {
    // Debug output needs the lowest loggable priority to be DEBUG (3) or lower.
    if (this.saltLengthOrLogLevel <= 3) {
      Log.d((String) this.keyOrTag, formatMessage(msg, args));
    }
  }

  public void logError(String msg, Object... args) {
    Log.e((String) this.keyOrTag, formatMessage(msg, args));
  }

  /**
   * Formats only when arguments are given, so a bare message containing % is written unchanged;
   * the bracketed prefix goes first.
   */
  public String formatMessage(String msg, Object... args) {
    String formattedMsg =
        (args != null && 0 < args.length)
            ? String.format(Locale.US, msg, args)
            : msg;
    return ((String) this.hashOrPrefix).concat(formattedMsg);
  }
}
