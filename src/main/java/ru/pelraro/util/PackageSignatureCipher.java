/*
 * Converts strings with AesCrypto under a key built from the public key of the app's first signing
 * certificate, encoded by ByteEncoder. decrypt calls AesCrypto.encrypt and encrypt calls
 * AesCrypto.decrypt. Apps signed with the same certificate derive the same key, so
 * AuthContentProvider and AuthStore.resolveAccount in such apps use matching keys. When a
 * conversion fails, the input is returned unchanged.
 */
package ru.pelraro.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;

import ru.pelraro.webimage.ByteEncoder;

public class PackageSignatureCipher {
    public static String decrypt(String value, Context context) {
        String  key = signatureKey(context);
        try {
            // Any exception leaves value as it was passed in, so callers cannot tell a failed
            // conversion from a successful one.
            value = AesCrypto.encrypt(key, value);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return value;
    }

    public static String encrypt(String value, Context context) {
        String  key = signatureKey(context);
        try {
            value = AesCrypto.decrypt(key, value);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return value;
    }

    /**
     * Falls back to this class's canonical name when the package info or the certificate cannot be
     * read, so both failure cases give the same fixed key.
     */
    private static String signatureKey(Context context) {
        PackageManager pm = context.getPackageManager();
        String packageName = context.getPackageName();
        int flags = PackageManager.GET_SIGNATURES;
        PackageInfo packageInfo = null;

        try {
            packageInfo = pm.getPackageInfo(packageName, flags);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return PackageSignatureCipher.class.getCanonicalName();
        }

        Signature[] signatures = packageInfo.signatures;
        // Only the first signature is used, so a package with several signers is keyed by the
        // first.
        byte[] cert = signatures[0].toByteArray();
        InputStream input = new ByteArrayInputStream(cert);
        CertificateFactory cf = null;
        X509Certificate c = null;
        try {
            cf = CertificateFactory.getInstance("X509");
            c = (X509Certificate) cf.generateCertificate(input);
        } catch (CertificateException e) {
            e.printStackTrace();
            return PackageSignatureCipher.class.getCanonicalName();
        }
        // The encoded public key, not the whole certificate, is what ByteEncoder turns into the
        // key string.
        final byte[] bytes = c.getPublicKey().getEncoded();
        return ByteEncoder.encode(bytes);
    }
}
