/*
 * Encrypts and decrypts strings with AES in CBC mode, and both directions build their cipher from
 * the key string and an IV through one helper. Encryption draws a fresh IV on each call and puts
 * it in front of the output, and decryption reads it back from the first 16 bytes. The two methods
 * therefore work only on each other's format, with the same key string.
 */
package ru.pelraro.util;

import android.util.Base64;

import java.nio.charset.Charset;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES/CBC over a string: the key is the first 16 bytes of the SHA-256 of the key string, the
 * result is Base64 of the random IV followed by the cipher text.
 */
public class AesCrypto {
    private static final Charset UTF8 = Charset.forName("UTF-8");

    public static String encrypt(String key, String value) {
        try {
            byte[] iv = new byte[16];
            // A new random IV per call makes two encryptions of the same text differ.
            new SecureRandom().nextBytes(iv);
            Cipher cipher = cipher(Cipher.ENCRYPT_MODE, key, iv);
            // PKCS5 padding rounds up to whole 16-byte blocks: 3 bytes give 16, and 16 bytes give
            // 32 because a full padding block is added. So "abc" becomes 32 output bytes and 44
            // Base64 characters.
            byte[] data = cipher.doFinal(value.getBytes(UTF8));
            byte[] out = new byte[iv.length + data.length];
            System.arraycopy(iv, 0, out, 0, iv.length);
            System.arraycopy(data, 0, out, iv.length, data.length);
            return Base64.encodeToString(out, Base64.NO_WRAP);
        } catch (GeneralSecurityException e) {
            throw new IllegalArgumentException(e);
        }
    }

    public static String decrypt(String key, String value) {
        // This call sits outside the try, so malformed Base64 surfaces as decode's own
        // IllegalArgumentException.
        byte[] in = Base64.decode(value, Base64.NO_WRAP);
        try {
            Cipher cipher = cipher(Cipher.DECRYPT_MODE, key, Arrays.copyOf(in, 16));
            return new String(cipher.doFinal(in, 16, in.length - 16), UTF8);
        } catch (GeneralSecurityException e) {
            throw new IllegalArgumentException(e);
        }
    }

    private static Cipher cipher(int mode, String key, byte[] iv) throws GeneralSecurityException {
        byte[] hash = MessageDigest.getInstance("SHA-256").digest(key.getBytes(UTF8));
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(mode, new SecretKeySpec(hash, 0, 16, "AES"), new IvParameterSpec(iv));
        return cipher;
    }
}
